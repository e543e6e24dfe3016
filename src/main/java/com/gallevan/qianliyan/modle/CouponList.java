/*
 * Holds eighteen String fields and one int field, ishave, each behind a getter and setter, plus a
 * toString for display. Amount and time values such as min_price, sub_price, discount, begin_time
 * and end_time stay as text, so any comparison or arithmetic on them must parse them first. No
 * member validates or links fields to one another.
 */
package com.gallevan.qianliyan.modle;

public class CouponList {

    private String id;
    private String description;
    private String type;
    /**
     * Comparing these amounts as Strings gives text order, not numeric order: "10".compareTo("9")
     * is negative. Parse them, for example with Integer.parseInt or new BigDecimal, before
     * comparing or subtracting.
     */
    private String min_price;
    private String sub_price;
    private String discount;
    private String expire_type;
    private String expire_day;
    private String begin_time;
    private String end_time;
    private String addtime;
    /**
     * is_delete is kept as text and nothing in this class filters on it, so callers must check it
     * themselves.
     */
    private String is_delete;
    private String goods_id;
    private String name;
    private String status;
    private String num;
    private String stock_num;

    /**
     * The ishave accessors appear before the field's declaration, which Java allows because
     * methods may use instance fields declared anywhere in the class.
     */
    public int getIshave() {
        return ishave;
    }

    public void setIshave(int ishave) {
        this.ishave = ishave;
    }

    private String goods_num;
    /**
     * ishave is the only primitive field, so it defaults to 0 rather than null and needs no null
     * check.
     */
    private int ishave;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setSub_price(String sub_price) {
        this.sub_price = sub_price;
    }

    public String getSub_price() {
        return sub_price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setExpire_type(String expire_type) {
        this.expire_type = expire_type;
    }

    public String getExpire_type() {
        return expire_type;
    }

    public void setExpire_day(String expire_day) {
        this.expire_day = expire_day;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_num() {
        return goods_num;
    }


    /**
     * Prints the eighteen String fields in declaration order, each in single quotes with null
     * shown as 'null'. ishave is not part of the text, so two instances that differ only in ishave
     * print identically.
     */
    @Override
    public String toString() {
        return "CouponList{" +
                "id='" + id + '\'' +
                ", description='" + description + '\'' +
                ", type='" + type + '\'' +
                ", min_price='" + min_price + '\'' +
                ", sub_price='" + sub_price + '\'' +
                ", discount='" + discount + '\'' +
                ", expire_type='" + expire_type + '\'' +
                ", expire_day='" + expire_day + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", addtime='" + addtime + '\'' +
                ", is_delete='" + is_delete + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", num='" + num + '\'' +
                ", stock_num='" + stock_num + '\'' +
                ", goods_num='" + goods_num + '\'' +
                '}';
    }
}
