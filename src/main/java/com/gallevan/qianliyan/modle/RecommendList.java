/*
 * Holds a single entry of three Strings, account, add_time and logo, rather than a list; add_time
 * stays unparsed text and unset fields are null.
 */
package com.gallevan.qianliyan.modle;

public class RecommendList {
    private String account;
    private String add_time;
    private String logo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
