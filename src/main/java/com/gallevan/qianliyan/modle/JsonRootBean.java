/*
 * Pairs a shop_id and order_notes with a list of Goods entries, each a goods_id with a goods_num
 * quantity, all as strings.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class JsonRootBean {
    private String shop_id;
    private String order_notes;
    /**
     * Kept by reference and not copied; entries with the same goods_id are not merged.
     */
    private List<Goods> goods;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getOrder_notes() {
        return order_notes;
    }

    public void setOrder_notes(String order_notes) {
        this.order_notes = order_notes;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods {
        private String goods_id;
        /**
         * A quantity held as text, for example "2". It is never parsed here, so zero, negative or
         * non-numeric values pass through unchanged.
         */
        private String goods_num;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }
    }
}
