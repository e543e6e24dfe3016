/*
 * Wraps a list of Result entries, each with create_time, detail, order_no, price and style kept as
 * Strings. The list is stored and returned by reference and is null until set.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class WalletRecord {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Static nested entry type. price is text, so summing entries means parsing each one, and
     * style is free text whose values are not restricted here.
     */
    public static class Result {
        private String create_time;
        private String detail;
        private String order_no;
        private String price;
        private String style;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }
    }
}
