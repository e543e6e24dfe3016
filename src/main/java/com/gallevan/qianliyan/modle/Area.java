/*
 * Holds an area's id and name as two strings, each with a getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class Area {
    private String id;
    private String areas_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreas_name() {
        return areas_name;
    }

    public void setAreas_name(String areas_name) {
        this.areas_name = areas_name;
    }
}
