/*
 * Holds one order as flat text fields: order number, goods id, quantity, express and pay prices,
 * creation time, showcode and a payment flag. Beside these sit one nested Goods, with name, price
 * and cover picture, and a nested Shop, with name, number, address and phone. The nested objects
 * are separate from the flat fields: goods_id is not checked against the Goods object, and
 * pay_price is not computed from price, num and express_price. Either nested object may be null,
 * so chained reads such as getShop().getPhone() need a null check.
 */
package com.gallevan.qianliyan.modle;

public class OrderCaseDetailModle {
    private String id;
    private String order_no;
    private String goods_id;
    private String num;
    private String express_price;
    /**
     * Stored as given rather than derived. A Goods price of "10", num "2" and express_price "5" do
     * not make pay_price "25" unless it is set to that.
     */
    private String pay_price;
    private String createtime;
    private String showcode;
    /**
     * A payment flag kept as a string; compare it as text and allow for null.
     */
    private String is_pay;
    private Goods goods;
    private Shop shop;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShowcode() {
        return showcode;
    }

    public void setShowcode(String showcode) {
        this.showcode = showcode;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public static class Goods {
        private String name;
        private String price;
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

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }
    }

    /**
     * Being static, it is built without an outer instance. All four fields are strings, so number
     * and phone keep any leading zeros or symbols exactly as set.
     */
    public static class Shop {
        private String name;
        private String number;
        private String address;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
