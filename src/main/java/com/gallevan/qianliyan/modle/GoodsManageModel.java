/*
 * Groups a list of Goods, each with an id, name, price and cover picture, under an outer id and
 * name. The list is held by reference and may be null or empty, and nothing ties item ids to the
 * outer id.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class GoodsManageModel {
    private String id;
    private String name;
    /**
     * setGoods keeps the caller's list object, so later edits to that list are visible through
     * getGoods.
     */
    private List<Goods> goods;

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

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Being static, items can be built on their own before they are placed in a list.
     */
    public static class Goods {
        private String id;
        private String name;
        private String price;
        private String cover_pic;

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
