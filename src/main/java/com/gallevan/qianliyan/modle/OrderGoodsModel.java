/*
 * Holds an id, a name and goods_attr, a list of string lists, with plain accessors and no checks.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class OrderGoodsModel {
    private String id;
    private String name;
    /**
     * Both list levels are kept exactly as given, and any of them may be null.
     */
    private List<List<String>> goods_attr;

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

    public List<List<String>> getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(List<List<String>> goods_attr) {
        this.goods_attr = goods_attr;
    }
}
