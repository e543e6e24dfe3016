/*
 * Holds five text values, orderno, time, name, pay_price and showcode, each independent and null
 * until set.
 */
package com.gallevan.qianliyan.modle;

public class GoodsExchangeModel {
    private String orderno;
    private String time;
    private String name;
    /**
     * Kept as a String, so any arithmetic on the amount needs the caller to parse it, and parsing
     * fails on null or non-numeric text.
     */
    private String pay_price;
    private String showcode;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getShowcode() {
        return showcode;
    }

    public void setShowcode(String showcode) {
        this.showcode = showcode;
    }
}
