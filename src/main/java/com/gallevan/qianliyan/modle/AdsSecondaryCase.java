/*
 * Data holder for a secondary case record: ids, submission state, totals, a brand name and three
 * preview image fields, all stored as Strings with no validation.
 */
package com.gallevan.qianliyan.modle;

public class AdsSecondaryCase {
    private String id;
    private String build_user_id;//用户ID
    private String build_state;//提交状态
    /**
     * Though it is a count, it is kept as text; compare or add only after parsing.
     */
    private String build_total;//图数
    /**
     * Independent of build_total; nothing here derives one from the other.
     */
    private String num;
    private String build_name;//品牌
    private String build_img;//楼幕预览图
    private String monitor_img_a;//示意图预览图
    private String monitor_img_b;//点位图预览图

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuild_user_id() {
        return build_user_id;
    }

    public void setBuild_user_id(String build_user_id) {
        this.build_user_id = build_user_id;
    }

    public String getBuild_state() {
        return build_state;
    }

    public void setBuild_state(String build_state) {
        this.build_state = build_state;
    }

    public String getBuild_total() {
        return build_total;
    }

    public void setBuild_total(String build_total) {
        this.build_total = build_total;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getBuild_img() {
        return build_img;
    }

    public void setBuild_img(String build_img) {
        this.build_img = build_img;
    }

    public String getMonitor_img_a() {
        return monitor_img_a;
    }

    public void setMonitor_img_a(String monitor_img_a) {
        this.monitor_img_a = monitor_img_a;
    }

    public String getMonitor_img_b() {
        return monitor_img_b;
    }

    public void setMonitor_img_b(String monitor_img_b) {
        this.monitor_img_b = monitor_img_b;
    }
}
