/*
 * Holds a county's id and name as two strings, each with its own getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class County {
    private String county_id;
    private String county_name;

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }
}
