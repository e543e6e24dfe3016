/*
 * Groups several sub-records into one Serializable object: order data, company data, a single wall
 * detail, a list of wall details and reject data, each with plain getters and setters. Three
 * nested types are inner classes, so they need an existing MyUnfinishCase to be built, as
 * outer.new Order_info(). Wall_detail is static and can be created on its own. toString walks the
 * five references, so what it shows depends on which nested types override toString.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a member changes it, and earlier serialized forms then fail to read back.
 */
public class MyUnfinishCase implements Serializable{
    @Override
    public String toString() {
        // Concatenation calls toString on each nested object. Wall_detail prints its fields, but
        // Order_info, Company_info and Reject_info do not override toString and appear as class
        // name plus hash code. Any unset reference prints as null.
        return "MyUnfinishCase{" +
                "order_info=" + order_info +
                ", company_info=" + company_info +
                ", wall_detail=" + wall_detail +
                ", reject_info=" + reject_info +
                ", wall_details=" + wall_details +
                '}';
    }

    private Order_info order_info;
    private Company_info company_info;
    /**
     * wall_detail and wall_details are independent: setting the single one does not add it to the
     * list, and the list may hold entries that differ from it.
     */
    private Wall_detail wall_detail;
    private Reject_info reject_info;
    private List<Wall_detail> wall_details;

    public List<Wall_detail> getWall_details() {
        return wall_details;
    }

    public void setWall_details(List<Wall_detail> wall_details) {
        this.wall_details = wall_details;
    }

    public Reject_info getReject_info() {
        return reject_info;
    }

    public void setReject_info(Reject_info reject_info) {
        this.reject_info = reject_info;
    }


    public Order_info getOrder_info() {
        return order_info;
    }

    public void setOrder_info(Order_info order_info) {
        this.order_info = order_info;
    }

    public Company_info getCompany_info() {
        return company_info;
    }

    public void setCompany_info(Company_info company_info) {
        this.company_info = company_info;
    }

    public Wall_detail getWall_detail() {
        return wall_detail;
    }

    public void setWall_detail(Wall_detail wall_detail) {
        this.wall_detail = wall_detail;
    }


    /**
     * Inner class, so its serialized form also carries the enclosing MyUnfinishCase; this works
     * because the outer class is Serializable too.
     */
    public class Order_info implements Serializable{
        private String id;
        private String monitor_user_id;
        /**
         * time1 and time2 are plain text, and nothing enforces a format or an order between them.
         */
        private String time1;
        private String monitor_state;
        private String time2;
        private String monitor_price;
        private String monitor_status;
        /**
         * is_video is a String, not a boolean, so any flag check has to compare text and decide
         * how to treat null.
         */
        private String is_video;

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getMonitor_status() {
            return monitor_status;
        }

        public void setMonitor_status(String monitor_status) {
            this.monitor_status = monitor_status;
        }

        public String getId() {

            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMonitor_user_id() {
            return monitor_user_id;
        }

        public void setMonitor_user_id(String monitor_user_id) {
            this.monitor_user_id = monitor_user_id;
        }

        public String getMonitor_state() {
            return monitor_state;
        }

        public void setMonitor_state(String monitor_state) {
            this.monitor_state = monitor_state;
        }

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public String getMonitor_price() {
            return monitor_price;
        }

        public void setMonitor_price(String monitor_price) {
            this.monitor_price = monitor_price;
        }
    }

    public class Company_info implements Serializable{
        private String ads_company_name;
        private String ads_company_info;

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

    /**
     * Static nested, so it holds no link to an outer instance and can be built, placed in
     * wall_details and serialized on its own.
     */
    public static class Wall_detail implements Serializable{
        private String wall_address;
        /**
         * Longitude and latitude are separate strings and are never parsed here, so a caller that
         * needs coordinates must convert both and handle null or bad text.
         */
        private String wall_longitude;
        private String wall_latitude;
        private String m_number;
        private String wall_attach_file;

        @Override
        public String toString() {
            // Prints every field in single quotes, so an unset field shows as 'null'.
            return "Wall_detail{" +
                    "wall_address='" + wall_address + '\'' +
                    ", wall_longitude='" + wall_longitude + '\'' +
                    ", wall_latitude='" + wall_latitude + '\'' +
                    ", m_number='" + m_number + '\'' +
                    ", wall_attach_file='" + wall_attach_file + '\'' +
                    '}';
        }

        public String getM_number() {
            return m_number;
        }

        public void setM_number(String m_number) {
            this.m_number = m_number;
        }

        public String getWall_attach_file() {
            return wall_attach_file;
        }

        public void setWall_attach_file(String wall_attach_file) {
            this.wall_attach_file = wall_attach_file;
        }

        public String getWall_address() {
            return wall_address;
        }

        public void setWall_address(String wall_address) {
            this.wall_address = wall_address;
        }

        public String getWall_longitude() {
            return wall_longitude;
        }

        public void setWall_longitude(String wall_longitude) {
            this.wall_longitude = wall_longitude;
        }

        public String getWall_latitude() {
            return wall_latitude;
        }

        public void setWall_latitude(String wall_latitude) {
            this.wall_latitude = wall_latitude;
        }
    }

    /**
     * Shares its name with its own reject_info field: the outer getReject_info returns this
     * object, while Reject_info.getReject_info returns the String.
     */
    public class Reject_info implements Serializable{
        private String id;
        private String reject_info;
        private String build_monitor_id;
        private String build_monitor_address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReject_info() {
            return reject_info;
        }

        public void setReject_info(String reject_info) {
            this.reject_info = reject_info;
        }

        public String getBuild_monitor_id() {
            return build_monitor_id;
        }

        public void setBuild_monitor_id(String build_monitor_id) {
            this.build_monitor_id = build_monitor_id;
        }

        public String getBuild_monitor_address() {
            return build_monitor_address;
        }

        public void setBuild_monitor_address(String build_monitor_address) {
            this.build_monitor_address = build_monitor_address;
        }
    }
}
