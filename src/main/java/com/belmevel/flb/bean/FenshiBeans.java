/*
 * Holds one data point: amount, avgPrice, trade and volume as doubles that default to 0.0, and
 * realDateTime as an unparsed String, with accessors that only read and write the fields and apply
 * no rounding or validation.
 */
package com.belmevel.flb.bean;

public class FenshiBeans {

    /**
     * Doubles hold binary floating-point values, so sums of amounts can show small rounding
     * differences.
     */
    private double amount;
    private double avgPrice;
    private String realDateTime;
    private double trade;
    private double volume;

    public double getAmount() {
        return amount;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public String getRealDateTime() {
        return realDateTime;
    }

    public double getTrade() {
        return trade;
    }

    public double getVolume() {
        return volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setRealDateTime(String realDateTime) {
        this.realDateTime = realDateTime;
    }

    public void setTrade(double trade) {
        this.trade = trade;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
