/*
 * Wraps a list of Result entries, each an id, name and num kept as Strings with plain accessors.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class OrderGoodsItemModel {
    /**
     * Stored and returned by reference with no copy, so a caller that adds to the returned list
     * changes this model; null until set.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {
        private String id;
        private String name;
        private String num;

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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
