/*
 * Holds id, coupon_id, price and end_time as strings. price and end_time are not parsed, so checks
 * such as expiry or amount need the caller to convert them and handle null.
 */
package com.gallevan.qianliyan.modle;

public class Mycoupon {
    private String id;
    private String coupon_id;
    private String price;
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
