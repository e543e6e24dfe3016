/*
 * Sorts City_list entries by their city_letter text, with the "#" group after every other group.
 */
package com.gallevan.qianliyan.implement;

import com.gallevan.qianliyan.modle.City_list;

import java.util.Comparator;

public class PinyinComparator implements Comparator<City_list> {

    @Override
    public int compare(City_list o1, City_list o2) {
        // 按首字母排序，"#" 排在最后
        if (o2.getCity_letter().equals("#") && !o1.getCity_letter().equals("#")) {
            return -1;
        } else if (o1.getCity_letter().equals("#") && !o2.getCity_letter().equals("#")) {
            return 1;
        }
        return o1.getCity_letter().compareTo(o2.getCity_letter());
    }
}
