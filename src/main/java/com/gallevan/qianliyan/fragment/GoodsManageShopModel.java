/*
 * Holds one shop's details as five text fields, each with its own getter and setter and no other
 * logic.
 */
package com.gallevan.qianliyan.fragment;

public class GoodsManageShopModel {
    /**
     * Every field is a String and starts as null. A setter stores its value as given, with no
     * check or conversion.
     */
    private String address;
    private String bus_hours;
    private String shop_header;
    private String shop_info;
    private String shop_photo;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBus_hours() {
        return bus_hours;
    }

    public void setBus_hours(String bus_hours) {
        this.bus_hours = bus_hours;
    }

    public String getShop_header() {
        return shop_header;
    }

    public void setShop_header(String shop_header) {
        this.shop_header = shop_header;
    }

    public String getShop_info() {
        return shop_info;
    }

    public void setShop_info(String shop_info) {
        this.shop_info = shop_info;
    }

    public String getShop_photo() {
        return shop_photo;
    }

    public void setShop_photo(String shop_photo) {
        this.shop_photo = shop_photo;
    }
}
