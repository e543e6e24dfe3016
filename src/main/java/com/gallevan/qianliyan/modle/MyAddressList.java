/*
 * Holds one address entry in twelve independent strings. They are: id, name, phone, a combined
 * allAddress, addtime, separate province, city, district and detail text, and province_id, city_id
 * and county_id codes.
 */
package com.gallevan.qianliyan.modle;

public class MyAddressList {
    private String id;
    private String name;
    private String phone;
    /**
     * Stored as given and never rebuilt from province, city, district and detail. Changing those
     * parts leaves allAddress unchanged unless it is set as well.
     */
    private String allAddress;
    /**
     * Kept as text in whatever form it was set, with no parsing or time-zone handling here.
     */
    private String addtime;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * The id fields are separate from the name fields above, and nothing keeps province_id matched
     * to province. The last id is county_id, while the matching name field is district.
     */
    private String province_id;
    private String city_id;
    private String county_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }
}
