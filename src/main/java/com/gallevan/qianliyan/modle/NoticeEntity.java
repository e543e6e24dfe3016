/*
 * Wraps a list of Result entries, each with nickname, time, customer_name, new_upload_money and
 * new_user_account strings. The list is held by reference and is null until setResult runs.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class NoticeEntity {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Being static, entries can be built alone. new_upload_money is text, so summing entries means
     * parsing each value and handling null.
     */
    public static class Result {
        private String nickname;
        private String time;
        private String customer_name;
        private String new_upload_money;
        /**
         * Stored as given, with no format check.
         */
        private String new_user_account;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getNew_upload_money() {
            return new_upload_money;
        }

        public void setNew_upload_money(String new_upload_money) {
            this.new_upload_money = new_upload_money;
        }

        public String getNew_user_account() {
            return new_user_account;
        }

        public void setNew_user_account(String new_user_account) {
            this.new_user_account = new_user_account;
        }
    }
}
