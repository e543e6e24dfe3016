/*
 * Holds id, name, address, phone and distance as Strings with plain accessors. distance is text
 * with no unit fixed here, so sorting by it needs parsing, and unset fields read as null.
 */
package com.gallevan.qianliyan.modle;

public class ShopListModel {
    private String id;
    private String name;
    private String address;
    private String phone;
    private String distance;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
