/*
 * Models a cart grouped by shop: each group carries shop_id, shopname and an isSelect flag plus a
 * list of Goods_list lines, and each line repeats its own shop_id, price, goodsnum and isSelect.
 * Both classes implement Serializable, so a group can go through Java serialization as long as the
 * list it holds is serializable. Nothing here keeps the group flag in step with its lines or
 * checks that a line's shop_id matches its group.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;
import java.io.Serializable;

public class ShoppingCartModel implements Serializable {
    private String shop_id;
    private String shopname;
    /**
     * A String, not a boolean; callers decide which values mean selected.
     */
    private String isSelect;
    private List<Goods_list> goods_list;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public List<Goods_list> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<Goods_list> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Static and Serializable in its own right, since each line is written as part of the
     * enclosing group's list.
     */
    public static class Goods_list implements Serializable {
        private String goods_id;
        private String shop_id;
        private String name;
        /**
         * price and goodsnum are text, so a line total needs both parsed; "2.50" and "3" give
         * 7.50.
         */
        private String price;
        private String cover_pic;
        private String goodsnum;
        private String isSelect;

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

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
