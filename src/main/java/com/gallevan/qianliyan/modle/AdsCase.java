/*
 * Data holder for one order's summary; every value, including the count and the start and end
 * times, is kept as a String with no parsing or checks.
 */
package com.gallevan.qianliyan.modle;

public class AdsCase {
    private String id;
    private String order_id;//创建订单 Id
    private String build_type;//需求状态
    /**
     * Stored as text, so a caller has to parse it before doing any arithmetic.
     */
    private String order_total;//需求数
    private String build_start_time;//开始时间
    private String build_end_time;//结束时间
    /**
     * A state kept as a String; nothing here limits it to known values.
     */
    private String order_state;//需求审核状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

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

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }
}
