/*
 * Holds one build picture record as six String fields with plain accessors, tying an image to a
 * build order, wall detail, monitor point and address. Nothing validates or links the ids, and
 * unlike the inner types of AdsSecondaryCaseDetail it is not Serializable.
 */
package com.gallevan.qianliyan.modle;

public class AdvanceBuildPic {
    private String id;
    private String build_order_id;
    private String wall_detail_id;
    private String monitor_point;
    /**
     * Kept exactly as set; the class never checks that the value is non-empty or points to a real
     * image.
     */
    private String build_picture;
    private String monitor_address;

    public String getBuild_order_id() {
        return build_order_id;
    }

    public void setBuild_order_id(String build_order_id) {
        this.build_order_id = build_order_id;
    }

    public String getWall_detail_id() {
        return wall_detail_id;
    }

    public void setWall_detail_id(String wall_detail_id) {
        this.wall_detail_id = wall_detail_id;
    }

    public String getMonitor_point() {
        return monitor_point;
    }

    public void setMonitor_point(String monitor_point) {
        this.monitor_point = monitor_point;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuild_picture() {
        return build_picture;
    }

    public void setBuild_picture(String build_picture) {
        this.build_picture = build_picture;
    }

    public String getMonitor_address() {
        return monitor_address;
    }

    public void setMonitor_address(String monitor_address) {
        this.monitor_address = monitor_address;
    }
}
