/*
 * Holds eleven String fields about a build entry tied to a demand order, with a getter and setter
 * for each and a toString for display. No field is parsed or checked, so times, totals and states
 * stay in whatever text form they were set.
 */
package com.gallevan.qianliyan.modle;

public class HomeOrderCaseList {
    private String id;
    private String demand_order_id;
    private String build_total;
    /**
     * build_state and build_status are separate fields with separate accessors; nothing keeps them
     * in step.
     */
    private String build_state;
    private String build_status;
    /**
     * use_time is declared apart from the other fields but behaves the same way; the toString
     * below does not print it.
     */
    private String use_time;

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    private String wall_total_forests;
    private String wall_pic;
    /**
     * build_start_time and build_end_time are Strings, so ordering them by comparing the raw text
     * only works if both use one fixed-width format; otherwise parse them first.
     */
    private String build_start_time;
    private String build_end_time;
    private String build_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDemand_order_id() {
        return demand_order_id;
    }

    public void setDemand_order_id(String demand_order_id) {
        this.demand_order_id = demand_order_id;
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

    public String getBuild_status() {
        return build_status;
    }

    public void setBuild_status(String build_status) {
        this.build_status = build_status;
    }

    public String getWall_total_forests() {
        return wall_total_forests;
    }

    public void setWall_total_forests(String wall_total_forests) {
        this.wall_total_forests = wall_total_forests;
    }

    public String getWall_pic() {
        return wall_pic;
    }

    public void setWall_pic(String wall_pic) {
        this.wall_pic = wall_pic;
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

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    /**
     * Prints ten fields in declaration order, so an instance with only build_type set to "2"
     * yields HomeOrderCaseList{id='null', and so on through build_type='2'}.
     */
    @Override
    public String toString() {
        return "HomeOrderCaseList{" +
                "id='" + id + '\'' +
                ", demand_order_id='" + demand_order_id + '\'' +
                ", build_total='" + build_total + '\'' +
                ", build_state='" + build_state + '\'' +
                ", build_status='" + build_status + '\'' +
                ", wall_total_forests='" + wall_total_forests + '\'' +
                ", wall_pic='" + wall_pic + '\'' +
                ", build_start_time='" + build_start_time + '\'' +
                ", build_end_time='" + build_end_time + '\'' +
                ", build_type='" + build_type + '\'' +
                '}';
    }
}
