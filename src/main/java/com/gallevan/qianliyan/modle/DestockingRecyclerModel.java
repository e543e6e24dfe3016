/*
 * Holds two separate lists, goods with their stock counts and shops, along with nested types for
 * one goods entry, its product details and one shop. A Goods entry wraps its GoodsInfo in a field
 * also named goods, so a product's name is read as getGoods().get(i).getGoods().getName(). Nothing
 * here links a Goods entry to a Shop. Every field is a String or a list, and each starts as null
 * until set.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class DestockingRecyclerModel {
    /**
     * The getters return the stored list itself, so edits made through them change this model.
     */
    private List<Goods> goods;
    private List<Shop> shop;

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public List<Shop> getShop() {
        return shop;
    }

    public void setShop(List<Shop> shop) {
        this.shop = shop;
    }

    /**
     * Static, so it can be built without an outer instance.
     */
    public static class Goods {
        private String goods_id;
        private String shop_id;
        /**
         * The count is held as text; parse it before comparing or adding.
         */
        private String stock_num;
        /**
         * Shares its name with the outer list field but holds a single GoodsInfo object.
         */
        private GoodsInfo goods;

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

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public GoodsInfo getGoods() {
            return goods;
        }

        public void setGoods(GoodsInfo goods) {
            this.goods = goods;
        }
    }

    public static class GoodsInfo {
        private String name;
        /**
         * The price is held as text; parse it before doing any arithmetic.
         */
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

    public static class Shop {
        private String id;
        private String name;
        private String address;
        private String pic_url;
        /**
         * Two picture fields, pic_url and shop_photo, are kept side by side, and both are plain
         * strings.
         */
        private String shop_photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getShop_photo() {
            return shop_photo;
        }

        public void setShop_photo(String shop_photo) {
            this.shop_photo = shop_photo;
        }
    }
}
