/*
 * Holds a goods_id and a boxed Double price; price stays null until set, so unboxing it unset
 * throws NullPointerException.
 */
package com.gallevan.qianliyan.modle;

public class ShopCartItemModel {
    private String goods_id;
    private Double price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
