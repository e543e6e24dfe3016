/*
 * Holds one LED price entry as eight text fields with paired accessors and no toString. The field
 * comments give meanings and units, but nothing here parses or checks the values.
 */
package com.gallevan.qianliyan.modle;

public class LedAddTime {

    private String id;
    private String led_user_id;
    private String led_name;            // led屏幕名称
    private String led_price;           // LED时长单价(元/h)
    private String led_frequency;       // LED频次/次数
    /**
     * A fraction such as "0.05" stays text, so parse it before using it in any price calculation,
     * for example new BigDecimal("0.05"). No method here computes a discounted price.
     */
    private String led_discount;        // LED折扣(0.05)
    private String led_add_time;       // 时间
    /**
     * A string flag, so checks compare text with equals. This class does not fix which values
     * count as valid.
     */
    private String price_state;        // 是否有效

    public String getLed_add_time() {
        return led_add_time;
    }

    public void setLed_add_time(String led_add_time) {
        this.led_add_time = led_add_time;
    }

    public String getPrice_state() {
        return price_state;
    }

    public void setPrice_state(String price_state) {
        this.price_state = price_state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLed_user_id() {
        return led_user_id;
    }

    public void setLed_user_id(String led_user_id) {
        this.led_user_id = led_user_id;
    }

    public String getLed_name() {
        return led_name;
    }

    public void setLed_name(String led_name) {
        this.led_name = led_name;
    }

    public String getLed_price() {
        return led_price;
    }

    public void setLed_price(String led_price) {
        this.led_price = led_price;
    }

    public String getLed_frequency() {
        return led_frequency;
    }

    public void setLed_frequency(String led_frequency) {
        this.led_frequency = led_frequency;
    }

    public String getLed_discount() {
        return led_discount;
    }

    public void setLed_discount(String led_discount) {
        this.led_discount = led_discount;
    }
}
