/*
 * Holds goods_name, goods_code, num and stock_num as four independent strings with no validation.
 */
package com.gallevan.qianliyan.modle;

public class LaXinExchangeModel {
    private String goods_name;
    private String goods_code;
    /**
     * num and stock_num are both text, and nothing here compares them. Any limit of one against
     * the other is left to callers after parsing.
     */
    private String num;
    private String stock_num;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }
}
