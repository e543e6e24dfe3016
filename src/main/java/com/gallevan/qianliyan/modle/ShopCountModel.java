/*
 * Holds the boss-screen totals, order counts and amounts for two periods plus a news count, as
 * Strings with plain get and set pairs.
 */
package com.gallevan.qianliyan.modle;

/**
 * 老板界面，汇总数据类
 * @Package com.gallevan.qianliyan.modle
 */
public class ShopCountModel {
    private String ordernum;//三个月的订单数
    /**
     * The two amounts start as "0", while the two counts and the news count start as null. A model
     * that was never filled in therefore shows a zero amount beside a missing count, and a setter
     * can still put null back into an amount.
     */
    private String orderprice="0";//三个月的订单金额

    private String mordernum;//本月的订单数
    private String morderprice="0";//本月的订单金额

    private String new_list_count;//新闻条数

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getNew_list_count() {
        return new_list_count;
    }

    public void setNew_list_count(String new_list_count) {
        this.new_list_count = new_list_count;
    }

    public String getMordernum() {
        return mordernum;
    }

    public void setMordernum(String mordernum) {
        this.mordernum = mordernum;
    }

    public String getMorderprice() {
        return morderprice;
    }

    public void setMorderprice(String morderprice) {
        this.morderprice = morderprice;
    }
}
