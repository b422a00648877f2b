/*
 * Holds one bar's date text, its open, high, low and close, its volume, three MA prices and three
 * further values k, d and j. Each value is written through a setter, but only close can be read
 * back, through getClosePrice, while Date is public and read directly.
 */
package com.belmevel.flb.bean;

/**
 * One K-line bar as KLineFragment builds it from a quote row. Date keeps the row's time text.
 */
public class KLineEntity {

    /**
     * Public and capitalised like a type name; it is read and written as a field, and setDate only
     * assigns it.
     */
    public String Date;
    private float open;
    private float high;
    private float low;
    private float close;
    private float volume;
    private float MA5Price;
    private float MA10Price;
    private float MA20Price;
    private float k;
    private float d;
    private float j;

    public float getClosePrice() {
        return close;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setMA5Price(float MA5Price) {
        this.MA5Price = MA5Price;
    }

    public void setMA10Price(float MA10Price) {
        this.MA10Price = MA10Price;
    }

    public void setMA20Price(float MA20Price) {
        this.MA20Price = MA20Price;
    }

    public void setK(float k) {
        this.k = k;
    }

    public void setD(float d) {
        this.d = d;
    }

    public void setJ(float j) {
        this.j = j;
    }
}
