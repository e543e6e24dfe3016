/*
 * Holds name, price, original_price and cover_pic as Strings with plain accessors. Both prices are
 * text, so comparing them needs parsing first, and either may be null if never set.
 */
package com.gallevan.qianliyan.modle;

public class ShopList {
    private String name;
    private String price;
    private String original_price;
    private String cover_pic;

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

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }
}
