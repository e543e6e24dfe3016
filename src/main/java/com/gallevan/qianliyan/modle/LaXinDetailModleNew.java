/*
 * Holds one item's details as twenty-two text fields with a getter and setter for each. They cover
 * identity, name, price and prize price, banner, video, content, two images, type, three quantity
 * counts, a code, an order number, an invite code and several is_ flags. There is no toString, no
 * default and no check, so every field is null until set and is returned exactly as stored.
 */
package com.gallevan.qianliyan.modle;

public class LaXinDetailModleNew {
    private String id;
    private String name;
    /**
     * Price values are strings, so parse them before arithmetic, for example new
     * BigDecimal("9.90"). Nothing here converts or validates them.
     */
    private String price;
    private String banner;
    private String video;
    private String content;
    private String task_img;
    private String conduct_img;
    private String type;
    private String is_show;
    private String prize_price;
    private String is_delete;
    private String create_time;
    /**
     * num, stock_num and sold_num are three separate strings, and nothing keeps them consistent.
     * Any relation between them must be checked by the caller after parsing.
     */
    private String num;
    private String stock_num;
    private String sold_num;
    private String onlycode;
    private String order_no;
    private String invite_code;
    /**
     * The is_ fields are text flags, not booleans, so tests compare strings such as
     * "1".equals(getIs_pay()). A null flag makes that test false without throwing.
     */
    private String is_pay;
    private String is_get;
    private String is_download;

    public String getIs_download() {
        return is_download;
    }

    public void setIs_download(String is_download) {
        this.is_download = is_download;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getIs_get() {
        return is_get;
    }

    public void setIs_get(String is_get) {
        this.is_get = is_get;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo() {
        return video;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTask_img(String task_img) {
        this.task_img = task_img;
    }

    public String getTask_img() {
        return task_img;
    }

    public void setConduct_img(String conduct_img) {
        this.conduct_img = conduct_img;
    }

    public String getConduct_img() {
        return conduct_img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setPrize_price(String prize_price) {
        this.prize_price = prize_price;
    }

    public String getPrize_price() {
        return prize_price;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    /**
     * Returned as stored, so a caller computing remaining stock from it must handle null before
     * parsing.
     */
    public String getSold_num() {
        return sold_num;
    }

    public void setOnlycode(String onlycode) {
        this.onlycode = onlycode;
    }

    public String getOnlycode() {
        return onlycode;
    }


}
