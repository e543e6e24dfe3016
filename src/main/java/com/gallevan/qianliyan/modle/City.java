/*
 * Holds a city's id and name as two strings, each with a getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class City {
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
