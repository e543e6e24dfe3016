/*
 * Holds nine String fields for one goods record with plain accessors. price, sold_num and
 * goods_num stay text, so any arithmetic or comparison needs parsing first and must handle null
 * for unset fields.
 */
package com.gallevan.qianliyan.modle;

public class ShopDetails {
    private String id;
    private String name;
    private String price;
    private String sold_num;
    private String goods_num;
    /**
     * Kept as given, with no unit or format enforced.
     */
    private String quality_time;
    private String detail;
    /**
     * One String beside the separate cover_pic; nothing here splits imgs into several values, so a
     * reader that needs them one by one does the splitting.
     */
    private String imgs;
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

    public String getSold_num() {
        return sold_num;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getQuality_time() {
        return quality_time;
    }

    public void setQuality_time(String quality_time) {
        this.quality_time = quality_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }
}
