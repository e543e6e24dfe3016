/*
 * Holds order-level text fields, such as order number, countdown, payment flag, quantity and
 * price, plus a list of Goods items that each have a name, price and cover picture. The outer
 * class and Goods both implement Serializable, so a GoodsData and its items serialize together.
 * Every value, counts and prices included, is a String, so callers parse it themselves and must
 * handle null or non-numeric text.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or renaming fields then stops earlier serialized forms from being read.
 */
public class GoodsData implements Serializable {
    private String id;
    private String order_no;
    private String countdown;
    private String create_times;
    private String is_pay;
    private String goods_get;
    private String num;
    private String pay_price;
    private String shop_name;
    private String showcode;
    /**
     * Stored and returned by reference, so changes made to the list after setGoods show through
     * getGoods. It is null until set.
     */
    private List<Goods> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getCreate_times() {
        return create_times;
    }

    public void setCreate_times(String create_times) {
        this.create_times = create_times;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getGoods_get() {
        return goods_get;
    }

    public void setGoods_get(String goods_get) {
        this.goods_get = goods_get;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShowcode() {
        return showcode;
    }

    public void setShowcode(String showcode) {
        this.showcode = showcode;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Must stay Serializable: serializing a GoodsData whose goods list holds non-serializable
     * elements throws NotSerializableException.
     */
    public static class Goods implements Serializable {
        private String name;
        private String price;
        private String cover_pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }
    }
}
