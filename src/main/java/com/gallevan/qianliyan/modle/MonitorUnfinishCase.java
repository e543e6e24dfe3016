/*
 * Mutable holder of four text values with plain getters and setters, plus a toString that lists
 * every field in declaration order.
 */
package com.gallevan.qianliyan.modle;

public class MonitorUnfinishCase {
    private String id;
    private String demand_order_id;
    private String monitor_num;
    private String monitor_price;

    @Override
    public String toString() {
        // Each value sits inside single quotes, so a null field prints as 'null' and an empty one
        // as ''; for example, with id "7" and nothing else set, the output starts
        // MonitorUnfinishCase{id='7', demand_order_id='null', ...
        return "MonitorUnfinishCase{" +
                "id='" + id + '\'' +
                ", demand_order_id='" + demand_order_id + '\'' +
                ", monitor_num='" + monitor_num + '\'' +
                ", monitor_price='" + monitor_price + '\'' +
                '}';
    }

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
