/*
 * Carries four String values for one wall record, each with a getter and setter that store or
 * return the value unchanged. There is no toString override, so printing an instance shows
 * Object's default class-name-and-hash text.
 */
package com.gallevan.qianliyan.modle;

public class AdvanceMoreWall {
    /**
     * wall_id and wall_detail_id are separate values; nothing here ties one to the other or checks
     * either.
     */
    private String wall_id;
    private String wall_detail_id;
    private String wall_forests;
    private String wall_address;

    public String getWall_id() {
        return wall_id;
    }

    public void setWall_id(String wall_id) {
        this.wall_id = wall_id;
    }

    public String getWall_detail_id() {
        return wall_detail_id;
    }

    public void setWall_detail_id(String wall_detail_id) {
        this.wall_detail_id = wall_detail_id;
    }

    public String getWall_forests() {
        return wall_forests;
    }

    public void setWall_forests(String wall_forests) {
        this.wall_forests = wall_forests;
    }

    public String getWall_address() {
        return wall_address;
    }

    public void setWall_address(String wall_address) {
        this.wall_address = wall_address;
    }
}
