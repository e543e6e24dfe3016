/*
 * Plain holder for a point-of-interest string and a wall address string, with no checks on either.
 */
package com.gallevan.qianliyan.modle;

public class Address {
    private String poi;
    private String wall_address;

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getPoi() {
        return poi;
    }

    public void setWall_address(String wall_address) {
        this.wall_address = wall_address;
    }

    public String getWall_address() {
        return wall_address;
    }
}
