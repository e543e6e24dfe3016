/*
 * Wraps a count string and a list of rows, each row an inner Result holding sixteen text fields.
 * These cover order id, advertiser user id, customer name, counts, video, explanation, licence
 * image, state, contact person and phone, money, create and close times, app logo and user ratio.
 * The row fields match those of LaXinCaseModle.Result and LaXinDetailsModle, but this Result has
 * no toString. count and the list are set independently, so nothing makes count equal the number
 * of rows.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class LaXinCaseAdsModle {

    /**
     * Text, not a number, so callers parse it before comparing it with result.size().
     * Integer.parseInt throws NumberFormatException on a null or non-numeric value.
     */
    private String count;
    /**
     * Null until setResult is called. The setter stores the list reference it is given, so later
     * changes to that list show up through getResult.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * A non-static inner class, so creating one by hand takes an enclosing instance, as in
     * outer.new Result(), and each row keeps a hidden reference to that outer object.
     */
    public class Result {

        private String id;
        private String ads_user_id;
        private String customer_name;
        private String order_count;
        private String order_video;
        private String order_explain;
        private String order_license;
        private String register_count;
        private String order_state;
        private String order_people;
        private String order_tel;
        private String order_money;
        private String order_createtime;
        private String app_logo;
        private String order_closetime;
        private String user_ratio;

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

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getOrder_video() {
            return order_video;
        }

        public void setOrder_video(String order_video) {
            this.order_video = order_video;
        }

        public String getOrder_explain() {
            return order_explain;
        }

        public void setOrder_explain(String order_explain) {
            this.order_explain = order_explain;
        }

        public String getOrder_license() {
            return order_license;
        }

        public void setOrder_license(String order_license) {
            this.order_license = order_license;
        }

        public String getRegister_count() {
            return register_count;
        }

        public void setRegister_count(String register_count) {
            this.register_count = register_count;
        }

        /**
         * The state is a string, so checks must use equals, for example
         * "4".equals(getOrder_state()). A comparison with == checks references and may not match
         * equal text.
         */
        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_people() {
            return order_people;
        }

        public void setOrder_people(String order_people) {
            this.order_people = order_people;
        }

        public String getOrder_tel() {
            return order_tel;
        }

        public void setOrder_tel(String order_tel) {
            this.order_tel = order_tel;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_createtime() {
            return order_createtime;
        }

        public void setOrder_createtime(String order_createtime) {
            this.order_createtime = order_createtime;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getOrder_closetime() {
            return order_closetime;
        }

        public void setOrder_closetime(String order_closetime) {
            this.order_closetime = order_closetime;
        }

        public String getUser_ratio() {
            return user_ratio;
        }

        public void setUser_ratio(String user_ratio) {
            this.user_ratio = user_ratio;
        }
    }
}
