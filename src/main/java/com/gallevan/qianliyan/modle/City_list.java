/*
 * Holds seven String fields for one city entry, including its province_id link, with getters,
 * setters and a toString.
 */
package com.gallevan.qianliyan.modle;

public class City_list {

    private String id;
    private String province_id;
    private String city_id;
    private String city_name;
    private String city_no;
    /**
     * city_hot is text, not a boolean, so callers decide which values count as set.
     */
    private String city_hot;
    private String city_letter;

    /**
     * city_letter is a String, so it may be empty or longer than one character; nothing here
     * restricts it.
     */
    public String getCity_letter() {
        return city_letter;
    }

    public void setCity_letter(String city_letter) {
        this.city_letter = city_letter;
    }

    /**
     * Prints six fields in quotes, and city_letter is not part of the text, so two entries that
     * differ only in city_letter print the same.
     */
    @Override
    public String toString() {
        return "City_list{" +
                "id='" + id + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", city_no='" + city_no + '\'' +
                ", city_hot='" + city_hot + '\'' +
                '}';
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    public String getCity_no() {
        return city_no;
    }

    public void setCity_hot(String city_hot) {
        this.city_hot = city_hot;
    }

    public String getCity_hot() {
        return city_hot;
    }

}
