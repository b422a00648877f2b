package com.belmevel.flb.bean;

import java.util.List;

/**
 * One day of the time-division chart as TimeDivisionFragment builds it: the points in data, date
 * (epoch milliseconds as text) of the first point, and the reference price settlement.
 */
public class FenShiTime {

    private String code;
    private String name;
    private String date;
    private double settlement;
    private double changepercent;
    private double trade;
    private List<FenshiBeans> data;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public double getSettlement() {
        return settlement;
    }

    public double getChangepercent() {
        return changepercent;
    }

    public double getTrade() {
        return trade;
    }

    public List<FenshiBeans> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSettlement(double settlement) {
        this.settlement = settlement;
    }

    public void setChangepercent(double changepercent) {
        this.changepercent = changepercent;
    }

    public void setTrade(double trade) {
        this.trade = trade;
    }

    public void setData(List<FenshiBeans> data) {
        this.data = data;
    }
}
