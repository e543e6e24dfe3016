/*
 * Wraps a single Goods holding a name and a cover picture string. The wrapper's goods is null
 * until set, so getGoods().getName() can throw NullPointerException.
 */
package com.gallevan.qianliyan.modle;

public class LogisticsGoodsModle {
    private Goods goods;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public static class Goods {
        private String name;
        private String cover_pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }
    }
}
