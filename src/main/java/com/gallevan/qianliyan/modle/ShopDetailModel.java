/*
 * Holds thirteen String fields describing one shop record, each with a plain getter and setter and
 * nothing else. Values pass through unchanged: addtime is unparsed text, and province, city and
 * county are separate strings with no check that they agree. Unset fields read as null, so display
 * code must null-check each one.
 */
package com.gallevan.qianliyan.modle;

public class ShopDetailModel {
    private String id;
    private String name;
    /**
     * Text, so leading zeros or non-digit characters survive exactly as given.
     */
    private String number;
    private String addtime;
    private String shopuser;
    private String phone;
    private String province;
    private String city;
    private String county;
    /**
     * Each of these three is a single String; nothing here splits or checks its content.
     */
    private String shop_header;
    private String shop_info;
    private String shop_photo;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String type;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getShopuser() {
        return shopuser;
    }

    public void setShopuser(String shopuser) {
        this.shopuser = shopuser;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getShop_header() {
        return shop_header;
    }

    public void setShop_header(String shop_header) {
        this.shop_header = shop_header;
    }

    public String getShop_info() {
        return shop_info;
    }

    public void setShop_info(String shop_info) {
        this.shop_info = shop_info;
    }

    public String getShop_photo() {
        return shop_photo;
    }

    public void setShop_photo(String shop_photo) {
        this.shop_photo = shop_photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
