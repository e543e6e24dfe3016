/*
 * Holds five String values for one case entry (id, monitor_address, monitor_point, time and
 * build_picture), each behind an unchecked getter and setter. EyeDetail declares its own nested
 * Case_info with these fields plus two more, and inside that class the name refers to the nested
 * type, not this one.
 */
package com.gallevan.qianliyan.modle;

public class Case_info {
    private String id;
    private String monitor_address;
    private String monitor_point;
    private String time;
    private String build_picture;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitor_address() {
        return monitor_address;
    }

    public void setMonitor_address(String monitor_address) {
        this.monitor_address = monitor_address;
    }

    public String getMonitor_point() {
        return monitor_point;
    }

    public void setMonitor_point(String monitor_point) {
        this.monitor_point = monitor_point;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBuild_picture() {
        return build_picture;
    }

    public void setBuild_picture(String build_picture) {
        this.build_picture = build_picture;
    }
}
