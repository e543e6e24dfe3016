/*
 * Wraps one text value with a getter, a setter and a toString that prints it in single quotes, or
 * 'null' when unset.
 */
package com.gallevan.qianliyan.modle;

public class OrderNo {

    private String order_no;

    @Override
    public String toString() {
        return "OrderNo{" +
                "order_no='" + order_no + '\'' +
                '}';
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
