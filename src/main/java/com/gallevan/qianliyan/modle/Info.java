/*
 * Holds one record of twelve text fields, covering an order id, an advertising company's name and
 * details, a contract price, a wall detail id, end and create times, images, a building item's
 * owner and details, and a demand id. Each field has a getter and setter pair, and a toString
 * prints them all. Nothing is computed or checked: every value is stored and returned exactly as
 * set, and each stays null until its setter runs.
 */
package com.gallevan.qianliyan.modle;

public class Info {

    private String id;
    private String order_id;
    private String ads_company_name;
    private String ads_company_info;
    /**
     * Kept as text, so a caller must parse a price before any arithmetic, and a value such as
     * "1200.50" is never validated here.
     */
    private String contract_price;
    private String wall_detail_id;
    private String end_time;
    private String create_time;
    /**
     * A single string, so whether it carries one image reference or several joined together
     * depends only on what the caller sets.
     */
    private String images;
    private String build_item_owner;
    private String build_item_info;
    private String demand_id;

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getBuild_item_owner() {
        return build_item_owner;
    }

    public void setBuild_item_owner(String build_item_owner) {
        this.build_item_owner = build_item_owner;
    }

    public String getBuild_item_info() {
        return build_item_info;
    }

    public void setBuild_item_info(String build_item_info) {
        this.build_item_info = build_item_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAds_company_name() {
        return ads_company_name;
    }

    public void setAds_company_name(String ads_company_name) {
        this.ads_company_name = ads_company_name;
    }

    public String getAds_company_info() {
        return ads_company_info;
    }

    public void setAds_company_info(String ads_company_info) {
        this.ads_company_info = ads_company_info;
    }

    public String getContract_price() {
        return contract_price;
    }

    public void setContract_price(String contract_price) {
        this.contract_price = contract_price;
    }

    public String getWall_detail_id() {
        return wall_detail_id;
    }

    public void setWall_detail_id(String wall_detail_id) {
        this.wall_detail_id = wall_detail_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Prints every field in declaration order, each wrapped in single quotes. An unset field shows
     * as 'null', so a fresh object prints id='null', order_id='null' and so on.
     */
    @Override
    public String toString() {
        return "Info{" +
                "id='" + id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", ads_company_name='" + ads_company_name + '\'' +
                ", ads_company_info='" + ads_company_info + '\'' +
                ", contract_price='" + contract_price + '\'' +
                ", wall_detail_id='" + wall_detail_id + '\'' +
                ", end_time='" + end_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", images='" + images + '\'' +
                ", build_item_owner='" + build_item_owner + '\'' +
                ", build_item_info='" + build_item_info + '\'' +
                ", demand_id='" + demand_id + '\'' +
                '}';
    }
}
