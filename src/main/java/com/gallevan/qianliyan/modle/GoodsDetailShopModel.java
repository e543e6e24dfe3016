/*
 * Holds id, name, price and isup as strings. price and isup are never parsed or checked, so any
 * numeric or flag meaning is left to callers, who must also handle null.
 */
package com.gallevan.qianliyan.modle;

public class GoodsDetailShopModel {
    private String id;
    private String name;
    private String price;
    private String isup;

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

    public String getIsup() {
        return isup;
    }

    public void setIsup(String isup) {
        this.isup = isup;
    }
}
