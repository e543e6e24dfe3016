/*
 * Plain mutable holder of six text values, each read and written only through its own getter and
 * setter with no checks, so a field that was never set reads as null.
 */
package com.gallevan.qianliyan.modle;

/**
 * No toString, equals or hashCode is declared, so printing an instance gives the default
 * class-name-and-hash form, and two instances with equal values still compare as different.
 */
public class MonitorFinishCase {
    private String id;
    private String monitor_user_id;
    private String monitor_num;
    private String monitor_price;
    private String monitor_state;
    /**
     * monitor_state and monitor_status are separate fields with separate accessors; setting one
     * never changes the other.
     */
    private String monitor_status;

    public String getMonitor_status() {
        return monitor_status;
    }

    public void setMonitor_status(String monitor_status) {
        this.monitor_status = monitor_status;
    }

    public String getMonitor_state() {
        return monitor_state;
    }

    public void setMonitor_state(String monitor_state) {
        this.monitor_state = monitor_state;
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

    public String getMonitor_num() {
        return monitor_num;
    }

    public void setMonitor_num(String monitor_num) {
        this.monitor_num = monitor_num;
    }

    public String getMonitor_price() {
        return monitor_price;
    }

    public void setMonitor_price(String monitor_price) {
        this.monitor_price = monitor_price;
    }
}
