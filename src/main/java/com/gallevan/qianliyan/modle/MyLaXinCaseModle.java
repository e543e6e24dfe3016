/*
 * Holds a count string alongside a list of Result rows, each a flat set of text values read and
 * written through getter and setter pairs. Result is a non-static inner class, so every row is
 * bound to an outer instance and must be created through one, as outer.new Result(). Nothing ties
 * count to the list size: both are set separately, and no method checks that they agree.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class MyLaXinCaseModle {

    /**
     * Stored as a String, not a number, so a caller that compares it with the list length must
     * parse it first and handle null or non-numeric text.
     */
    private String count;
    /**
     * The list reference is stored and returned exactly as given, so changes made through the
     * setter's argument or the getter's result show up in this object; it stays null until
     * setResult is called.
     */
    private List<Result> result;

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    /**
     * Inner rather than static nested, so each Result keeps a hidden reference to the
     * MyLaXinCaseModle it was created from, and that outer object stays reachable as long as the
     * row does. Neither class implements Serializable, so instances cannot go through Java object
     * serialization.
     */
    public class Result {

        /**
         * Every field, including the time, money and count fields, is a String, so no format is
         * enforced and any comparison is by characters; for example "10" sorts before "9".
         */
        private String id;
        private String ads_new_order_id;
        private String new_user_account;
        private String new_user_pic;
        private String new_create_time;
        private String new_update_time;
        private String new_upload_address;
        private String new_upload_lnglat;
        private String new_upload_money;
        private String new_upload_state;
        private String new_user_imei;
        private String order_money;
        private String order_createtime;
        private String order_closetime;
        private String customer_name;
        private String order_count;
        private String order_state;
        private String order_people;
        /**
         * No equals or hashCode is overridden, so two rows with identical values are still
         * distinct, and a collection that drops duplicates keeps both.
         */
        private String app_logo;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAds_new_order_id(String ads_new_order_id) {
            this.ads_new_order_id = ads_new_order_id;
        }

        public String getAds_new_order_id() {
            return ads_new_order_id;
        }

        public void setNew_user_account(String new_user_account) {
            this.new_user_account = new_user_account;
        }

        public String getNew_user_account() {
            return new_user_account;
        }

        public void setNew_user_pic(String new_user_pic) {
            this.new_user_pic = new_user_pic;
        }

        public String getNew_user_pic() {
            return new_user_pic;
        }

        public void setNew_create_time(String new_create_time) {
            this.new_create_time = new_create_time;
        }

        public String getNew_create_time() {
            return new_create_time;
        }

        public void setNew_update_time(String new_update_time) {
            this.new_update_time = new_update_time;
        }

        public String getNew_update_time() {
            return new_update_time;
        }

        public void setNew_upload_address(String new_upload_address) {
            this.new_upload_address = new_upload_address;
        }

        public String getNew_upload_address() {
            return new_upload_address;
        }

        public void setNew_upload_lnglat(String new_upload_lnglat) {
            this.new_upload_lnglat = new_upload_lnglat;
        }

        public String getNew_upload_lnglat() {
            return new_upload_lnglat;
        }

        public void setNew_upload_money(String new_upload_money) {
            this.new_upload_money = new_upload_money;
        }

        public String getNew_upload_money() {
            return new_upload_money;
        }

        public void setNew_upload_state(String new_upload_state) {
            this.new_upload_state = new_upload_state;
        }

        public String getNew_upload_state() {
            return new_upload_state;
        }

        public void setNew_user_imei(String new_user_imei) {
            this.new_user_imei = new_user_imei;
        }

        public String getNew_user_imei() {
            return new_user_imei;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_createtime() {
            return order_createtime;
        }

        public void setOrder_createtime(String order_createtime) {
            this.order_createtime = order_createtime;
        }

        public String getOrder_closetime() {
            return order_closetime;
        }

        public void setOrder_closetime(String order_closetime) {
            this.order_closetime = order_closetime;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_people(String order_people) {
            this.order_people = order_people;
        }

        public String getOrder_people() {
            return order_people;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getApp_logo() {
            return app_logo;
        }
    }
}
