/*
 * Wraps a list of Result entries under one result field. Each entry carries an id, a banner and a
 * name as strings.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class LaXinAllModle {
    /**
     * Null until set, which is a different case from an empty list, so callers iterating it must
     * check for both.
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
        private String banner;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
