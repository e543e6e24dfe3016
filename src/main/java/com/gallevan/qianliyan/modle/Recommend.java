/*
 * Carries a browsing-record summary: two counters kept as Strings and the list of entries. They
 * are read and written through plain accessors, and toString is provided for logging.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

/**
 * 我的推荐数据数据
 * @Package com.gallevan.qianliyan.modle
 */
public class Recommend {
    private String count_all;//总浏览记录
    private String count_today;//今天浏览记录
    private List<RecommendList> recommend_list;//  浏览记录列表

    /**
     * Builds the text by string concatenation, so a null counter or a null list prints as the word
     * null. A non-null list adds whatever its own toString returns.
     */
    @Override
    public String toString() {
        return "Recommend{" +
                "count_all='" + count_all + '\'' +
                ", count_today='" + count_today + '\'' +
                ", recommend_list=" + recommend_list +
                '}';
    }

    public String getCount_all() {
        return count_all;
    }

    public void setCount_all(String count_all) {
        this.count_all = count_all;
    }

    public String getCount_today() {
        return count_today;
    }

    public void setCount_today(String count_today) {
        this.count_today = count_today;
    }

    public List<RecommendList> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendList> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
