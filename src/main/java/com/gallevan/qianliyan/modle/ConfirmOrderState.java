/*
 * Holds one order's state flags, times, goods and totals, all as strings, each with a plain getter
 * and setter and no checks.
 */
package com.gallevan.qianliyan.modle;

public class ConfirmOrderState {
    private String id;
    /**
     * The is_ flags are Strings, so callers compare text rather than test booleans, and an unset
     * flag reads as null.
     */
    private String is_pay;
    private String is_send;
    private String is_confirm;
    private String is_sale;
    /**
     * Times stay as the text they were set with; no date parsing happens here.
     */
    private String create_times;
    private String pay_times;
    private String goods_img;
    private String goods_name;
    /**
     * num and total_price are text too and must be parsed before arithmetic; nothing here checks
     * that the total agrees with the count.
     */
    private String num;
    private String total_price;
    private String showcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public String getCreate_times() {
        return create_times;
    }

    public void setCreate_times(String create_times) {
        this.create_times = create_times;
    }

    public String getPay_times() {
        return pay_times;
    }

    public void setPay_times(String pay_times) {
        this.pay_times = pay_times;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getShowcode() {
        return showcode;
    }

    public void setShowcode(String showcode) {
        this.showcode = showcode;
    }
}
