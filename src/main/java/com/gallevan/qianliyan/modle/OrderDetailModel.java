/*
 * Holds an order number, an is_pay flag, a Shop that carries only an address, and a list of Goods
 * lines, each with name, price, cover picture and num. Nothing totals the lines. A line total,
 * such as price "3" times num "4" giving 12, must be computed by callers after parsing.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class OrderDetailModel {
    private String order_no;
    private String is_pay;
    private Shop shop;
    /**
     * Kept by reference, null until set, and possibly empty.
     */
    private List<Goods> goods;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Holds only an address. The shop itself may be null, so getShop().getAddress() needs a check
     * first.
     */
    public static class Shop {
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class Goods {
        private String name;
        private String price;
        private String cover_pic;
        private String num;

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

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
