/*
 * Holds the details of an order being confirmed as six text fields, each with a getter and setter
 * and no other logic.
 */
package com.gallevan.qianliyan.modle;

public class ConfirmOrderDetail {
    private String id;
    private String name;
    private String address;
    private String city;
    private String cover_pic;
    /**
     * Held as text; callers parse it before doing any sum with it. An unset value reads as null.
     */
    private String express_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }
}
