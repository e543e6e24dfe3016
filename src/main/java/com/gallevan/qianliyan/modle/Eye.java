/*
 * Holds three independent text values, a logo plus company name and info, read and written through
 * plain accessors. Nothing is validated, and each field stays null until its setter runs.
 */
package com.gallevan.qianliyan.modle;

public class Eye {
    private String logo;
    private String ads_company_name;
    private String ads_company_info;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAds_company_name() {
        return ads_company_name;
    }

    public void setAds_company_name(String ads_company_name) {
        this.ads_company_name = ads_company_name;
    }

    public String getAds_company_info() {
        return ads_company_info;
    }

    public void setAds_company_info(String ads_company_info) {
        this.ads_company_info = ads_company_info;
    }
}
