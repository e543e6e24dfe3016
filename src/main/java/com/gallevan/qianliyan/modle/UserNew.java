/*
 * Holds an id and phone as Strings; both fields are Strings, so an instance can go through Java
 * serialization.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

public class UserNew implements Serializable {
    private String id;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
