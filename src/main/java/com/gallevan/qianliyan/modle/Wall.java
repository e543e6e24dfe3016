/*
 * Holds one record of six text fields, with plain accessors and a toString that prints them all.
 * The order and image statuses are Strings, so the codes in the comment below are matched as text,
 * and a value outside those codes is stored without any check.
 */
package com.gallevan.qianliyan.modle;

public class Wall {

   /* wall_address	广告位地址
    wall_price	广告位价格（单价）
    id	广告位ID
            order_status	租借情况 0：待申请 1：申请中 2：已申请
    img_status	图片审核情况 0：待审核 1：未通过 2：通过

    */
    private String id;
    private String wall_address;
    private String wall_price;
    private String order_status;
    private String img_status;
    /**
     * monitor_id is the one field the comment above leaves out; like the others it reads null
     * until set.
     */
    private String monitor_id;

    public String getMonitor_id() {
        return monitor_id;
    }

    public void setMonitor_id(String monitor_id) {
        this.monitor_id = monitor_id;
    }

    public String getImg_status() {
        return img_status;
    }

    public void setImg_status(String img_status) {
        this.img_status = img_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWall_address() {
        return wall_address;
    }

    public void setWall_address(String wall_address) {
        this.wall_address = wall_address;
    }

    public String getWall_price() {
        return wall_price;
    }

    public void setWall_price(String wall_price) {
        this.wall_price = wall_price;
    }

    /**
     * Prints every field in declaration order inside single quotes, with null fields shown as the
     * text null.
     */
    @Override
    public String toString() {
        return "Wall{" +
                "id='" + id + '\'' +
                ", wall_address='" + wall_address + '\'' +
                ", wall_price='" + wall_price + '\'' +
                ", order_status='" + order_status + '\'' +
                ", img_status='" + img_status + '\'' +
                ", monitor_id='" + monitor_id + '\'' +
                '}';
    }
}
