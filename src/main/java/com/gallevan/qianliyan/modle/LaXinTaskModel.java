/*
 * Combines two independent parts. A Result holds item details: id, goods_id, name, price, type,
 * video, content, image and stock. A Res holds flag-like text (is_pay, is_download, is_get) plus
 * an invite code, a goods code and an order number. Either part can be null while the other is
 * set, so readers check each one before use. Every flag and number is a string, so its meaning
 * comes from the values callers compare it against, not from this class.
 */
package com.gallevan.qianliyan.modle;

public class LaXinTaskModel {
    /**
     * Set independently of res, so a filled result does not imply that res is filled.
     */
    private Result result;
    private Res res;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    /**
     * type is free text, and nothing here links its value to whether video, content or conduct_img
     * is filled.
     */
    public static class Result {
        private String id;
        private String goods_id;
        private String name;
        private String price;
        private String type;
        private String video;
        private String content;
        private String conduct_img;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getConduct_img() {
            return conduct_img;
        }

        public void setConduct_img(String conduct_img) {
            this.conduct_img = conduct_img;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }
    }

    /**
     * is_pay, is_download and is_get are kept as separate strings. Code reading them compares text
     * and must treat null as a case distinct from any value.
     */
    public static class Res {
        private String is_pay;
        private String invite_code;
        private String is_download;
        private String is_get;
        /**
         * goods_code and order_no are plain text with no format check, and they stay null until
         * set.
         */
        private String goods_code;
        private String order_no;

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getIs_download() {
            return is_download;
        }

        public void setIs_download(String is_download) {
            this.is_download = is_download;
        }

        public String getIs_get() {
            return is_get;
        }

        public void setIs_get(String is_get) {
            this.is_get = is_get;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
