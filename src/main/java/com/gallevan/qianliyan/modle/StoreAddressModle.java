/*
 * Holds disname, address, phone and dis as Strings with plain accessors. dis is text, not a
 * number, so ordering entries by it needs parsing first; nothing is checked and unset fields read
 * as null.
 */
package com.gallevan.qianliyan.modle;

public class StoreAddressModle {
    private String disname;
    private String address;
    private String phone;
    private String dis;

    public String getDisname() {
        return disname;
    }

    public void setDisname(String disname) {
        this.disname = disname;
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

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }
}
