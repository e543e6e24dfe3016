/*
 * Holds the fields shown after opening a wall's detail: id, address, coordinates, distance, use
 * and check flags, type, forests, price, attachment, add time and number. Every value is a String
 * kept exactly as set, so coordinates, distance and price are never parsed or validated here; a
 * caller doing arithmetic must convert them and handle null or malformed text itself. Unlike
 * WallManager, this class is not Serializable.
 */
package com.gallevan.qianliyan.modle;

/**
* 进入墙面详情 后的实体类
*/
public class WallManagerDetails {

    private String id;
    private String wall_address;
    /**
     * Longitude and latitude are stored as text; no range check keeps them within -180..180 or
     * -90..90.
     */
    private String wall_longitude;
    private String wall_latitude;
    /**
     * Distance is whatever string was set; nothing in this class computes it from the stored
     * coordinates.
     */
    private String wall_distance;
    private String wall_isuse;
    private String wall_type;
    private String wall_forests;

    public String getWall_add_time() {
        return wall_add_time;
    }

    public void setWall_add_time(String wall_add_time) {
        this.wall_add_time = wall_add_time;
    }

    /**
     * wall_add_time, wall_is_check and wall_number are held here but toString does not print them.
     */
    private String wall_add_time;

    public String getWall_is_check() {
        return wall_is_check;
    }

    public void setWall_is_check(String wall_is_check) {
        this.wall_is_check = wall_is_check;
    }

    private String wall_is_check;

    public String getWall_number() {
        return wall_number;
    }

    public void setWall_number(String wall_number) {
        this.wall_number = wall_number;
    }

    private String wall_number;

    @Override
    public String toString() {
        // Prints ten of the thirteen fields by concatenation; a null field appears as null inside
        // the quotes, e.g. wall_price='null'.
        return "WallManagerDetails{" +
                "id='" + id + '\'' +
                ", wall_address='" + wall_address + '\'' +
                ", wall_longitude='" + wall_longitude + '\'' +
                ", wall_latitude='" + wall_latitude + '\'' +
                ", wall_distance='" + wall_distance + '\'' +
                ", wall_isuse='" + wall_isuse + '\'' +
                ", wall_type='" + wall_type + '\'' +
                ", wall_forests='" + wall_forests + '\'' +
                ", wall_price='" + wall_price + '\'' +
                ", wall_attach_file='" + wall_attach_file + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getWall_distance() {
        return wall_distance;
    }

    public void setWall_distance(String wall_distance) {
        this.wall_distance = wall_distance;
    }

    public String getWall_isuse() {
        return wall_isuse;
    }

    public void setWall_isuse(String wall_isuse) {
        this.wall_isuse = wall_isuse;
    }

    public String getWall_type() {
        return wall_type;
    }

    public void setWall_type(String wall_type) {
        this.wall_type = wall_type;
    }

    public String getWall_forests() {
        return wall_forests;
    }

    public void setWall_forests(String wall_forests) {
        this.wall_forests = wall_forests;
    }

    public String getWall_price() {
        return wall_price;
    }

    public void setWall_price(String wall_price) {
        this.wall_price = wall_price;
    }

    public String getWall_attach_file() {
        return wall_attach_file;
    }

    public void setWall_attach_file(String wall_attach_file) {
        this.wall_attach_file = wall_attach_file;
    }

    /**
     * Price is kept as text, so a value like 12.50 stays exactly as received, with no rounding or
     * currency handling.
     */
    private String wall_price;
    private String wall_attach_file;
}
