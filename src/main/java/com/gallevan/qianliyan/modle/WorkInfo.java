/*
 * Plain data holder of fourteen string properties, each with a getter and setter that read or
 * write one field directly, plus a toString that prints every field. Nothing is computed,
 * validated or shared between fields, so any format rules for these values live in whatever code
 * fills or reads the object. A new instance has every field null until its setter is called.
 */
package com.gallevan.qianliyan.modle;

/**
 * Has no explicit constructor, so only the implicit no-argument one exists, and values are filled
 * in afterwards through the setters.
 */
public class WorkInfo {
    /**
     * All fields are String whatever they hold, so no parsing or type checking happens when they
     * are set, and callers convert values as needed.
     */
    private String build_id;
    private String build_name;
    private String build_sex;
    private String build_birthday;
    private String build_user_logo;
    private String user_idcard;
    private String build_invoice_type;
    private String build_type;
    private String build_email;
    private String build_company_name;
    private String build_company_web;
    private String build_company_contacts;
    private String build_company_synopsis;
    private String build_business;

    /**
     * Lists fields in declaration order, not in the order the accessors appear below, each wrapped
     * in single quotes, and a null field prints as the text null.
     */
    @Override
    public String toString() {
        // Example: an instance on which only setBuild_id("7") was called yields a string starting
        // WorkInfo{build_id='7', build_name='null', and ending build_business='null'}.
        return "WorkInfo{" +
                "build_id='" + build_id + '\'' +
                ", build_name='" + build_name + '\'' +
                ", build_sex='" + build_sex + '\'' +
                ", build_birthday='" + build_birthday + '\'' +
                ", build_user_logo='" + build_user_logo + '\'' +
                ", user_idcard='" + user_idcard + '\'' +
                ", build_invoice_type='" + build_invoice_type + '\'' +
                ", build_type='" + build_type + '\'' +
                ", build_email='" + build_email + '\'' +
                ", build_company_name='" + build_company_name + '\'' +
                ", build_company_web='" + build_company_web + '\'' +
                ", build_company_contacts='" + build_company_contacts + '\'' +
                ", build_company_synopsis='" + build_company_synopsis + '\'' +
                ", build_business='" + build_business + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference as is, so they return null for any field never set.
     */
    public String getBuild_business() {
        return build_business;
    }

    /**
     * Setters assign without checks, so null or empty strings are accepted and later show up as
     * such in toString.
     */
    public void setBuild_business(String build_business) {
        this.build_business = build_business;
    }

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

    public String getBuild_sex() {
        return build_sex;
    }

    public void setBuild_sex(String build_sex) {
        this.build_sex = build_sex;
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

    public String getBuild_birthday() {
        return build_birthday;
    }

    public void setBuild_birthday(String build_birthday) {
        this.build_birthday = build_birthday;
    }

    public String getBuild_user_logo() {
        return build_user_logo;
    }

    public void setBuild_user_logo(String build_user_logo) {
        this.build_user_logo = build_user_logo;
    }

    public String getUser_idcard() {
        return user_idcard;
    }

    public void setUser_idcard(String user_idcard) {
        this.user_idcard = user_idcard;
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

    public String getBuild_email() {
        return build_email;
    }

    public void setBuild_email(String build_email) {
        this.build_email = build_email;
    }
}
