/*
 * Holds one order-goods record as a wrapper whose only field is a nested Result of plain string
 * fields, each with a getter and setter. Nothing is validated or converted: every value, num
 * included, stays a String, and any field never set reads as null, so callers parse and null-check
 * it themselves.
 */
package com.gallevan.qianliyan.modle;

public class OrderGoodsDetailModel {
    /**
     * Null until setResult is called; the getter hands back this same Result object, so edits made
     * through it change this model.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested, so a Result can be built or read without an outer instance.
     */
    public static class Result {
        private String shop_id;
        private String shop_name;
        private String shopuser;
        private String phone;
        private String goods_id;
        private String goods_name;
        private String num;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShopuser() {
            return shopuser;
        }

        public void setShopuser(String shopuser) {
            this.shopuser = shopuser;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
