/*
 * Groups a county String with a list of Shop entries, each just an id and name. The list is kept
 * and returned by reference, so adding through the getter changes this model, and no check ties
 * the shops to the county.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class WbMyShopListModel {
    private String county;
    private List<Shop> shop;

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public List<Shop> getShop() {
        return shop;
    }

    public void setShop(List<Shop> shop) {
        this.shop = shop;
    }

    public static class Shop {
        private String id;
        private String name;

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
    }
}
