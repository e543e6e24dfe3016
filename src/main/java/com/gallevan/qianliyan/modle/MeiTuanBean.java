/*
 * Wraps a city_list of City_list entries with one getter and one setter. toString prints the list,
 * or "null" if it was never set.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class MeiTuanBean {

    private List<City_list> city_list;

    @Override
    public String toString() {
        return "MeiTuanBean{" +
                "city_list=" + city_list +
                '}';
    }

    public List<City_list> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<City_list> city_list) {
        this.city_list = city_list;
    }
}
