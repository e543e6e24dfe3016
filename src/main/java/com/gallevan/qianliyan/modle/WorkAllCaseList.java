/*
 * Holds one entry of a foreman's work list: order, builder and wall ids, price and totals, several
 * status codes, times, region ids, monitoring, payment and wall totals. Every field is a String
 * with a plain getter and setter; nothing is parsed, checked or derived, and an unset field stays
 * null. With no toString and no Serializable, printing shows only the class name and hash, and
 * Java serialization of an instance throws NotSerializableException.
 */
package com.gallevan.qianliyan.modle;

/**
 * 工头作品的集合
 */
public class WorkAllCaseList {

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getDemand_order_id() {
        return demand_order_id;
    }

    public void setDemand_order_id(String demand_order_id) {
        this.demand_order_id = demand_order_id;
    }

    /**
     * Ids are kept as text, so a value such as 007 keeps its leading zeros, which an int field
     * would drop.
     */
    private String demand_order_id;
    private String build_user_id;
    private String wall_detail_id;
    /**
     * build_price and build_total are separate strings; nothing here computes one from the other.
     */
    private String build_price;
    private String build_total;
    /**
     * build_state is distinct from build_status and build_type below; each is set on its own and
     * none is derived from another.
     */
    private String build_state;

    public String getBuild_start_time() {
        return build_start_time;
    }

    public void setBuild_start_time(String build_start_time) {
        this.build_start_time = build_start_time;
    }

    public String getBuild_end_time() {
        return build_end_time;
    }

    public void setBuild_end_time(String build_end_time) {
        this.build_end_time = build_end_time;
    }

    //组合时间(两个时间)
    private String build_start_time;
    /**
     * Start and end are stored independently, so nothing enforces that the end comes after the
     * start or that both are present.
     */
    private String build_end_time;

    //单个时间
    private String create_time;
    private String update_time;
    private String end_time;
    private String use_time;
    //申请状态(详情需要状态)
    private String build_status;
    //使用状态
    private String build_type;


    private String area_id;
    private String province_id;
    /**
     * Area, province and city ids are independent strings; none is checked against the others.
     */
    private String city_id;

    public String getMonitor_state() {
        return monitor_state;
    }

    public void setMonitor_state(String monitor_state) {
        this.monitor_state = monitor_state;
    }

    //监测状态
    private String monitor_state;

    /**
     * monitor_num is text, so a count such as 3 arrives as the string 3 and must be parsed before
     * any arithmetic.
     */
    private String monitor_num;

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    private String pay_state;

    public String getWall_total() {
        return wall_total;
    }

    public void setWall_total(String wall_total) {
        this.wall_total = wall_total;
    }

    /**
     * wall_total and wall_total_forests are separate values; neither is summed from other fields
     * here.
     */
    private String wall_total;

    public String getWall_total_forests() {
        return wall_total_forests;
    }

    public void setWall_total_forests(String wall_total_forests) {
        this.wall_total_forests = wall_total_forests;
    }

    private String wall_total_forests;

    public String getWall_pic() {
        return wall_pic;
    }

    public void setWall_pic(String wall_pic) {
        this.wall_pic = wall_pic;
    }

    private String wall_pic;

    public String getBuild_user_id() {
        return build_user_id;
    }

    public void setBuild_user_id(String build_user_id) {
        this.build_user_id = build_user_id;
    }

    public String getWall_detail_id() {
        return wall_detail_id;
    }

    public void setWall_detail_id(String wall_detail_id) {
        this.wall_detail_id = wall_detail_id;
    }


    public String getBuild_price() {
        return build_price;
    }

    public void setBuild_price(String build_price) {
        this.build_price = build_price;
    }

    public String getBuild_total() {
        return build_total;
    }

    public void setBuild_total(String build_total) {
        this.build_total = build_total;
    }

    public String getBuild_state() {
        return build_state;
    }

    public void setBuild_state(String build_state) {
        this.build_state = build_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBuild_status() {
        return build_status;
    }

    public void setBuild_status(String build_status) {
        this.build_status = build_status;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getMonitor_num() {
        return monitor_num;
    }

    public void setMonitor_num(String monitor_num) {
        this.monitor_num = monitor_num;
    }

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }


}
