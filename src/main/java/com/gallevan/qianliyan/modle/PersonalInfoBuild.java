/*
 * Serializable record of nine values with plain getters and setters. Eight are strings that start
 * null, and recommend_account is an int.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list or a field's type changes the
 * computed identifier, and old serialized copies no longer read back.
 */
public class PersonalInfoBuild implements Serializable {

    private String build_company_name;
    private String build_company_web;
    private String build_company_contacts;
    private String build_company_synopsis;
    private String build_company_license;
    private String build_user_logo;
    private String build_name;
    /**
     * Primitive int, so it reads 0 when never set and cannot represent absence. The same-named
     * field in PersonalInfoAds is a String, so copying between them needs parsing: "12" becomes
     * 12, while non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    private int recommend_account;
    private String my_recommend_code;

    public String getBuild_company_name() {
        return build_company_name;
    }

    public void setBuild_company_name(String build_company_name) {
        this.build_company_name = build_company_name;
    }

    public String getBuild_company_web() {
        return build_company_web;
    }

    public void setBuild_company_web(String build_company_web) {
        this.build_company_web = build_company_web;
    }

    public String getBuild_company_contacts() {
        return build_company_contacts;
    }

    public void setBuild_company_contacts(String build_company_contacts) {
        this.build_company_contacts = build_company_contacts;
    }

    public String getBuild_company_synopsis() {
        return build_company_synopsis;
    }

    public void setBuild_company_synopsis(String build_company_synopsis) {
        this.build_company_synopsis = build_company_synopsis;
    }

    public String getBuild_company_license() {
        return build_company_license;
    }

    public void setBuild_company_license(String build_company_license) {
        this.build_company_license = build_company_license;
    }

    public String getBuild_user_logo() {
        return build_user_logo;
    }

    public void setBuild_user_logo(String build_user_logo) {
        this.build_user_logo = build_user_logo;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public int getRecommend_account() {
        return recommend_account;
    }

    /**
     * Accepts any int, including negative values, because no range is enforced.
     */
    public void setRecommend_account(int recommend_account) {
        this.recommend_account = recommend_account;
    }

    public String getMy_recommend_code() {
        return my_recommend_code;
    }

    public void setMy_recommend_code(String my_recommend_code) {
        this.my_recommend_code = my_recommend_code;
    }
}
