/*
 * Flat holder for one wall's address, longitude, latitude, attached file, number and added time,
 * all as Strings.
 */
package com.gallevan.qianliyan.modle;

public class AdsListDetail {
    private String wall_address;
    /**
     * Coordinates are kept as text; a caller has to parse them, and a malformed value only shows
     * up at that point.
     */
    private String wall_longitude;
    private String wall_latitude;
    private String wall_attach_file;
    private String wall_number;
    private String wall_add_time;

    public String getWall_address() {
        return wall_address;
    }

    public void setWall_address(String wall_address) {
        this.wall_address = wall_address;
    }

    public String getWall_longitude() {
        return wall_longitude;
    }

    public void setWall_longitude(String wall_longitude) {
        this.wall_longitude = wall_longitude;
    }

    public String getWall_latitude() {
        return wall_latitude;
    }

    public void setWall_latitude(String wall_latitude) {
        this.wall_latitude = wall_latitude;
    }

    public String getWall_attach_file() {
        return wall_attach_file;
    }

    public void setWall_attach_file(String wall_attach_file) {
        this.wall_attach_file = wall_attach_file;
    }

    public String getWall_number() {
        return wall_number;
    }

    public void setWall_number(String wall_number) {
        this.wall_number = wall_number;
    }

    public String getWall_add_time() {
        return wall_add_time;
    }

    public void setWall_add_time(String wall_add_time) {
        this.wall_add_time = wall_add_time;
    }
}
