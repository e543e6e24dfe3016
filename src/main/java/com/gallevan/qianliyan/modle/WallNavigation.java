/*
 * Serializable holder for a navigation target: a latitude and longitude pair as strings, plus
 * b_number and an attachment, each read and written through plain accessors.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

public class WallNavigation implements Serializable{

    @Override
    public String toString() {
        // Prints only the coordinate pair; b_number and wall_attach_file are not included, and
        // unset coordinates show as null.
        return "WallNavigation{" +
                "latitude='" + latitude + '\'' +
                ", lontitude='" + longtitude + '\'' +
                '}';
    }

    /**
     * With no declared serialVersionUID, saved copies stay tied to the current set of fields.
     */
    private String latitude;
    private String longtitude;

    public String getB_number() {
        return b_number;
    }

    public void setB_number(String b_number) {
        this.b_number = b_number;
    }

    public String getWall_attach_file() {
        return wall_attach_file;
    }

    public void setWall_attach_file(String wall_attach_file) {
        this.wall_attach_file = wall_attach_file;
    }

    private String b_number;
    private String wall_attach_file;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }
}
