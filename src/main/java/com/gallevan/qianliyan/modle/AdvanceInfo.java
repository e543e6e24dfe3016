/*
 * Holds sixteen String fields about a person and a company, each read and written through a plain
 * getter and setter with no checks, so any value, including null or an empty string, is stored
 * exactly as given. Nothing is computed or shared between members; toString is the only method
 * that reads several fields at once.
 */
package com.gallevan.qianliyan.modle;

public class AdvanceInfo {
    /**
     * Every field starts as null until its setter runs, and only the implicit no-argument
     * constructor exists, so a fresh instance has all sixteen values null.
     */
    private String ads_user_name;
    private String ads_user_birthday;
    private String ads_user_sex;
    /**
     * ads_user_idcard and ads_tax_idcard are Strings, so leading zeros and any letters are kept
     * exactly as set, which a numeric type would not preserve.
     */
    private String ads_user_idcard;
    private String ads_user_logo;
    /**
     * ads_is_invoice is a String rather than a boolean, so callers must compare its text
     * themselves; the class applies no mapping.
     */
    private String ads_is_invoice;
    /**
     * ads_company_name1 and ads_company_name are separate fields with separate accessors; setting
     * one leaves the other unchanged.
     */
    private String ads_company_name1;
    private String ads_company_inter;
    private String ads_company_info;
    private String ads_company_user;
    private String ads_company_name;
    private String ads_company_phone;
    private String ads_company_address;
    private String ads_send_address;
    private String ads_bank_name;
    private String ads_tax_idcard;

    /**
     * Concatenates every field in declaration order, each wrapped in single quotes. A null field
     * prints as the text null inside the quotes, so with only ads_user_name set to "A" the output
     * begins AdvanceInfo{ads_user_name='A', ads_user_birthday='null', and continues the same way.
     * Quotes inside a value are not escaped, so this text cannot be reliably split back into
     * fields.
     */
    @Override
    public String toString() {
        return "AdvanceInfo{" +
                "ads_user_name='" + ads_user_name + '\'' +
                ", ads_user_birthday='" + ads_user_birthday + '\'' +
                ", ads_user_sex='" + ads_user_sex + '\'' +
                ", ads_user_idcard='" + ads_user_idcard + '\'' +
                ", ads_user_logo='" + ads_user_logo + '\'' +
                ", ads_is_invoice='" + ads_is_invoice + '\'' +
                ", ads_company_name1='" + ads_company_name1 + '\'' +
                ", ads_company_inter='" + ads_company_inter + '\'' +
                ", ads_company_info='" + ads_company_info + '\'' +
                ", ads_company_user='" + ads_company_user + '\'' +
                ", ads_company_name='" + ads_company_name + '\'' +
                ", ads_company_phone='" + ads_company_phone + '\'' +
                ", ads_company_address='" + ads_company_address + '\'' +
                ", ads_send_address='" + ads_send_address + '\'' +
                ", ads_bank_name='" + ads_bank_name + '\'' +
                ", ads_tax_idcard='" + ads_tax_idcard + '\'' +
                '}';
    }

    /**
     * Returns the stored reference directly; String is immutable, so callers cannot change the
     * field through the returned value.
     */
    public String getAds_user_name() {
        return ads_user_name;
    }

    /**
     * Accepts null or empty text without complaint, and the same is true of every setter in this
     * class.
     */
    public void setAds_user_name(String ads_user_name) {
        this.ads_user_name = ads_user_name;
    }

    public String getAds_user_birthday() {
        return ads_user_birthday;
    }

    public void setAds_user_birthday(String ads_user_birthday) {
        this.ads_user_birthday = ads_user_birthday;
    }

    public String getAds_user_sex() {
        return ads_user_sex;
    }

    public void setAds_user_sex(String ads_user_sex) {
        this.ads_user_sex = ads_user_sex;
    }

    public String getAds_user_idcard() {
        return ads_user_idcard;
    }

    public void setAds_user_idcard(String ads_user_idcard) {
        this.ads_user_idcard = ads_user_idcard;
    }

    public String getAds_user_logo() {
        return ads_user_logo;
    }

    public void setAds_user_logo(String ads_user_logo) {
        this.ads_user_logo = ads_user_logo;
    }

    public String getAds_is_invoice() {
        return ads_is_invoice;
    }

    public void setAds_is_invoice(String ads_is_invoice) {
        this.ads_is_invoice = ads_is_invoice;
    }

    public String getAds_company_name1() {
        return ads_company_name1;
    }

    public void setAds_company_name1(String ads_company_name1) {
        this.ads_company_name1 = ads_company_name1;
    }

    public String getAds_company_inter() {
        return ads_company_inter;
    }

    public void setAds_company_inter(String ads_company_inter) {
        this.ads_company_inter = ads_company_inter;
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

    public String getAds_company_name() {
        return ads_company_name;
    }

    public void setAds_company_name(String ads_company_name) {
        this.ads_company_name = ads_company_name;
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

    public String getAds_bank_name() {
        return ads_bank_name;
    }

    public void setAds_bank_name(String ads_bank_name) {
        this.ads_bank_name = ads_bank_name;
    }

    public String getAds_tax_idcard() {
        return ads_tax_idcard;
    }

    public void setAds_tax_idcard(String ads_tax_idcard) {
        this.ads_tax_idcard = ads_tax_idcard;
    }
}
