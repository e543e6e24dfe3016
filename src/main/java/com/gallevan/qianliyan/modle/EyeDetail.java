/*
 * Pairs one company record with a list of case records, held in nested inner classes that, like
 * the outer class, implement Serializable. Inside this file the name Case_info resolves to the
 * nested EyeDetail.Case_info, not the package-level Case_info, because a member type shadows a
 * same-named type from the package. The nested version adds monitor_point_a and monitor_point_b.
 * toString builds its text by calling the company's toString and each list element's toString.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

public class EyeDetail implements Serializable {
    private Company_info company_info;
    private List<Case_info> case_info;

    /**
     * With a company set and an empty list, the result is
     * EyeDetail{company_info=Company_info{...}, case_info=[]}; a null list prints as
     * case_info=null.
     */
    @Override
    public String toString() {
        return "EyeDetail{" +
                "company_info=" + company_info +
                ", case_info=" + case_info +
                '}';
    }

    public List<Case_info> getCase_info() {
        return case_info;
    }

    /**
     * Keeps the given list reference, so a caller that later adds to its list changes what this
     * object holds.
     */
    public void setCase_info(List<Case_info> case_info) {
        this.case_info = case_info;
    }

    public Company_info getCompany_info() {
        return company_info;
    }

    public void setCompany_info(Company_info company_info) {
        this.company_info = company_info;
    }

    /**
     * Inner class, so each instance needs an enclosing EyeDetail (outer.new Company_info()) and
     * carries that outer object along when serialized.
     */
    public class Company_info implements Serializable{
        private String id;
        private String ads_company_name;
        private String ads_company_picture;
        private String ads_company_info;

        @Override
        public String toString() {
            return "Company_info{" +
                    "id='" + id + '\'' +
                    ", ads_company_name='" + ads_company_name + '\'' +
                    ", ads_company_picture='" + ads_company_picture + '\'' +
                    ", ads_company_info='" + ads_company_info + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAds_company_name() {
            return ads_company_name;
        }

        public void setAds_company_name(String ads_company_name) {
            this.ads_company_name = ads_company_name;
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
    }

    /**
     * Has the five fields of the top-level Case_info plus two more. Neither type extends the
     * other, so moving data between them means copying fields one at a time.
     */
    public class Case_info implements Serializable{
        private String id;
        private String monitor_address;
        private String monitor_point;
        private String time;
        private String build_picture;
        /**
         * monitor_point_a and monitor_point_b are independent of monitor_point; setting one does
         * not change the others.
         */
        private String monitor_point_a;
        private String monitor_point_b;

        @Override
        public String toString() {
            return "Case_info{" +
                    "id='" + id + '\'' +
                    ", monitor_address='" + monitor_address + '\'' +
                    ", monitor_point='" + monitor_point + '\'' +
                    ", time='" + time + '\'' +
                    ", build_picture='" + build_picture + '\'' +
                    ", monitor_point_a='" + monitor_point_a + '\'' +
                    ", monitor_point_b='" + monitor_point_b + '\'' +
                    '}';
        }

        public String getMonitor_point_a() {
            return monitor_point_a;
        }

        public void setMonitor_point_a(String monitor_point_a) {
            this.monitor_point_a = monitor_point_a;
        }

        public String getMonitor_point_b() {
            return monitor_point_b;
        }

        public void setMonitor_point_b(String monitor_point_b) {
            this.monitor_point_b = monitor_point_b;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMonitor_address() {
            return monitor_address;
        }

        public void setMonitor_address(String monitor_address) {
            this.monitor_address = monitor_address;
        }

        public String getMonitor_point() {
            return monitor_point;
        }

        public void setMonitor_point(String monitor_point) {
            this.monitor_point = monitor_point;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getBuild_picture() {
            return build_picture;
        }

        public void setBuild_picture(String build_picture) {
            this.build_picture = build_picture;
        }
    }
}
