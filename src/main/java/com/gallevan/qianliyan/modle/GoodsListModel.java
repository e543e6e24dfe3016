/*
 * Describes one listed item through seven string fields: goods and shop ids, name, price, cover
 * picture, stock count and sold count. No field is derived from another.
 */
package com.gallevan.qianliyan.modle;

public class GoodsListModel {
    private String goods_id;
    private String shop_id;
    private String goods_name;
    private String price;
    private String cover_pic;
    /**
     * stock_num and sold_num are counts held as text and are independent of each other. Comparing
     * them as strings gives the wrong order, since "10".compareTo("9") is negative, so parse them
     * first.
     */
    private String stock_num;
    private String sold_num;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getSold_num() {
        return sold_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }
}
