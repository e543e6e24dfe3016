/*
 * Holds an id, an address and a picture value as Strings, each behind an unchecked getter and
 * setter; equals is not overridden, so two instances with identical values are still unequal.
 */
package com.gallevan.qianliyan.modle;

public class AdvanceWorkPic {
    private String id;
    private String monitor_address;
    private String monitor_picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitor_picture() {
        return monitor_picture;
    }

    public void setMonitor_picture(String monitor_picture) {
        this.monitor_picture = monitor_picture;
    }

    public String getMonitor_address() {
        return monitor_address;
    }

    public void setMonitor_address(String monitor_address) {
        this.monitor_address = monitor_address;
    }
}
