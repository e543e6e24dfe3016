/*
 * Holds an id and a single address String with plain accessors; the address is not split into
 * parts.
 */
package com.gallevan.qianliyan.modle;

public class UserAdress {
    private String id;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
