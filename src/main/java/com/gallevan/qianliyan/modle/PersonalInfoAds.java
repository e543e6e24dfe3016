/*
 * Flat Serializable record of twenty-six text fields, each reached only through its own getter and
 * setter, with no validation, conversion or link between fields. Every field starts null and stays
 * null until its setter runs, and each setter accepts any string, including null or empty. No
 * toString, equals or hashCode is defined, so instances print as class name and hash and compare
 * by identity.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization identifier is computed from the class
 * shape; any added, removed or retyped field changes it, and previously serialized copies become
 * unreadable.
 */
public class PersonalInfoAds implements Serializable {

    private String id;
    private String ads_user_id;
    private String ads_user_sex;
    /**
     * Birthday is stored as text, so no date format is checked, and ordering by this value goes by
     * characters, not by date.
     */
    private String ads_user_birthday;
    private String ads_user_name;
    private String ads_user_idcard;
    private String ads_idcard_pic_a;
    /**
     * The two picture fields are independent strings; neither setter looks at the other, so one
     * can be set while the other stays null.
     */
    private String ads_idcard_pic_b;
    private String ads_info_state;
    /**
     * ads_is_invoice holds a String rather than a boolean, so any yes/no test has to compare text
     * and decide how to treat null.
     */
    private String ads_is_invoice;
    private String ads_company_name;
    private String ads_bank_name;
    private String ads_bank_idcard;
    private String ads_tax_idcard;
    private String ads_company_phone;
    private String ads_company_address;
    private String ads_send_address;
    private String ads_user_logo;
    /**
     * ads_company_name1 is separate from ads_company_name, with its own getter and setter; writing
     * one leaves the other unchanged.
     */
    private String ads_company_name1;
    private String ads_company_service;
    private String ads_company_inter;
    private String ads_company_picture;
    private String ads_company_info;
    private String ads_company_user;
    /**
     * recommend_account is a String here, while PersonalInfoBuild declares a field of the same
     * name as int. Code that moves values between the two must convert, and a null here has no int
     * counterpart.
     */
    private String recommend_account;
    /**
     * my_recommend_code has no format or uniqueness check, so two instances can carry the same
     * code.
     */
    private String my_recommend_code;

    /**
     * The accessors below follow field order, one pair per field, and each getter returns the
     * stored reference as it is.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAds_user_id() {
        return ads_user_id;
    }

    public void setAds_user_id(String ads_user_id) {
        this.ads_user_id = ads_user_id;
    }

    public String getAds_user_sex() {
        return ads_user_sex;
    }

    public void setAds_user_sex(String ads_user_sex) {
        this.ads_user_sex = ads_user_sex;
    }

    public String getAds_user_birthday() {
        return ads_user_birthday;
    }

    public void setAds_user_birthday(String ads_user_birthday) {
        this.ads_user_birthday = ads_user_birthday;
    }

    public String getAds_user_name() {
        return ads_user_name;
    }

    public void setAds_user_name(String ads_user_name) {
        this.ads_user_name = ads_user_name;
    }

    public String getAds_user_idcard() {
        return ads_user_idcard;
    }

    public void setAds_user_idcard(String ads_user_idcard) {
        this.ads_user_idcard = ads_user_idcard;
    }

    public String getAds_idcard_pic_a() {
        return ads_idcard_pic_a;
    }

    public void setAds_idcard_pic_a(String ads_idcard_pic_a) {
        this.ads_idcard_pic_a = ads_idcard_pic_a;
    }

    public String getAds_idcard_pic_b() {
        return ads_idcard_pic_b;
    }

    public void setAds_idcard_pic_b(String ads_idcard_pic_b) {
        this.ads_idcard_pic_b = ads_idcard_pic_b;
    }

    public String getAds_info_state() {
        return ads_info_state;
    }

    public void setAds_info_state(String ads_info_state) {
        this.ads_info_state = ads_info_state;
    }

    public String getAds_is_invoice() {
        return ads_is_invoice;
    }

    public void setAds_is_invoice(String ads_is_invoice) {
        this.ads_is_invoice = ads_is_invoice;
    }

    public String getAds_company_name() {
        return ads_company_name;
    }

    public void setAds_company_name(String ads_company_name) {
        this.ads_company_name = ads_company_name;
    }

    public String getAds_bank_name() {
        return ads_bank_name;
    }

    public void setAds_bank_name(String ads_bank_name) {
        this.ads_bank_name = ads_bank_name;
    }

    public String getAds_bank_idcard() {
        return ads_bank_idcard;
    }

    public void setAds_bank_idcard(String ads_bank_idcard) {
        this.ads_bank_idcard = ads_bank_idcard;
    }

    public String getAds_tax_idcard() {
        return ads_tax_idcard;
    }

    public void setAds_tax_idcard(String ads_tax_idcard) {
        this.ads_tax_idcard = ads_tax_idcard;
    }

    public String getAds_company_phone() {
        return ads_company_phone;
    }

    public void setAds_company_phone(String ads_company_phone) {
        this.ads_company_phone = ads_company_phone;
    }

    public String getAds_company_address() {
        return ads_company_address;
    }

    public void setAds_company_address(String ads_company_address) {
        this.ads_company_address = ads_company_address;
    }

    public String getAds_send_address() {
        return ads_send_address;
    }

    public void setAds_send_address(String ads_send_address) {
        this.ads_send_address = ads_send_address;
    }

    public String getAds_user_logo() {
        return ads_user_logo;
    }

    public void setAds_user_logo(String ads_user_logo) {
        this.ads_user_logo = ads_user_logo;
    }

    public String getAds_company_name1() {
        return ads_company_name1;
    }

    public void setAds_company_name1(String ads_company_name1) {
        this.ads_company_name1 = ads_company_name1;
    }

    public String getAds_company_service() {
        return ads_company_service;
    }

    public void setAds_company_service(String ads_company_service) {
        this.ads_company_service = ads_company_service;
    }

    public String getAds_company_inter() {
        return ads_company_inter;
    }

    public void setAds_company_inter(String ads_company_inter) {
        this.ads_company_inter = ads_company_inter;
    }

    public String getAds_company_picture() {
        return ads_company_picture;
    }

    public void setAds_company_picture(String ads_company_picture) {
        this.ads_company_picture = ads_company_picture;
    }

    public String getAds_company_info() {
        return ads_company_info;
    }

    public void setAds_company_info(String ads_company_info) {
        this.ads_company_info = ads_company_info;
    }

    public String getAds_company_user() {
        return ads_company_user;
    }

    public void setAds_company_user(String ads_company_user) {
        this.ads_company_user = ads_company_user;
    }

    public String getRecommend_account() {
        return recommend_account;
    }

    public void setRecommend_account(String recommend_account) {
        this.recommend_account = recommend_account;
    }

    public String getMy_recommend_code() {
        return my_recommend_code;
    }

    public void setMy_recommend_code(String my_recommend_code) {
        this.my_recommend_code = my_recommend_code;
    }
}
