/*
 * Holds one mutable record of text fields that the rest of the program fills and reads through
 * plain getters and setters. Implementing Serializable lets Java serialization write the whole
 * object, every field included, and read it back. Every field is a String, so values that look
 * numeric, such as lengths, money and ids, stay as text, and any arithmetic on them needs parsing
 * by the caller. Nothing is validated or derived from another field, and the setters may run in
 * any order. Some fields start with non-null defaults, and two method pairs reach the same field
 * under different names.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * These six have no initializer, so each reads null until set; a getter hands that null back
     * as is, never an empty string.
     */
    private String monitor_account;
    private String monitor_id;
    private String role;
    private String head_img;
    private String wall_ischeck;
    private String xinghe_staff;
    /**
     * Both recommend codes start as the text "0", not null, so a new object already reports a
     * value and a null check cannot tell whether either was ever set; toString shows
     * recommend_code='0' on a new object.
     */
    private String recommend_code="0";
    private String my_recommend_code="0";

    private String shop_id;
    private String passWord;
    private String id;
    private String wall_account;
    private String goods_id;
    private String goods_money;
    private String salesman;
    /**
     * is_pay is text, not a boolean, so whatever form the producer sends is stored verbatim, and a
     * caller comparing it must match that exact text.
     */
    private String is_pay;

    /**
     * The three *_choice fields, with salesman, is_pay and ads_customer, are the six fields that
     * toString leaves out, so values set in them never show in its output.
     */
    private String shop_name_choice;
    private String shop_address_choice;
    private String shop_phone_choice;

    /**
     * The four region names start as one-character placeholder labels rather than null, so their
     * getters return that label until a setter replaces it; a setter can still store null or an
     * empty string.
     */
    private String province_name="省";
    private String city_name="市";
    private String country_name="县";
    private String town_name="镇";
    /**
     * The region ids are set to null explicitly, the same value Java would give anyway, so a new
     * object pairs placeholder names with null ids; code reading a name cannot assume its id is
     * filled.
     */
    private String province_id=null;
    private String city_id=null;
    private String country_id=null;
    private String town_id=null;
    /**
     * addressSelect and address_id_ start with fixed text and are not tied to the region fields
     * above, so setting any region name or id leaves them unchanged, and setting them leaves the
     * region fields unchanged.
     */
    private String addressSelect="北京1";
    private String address_id_="100000";
    private String wall_offer_one;
    private String wall_offer_two;
    /**
     * Length and width both default to the text "12"; parsing is left to callers, so a non-numeric
     * value set later is stored without complaint and fails only where something converts it.
     */
    private String wall_length="12";
    private String wall_width="12";
    /**
     * customer_id, customer_str and customer_video start with non-null text, whereas ads_customer
     * below has no initializer and stays null until set.
     */
    private String customer_id="1";
    private String customer_str="其他";
    private String customer_video="1";
    private String ads_customer;
    /**
     * wallDistance is explicitly null, the same as having no initializer.
     */
    private String wallDistance=null;
    // 经纪人
    private String build_id;
    /**
     * Of the build_ fields only build_name has an initializer, and that initializer is null, so
     * every one of them reads null on a new object.
     */
    private String build_name=null;
    private String build_sex;
    private String build_email;
    private String build_birthday;
    private String build_id_number;
    private String build_business;
    private String build_invoice_type;
    private String build_type;
    private String build_user_logo;

    /**
     * Each accessor from here on reads or writes exactly one field, with no checks, trimming or
     * copying, so whatever a setter receives, null and empty text included, is exactly what the
     * matching getter returns.
     */
    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getShop_name_choice() {
        return shop_name_choice;
    }

    public void setShop_name_choice(String shop_name_choice) {
        this.shop_name_choice = shop_name_choice;
    }

    public String getShop_address_choice() {
        return shop_address_choice;
    }

    public void setShop_address_choice(String shop_address_choice) {
        this.shop_address_choice = shop_address_choice;
    }

    public String getShop_phone_choice() {
        return shop_phone_choice;
    }

    public void setShop_phone_choice(String shop_phone_choice) {
        this.shop_phone_choice = shop_phone_choice;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getAds_customer() {
        return ads_customer;
    }

    public void setAds_customer(String ads_customer) {
        this.ads_customer = ads_customer;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWall_account() {
        return wall_account;
    }

    public void setWall_account(String wall_account) {
        this.wall_account = wall_account;
    }

    public String getMy_recommend_code() {
        return my_recommend_code;
    }

    public void setMy_recommend_code(String my_recommend_code) {
        this.my_recommend_code = my_recommend_code;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public String getXinghe_staff() {
        return xinghe_staff;
    }

    public void setXinghe_staff(String xinghe_staff) {
        this.xinghe_staff = xinghe_staff;
    }

    public String getAddress_id_() {
        return address_id_;
    }

    public void setAddress_id_(String address_id_) {
        this.address_id_ = address_id_;
    }

    public String getAddressSelect() {
        return addressSelect;
    }

    public void setAddressSelect(String addressSelect) {
        this.addressSelect = addressSelect;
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

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }


    public String getWall_offer_one() {
        return wall_offer_one;
    }

    public void setWall_offer_one(String wall_offer_one) {
        this.wall_offer_one = wall_offer_one;
    }

    public String getWall_offer_two() {
        return wall_offer_two;
    }

    public void setWall_offer_two(String wall_offer_two) {
        this.wall_offer_two = wall_offer_two;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }


    public String getCustomer_video() {
        return customer_video;
    }

    public void setCustomer_video(String customer_video) {
        this.customer_video = customer_video;
    }

    public String getWallDistance() {
        return wallDistance;
    }

    public void setWallDistance(String wallDistance) {
        this.wallDistance = wallDistance;
    }

    public String getCustomer_str() {
        return customer_str;
    }

    public void setCustomer_str(String customer_str) {
        this.customer_str = customer_str;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getWall_length() {
        return wall_length;
    }

    public void setWall_length(String wall_length) {
        this.wall_length = wall_length;
    }

    public String getWall_width() {
        return wall_width;
    }

    public void setWall_width(String wall_width) {
        this.wall_width = wall_width;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * Writes province_name, the same field setProvince_name writes, so whichever of the two runs
     * last decides the value; there is no getUserAdress_province, so read the value back with
     * getProvince_name.
     */
    public void setUserAdress_province(String province_name) {
        this.province_name = province_name;
    }

    /**
     * Returns city_name, so it always agrees with getCity_name.
     */
    public String getUserAdess_city() {
        return city_name;
    }

    /**
     * Writes city_name, like setCity_name; a later call to either replaces the value set by the
     * other.
     */
    public void setUserAdess_city(String city_name) {
        this.city_name = city_name;
    }

    public String getWall_ischeck() {
        return wall_ischeck;
    }

    public void setWall_ischeck(String wall_ischeck) {
        this.wall_ischeck = wall_ischeck;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMonitor_account() {
        return monitor_account;
    }

    public void setMonitor_account(String monitor_account) {
        this.monitor_account = monitor_account;
    }

    public String getMonitor_id() {
        return monitor_id;
    }

    public void setMonitor_id(String monitor_id) {
        this.monitor_id = monitor_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }


    public String getBuild_id() {
        return build_id;
    }

    public void setBuild_id(String build_id) {
        this.build_id = build_id;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getBuild_sex() {
        return build_sex;
    }

    public void setBuild_sex(String build_sex) {
        this.build_sex = build_sex;
    }

    public String getBuild_email() {
        return build_email;
    }

    public void setBuild_email(String build_email) {
        this.build_email = build_email;
    }

    public String getBuild_birthday() {
        return build_birthday;
    }

    public void setBuild_birthday(String build_birthday) {
        this.build_birthday = build_birthday;
    }

    public String getBuild_id_number() {
        return build_id_number;
    }

    public void setBuild_id_number(String build_id_number) {
        this.build_id_number = build_id_number;
    }

    public String getBuild_business() {
        return build_business;
    }

    public void setBuild_business(String build_business) {
        this.build_business = build_business;
    }

    public String getBuild_invoice_type() {
        return build_invoice_type;
    }

    public void setBuild_invoice_type(String build_invoice_type) {
        this.build_invoice_type = build_invoice_type;
    }

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    public String getBuild_user_logo() {
        return build_user_logo;
    }

    public void setBuild_user_logo(String build_user_logo) {
        this.build_user_logo = build_user_logo;
    }

    /**
     * Builds one line listing the fields in declaration order, minus the six noted above, with
     * each value in single quotes. Concatenation turns a null field into the word null, so a new
     * object prints province_name with its placeholder but province_id='null'.
     */
    @Override
    public String toString() {
        return "User{" +
                "monitor_account='" + monitor_account + '\'' +
                ", monitor_id='" + monitor_id + '\'' +
                ", role='" + role + '\'' +
                ", head_img='" + head_img + '\'' +
                ", wall_ischeck='" + wall_ischeck + '\'' +
                ", xinghe_staff='" + xinghe_staff + '\'' +
                ", recommend_code='" + recommend_code + '\'' +
                ", my_recommend_code='" + my_recommend_code + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", passWord='" + passWord + '\'' +
                ", id='" + id + '\'' +
                ", wall_account='" + wall_account + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_money='" + goods_money + '\'' +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", country_name='" + country_name + '\'' +
                ", town_name='" + town_name + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", country_id='" + country_id + '\'' +
                ", town_id='" + town_id + '\'' +
                ", addressSelect='" + addressSelect + '\'' +
                ", address_id_='" + address_id_ + '\'' +
                ", wall_offer_one='" + wall_offer_one + '\'' +
                ", wall_offer_two='" + wall_offer_two + '\'' +
                ", wall_length='" + wall_length + '\'' +
                ", wall_width='" + wall_width + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", customer_str='" + customer_str + '\'' +
                ", customer_video='" + customer_video + '\'' +
                ", wallDistance='" + wallDistance + '\'' +
                ", build_id='" + build_id + '\'' +
                ", build_name='" + build_name + '\'' +
                ", build_sex='" + build_sex + '\'' +
                ", build_email='" + build_email + '\'' +
                ", build_birthday='" + build_birthday + '\'' +
                ", build_id_number='" + build_id_number + '\'' +
                ", build_business='" + build_business + '\'' +
                ", build_invoice_type='" + build_invoice_type + '\'' +
                ", build_type='" + build_type + '\'' +
                ", build_user_logo='" + build_user_logo + '\'' +
                '}';
    }


}
