/*
 * Holds one record of six text fields and an int price, each with a plain getter and setter and
 * all printed by toString. WallCaseDetail.Offer has the same fields except id, with matching names
 * and types, but neither type converts into the other.
 */
package com.gallevan.qianliyan.modle;

public class WallCase {

    private String id;
    private String demand_order_id;
    /**
     * create_time and end_time are kept as text, with no parsing and no check that one comes
     * before the other.
     */
    private String create_time;
    private String order_state;
    private String address;
    /**
     * order_price is a primitive int, so it reads 0 until set, an unset price and a zero price
     * look the same, and a fractional amount cannot be held.
     */
    private int order_price;
    private String end_time;

    /**
     * Quotes every field except order_price, so a new object prints id='null' and order_price=0.
     */
    @Override
    public String toString() {
        return "WallCase{" +
                "id='" + id + '\'' +
                ", demand_order_id='" + demand_order_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", order_state='" + order_state + '\'' +
                ", address='" + address + '\'' +
                ", order_price=" + order_price +
                ", end_time='" + end_time + '\'' +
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrder_price() {
        return order_price;
    }

    public void setOrder_price(int order_price) {
        this.order_price = order_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
