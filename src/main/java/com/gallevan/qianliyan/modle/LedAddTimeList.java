/*
 * Wraps a list of LedAddTime entries, read and written through getList and setList, whose names
 * differ from the field led_price_list.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class LedAddTimeList {

    private List<LedAddTime> led_price_list;

    @Override
    public String toString() {
        return "LedAddTimeList{" +
                "led_price_list=" + led_price_list +
                '}';
    }

    public List<LedAddTime> getList() {
        return led_price_list;
    }

    public void setList(List<LedAddTime> list) {
        this.led_price_list = list;
    }
}
