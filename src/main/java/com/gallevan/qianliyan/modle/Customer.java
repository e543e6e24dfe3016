/*
 * Holds a customer's id, name and video value as strings, each with its own getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class Customer {
    private String id;
    private String customer_name;
    /**
     * Stored as given; no path or address is built from it here.
     */
    private String customer_video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_video() {
        return customer_video;
    }

    public void setCustomer_video(String customer_video) {
        this.customer_video = customer_video;
    }
}
