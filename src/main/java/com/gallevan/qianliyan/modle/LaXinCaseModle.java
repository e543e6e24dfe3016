/*
 * Has the same shape as LaXinCaseAdsModle: a count string plus a list of inner Result rows with
 * sixteen text fields and paired accessors. The fields are described in the block comment inside
 * Result. Unlike that class, Result here overrides toString, so printing the list prints each
 * row's fields. count and result are stored separately, with no check that they agree.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class LaXinCaseModle {

    /**
     * Text rather than an integer, so a total such as "25" must be parsed before arithmetic. It is
     * not derived from result, so it can differ from result.size().
     */
    private String count;
    /**
     * Null until setResult runs. The setter keeps the caller's list reference rather than a copy,
     * so later edits to that list are seen through getResult.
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
     * A non-static inner class: instances need an enclosing LaXinCaseModle, written outer.new
     * Result(), and each one holds a reference to it.
     */
    public class Result {
        /**
         * The output begins with "LaXinCaseModle{" although it describes one Result row, then
         * lists all sixteen fields, quoted, in declaration order. Unset fields print as 'null'.
         */
        @Override
        public String toString() {
            return "LaXinCaseModle{" +
                    "id='" + id + '\'' +
                    ", ads_user_id='" + ads_user_id + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", order_count='" + order_count + '\'' +
                    ", order_video='" + order_video + '\'' +
                    ", order_explain='" + order_explain + '\'' +
                    ", order_license='" + order_license + '\'' +
                    ", register_count='" + register_count + '\'' +
                    ", order_state='" + order_state + '\'' +
                    ", order_people='" + order_people + '\'' +
                    ", order_tel='" + order_tel + '\'' +
                    ", order_money='" + order_money + '\'' +
                    ", order_createtime='" + order_createtime + '\'' +
                    ", app_logo='" + app_logo + '\'' +
                    ", order_closetime='" + order_closetime + '\'' +
                    ", user_ratio='" + user_ratio + '\'' +
                    '}';
        }

        /*
         * id	云孵化订单id
         * ads_user_id	广告主id
         * customer_name	客户名称
         * order_count	线下打卡数量
         * order_video	孵化订单视频
         * order_explain	孵化订单说明
         * order_license	孵化订单营业执照照片
         * register_count	注册人数
         * order_state	1.审核中 2.审核通过 3.审核未通过 4.执行中 5.已到账 6.已提现
         * order_people	负责人
         * order_tel	负责人联系方式
         * order_money	孵化总费用
         * order_createtime	下单日期
         * app_logo	app logo
         * order_closetime	结束日期
         * user_ratio	广告主分成金额
         */
        private String id;
        private String ads_user_id;
        private String customer_name;
        private String order_count;
        private String order_video;
        private String order_explain;
        private String order_license;
        private String register_count;
        /**
         * Kept as text, so code reading the state codes listed above compares strings, for example
         * "4".equals(getOrder_state()). An int comparison will not compile, and == checks
         * identity.
         */
        private String order_state;
        private String order_people;
        private String order_tel;
        /**
         * Stored as text, so parse it before adding or comparing amounts, for example new
         * java.math.BigDecimal("1999.00").
         */
        private String order_money;
        private String order_createtime;
        private String app_logo;
        private String order_closetime;
        /**
         * Nothing here ties this value to order_money, so callers parse both and do any checking
         * themselves.
         */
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

        /**
         * Dates are plain strings in whatever format was set. Sorting them as strings only works
         * if every value uses one fixed layout, such as yyyy-MM-dd.
         */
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
