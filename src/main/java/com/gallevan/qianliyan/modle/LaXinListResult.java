/*
 * Wraps a list of Result entries, each describing an item by id, goods_id, name, price, cover
 * picture, sold count and stock count, all as strings. The outer field is null until setResult
 * runs and then keeps the list passed in, by reference.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class LaXinListResult {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Carries both id and goods_id as separate values; nothing here relates the two.
     */
    public static class Result {
        private String id;
        private String goods_id;
        private String goods_name;
        private String price;
        private String cover_pic;
        /**
         * Counts are kept as text, so ordering by them needs numeric parsing, because as strings
         * "100" sorts before "99".
         */
        private String sold_num;
        private String stock_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getSold_num() {
            return sold_num;
        }

        public void setSold_num(String sold_num) {
            this.sold_num = sold_num;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }
    }
}
