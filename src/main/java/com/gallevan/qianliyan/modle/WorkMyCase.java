/*
 * Plain data holder of eight string properties, each read and written by its own getter and
 * setter, with no checks, logic or toString override.
 */
package com.gallevan.qianliyan.modle;

/**
 * Without a toString override, printing an instance gives the default class name and hash text
 * rather than field values.
 */
public class WorkMyCase {
    /**
     * Every field starts null and stays so until set, and nothing ties the fields together, so
     * keeping them consistent is up to callers.
     */
    private String id;
    private String demand_order_id;
    private String build_user_id;
    /**
     * Kept as a String like the rest, so no arithmetic is done here, and any arithmetic needs the
     * caller to parse it and handle null or non-numeric text.
     */
    private String build_total;
    private String build_type;
    private String build_state;
    private String build_start_time;
    private String build_end_time;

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

    public String getBuild_user_id() {
        return build_user_id;
    }

    public void setBuild_user_id(String build_user_id) {
        this.build_user_id = build_user_id;
    }

    public String getBuild_total() {
        return build_total;
    }

    public void setBuild_total(String build_total) {
        this.build_total = build_total;
    }

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    public String getBuild_state() {
        return build_state;
    }

    public void setBuild_state(String build_state) {
        this.build_state = build_state;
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
}
