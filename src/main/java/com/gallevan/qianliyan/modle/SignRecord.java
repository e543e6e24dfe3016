/*
 * Holds one day's clock-in and clock-out record as Strings with plain accessors. It implements
 * Serializable so that Java serialization can write the whole record, and every field it holds is
 * a String, which is itself serializable.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

/**
 * 签到详情
 * @Package com.gallevan.qianliyan.modle
 */
public class SignRecord implements Serializable{
    private  String admin_clock ;//id
    private String ads_user_id;//	管理员id
    private  String date ;//当前系统日期
    private String time1;//上班 签到时间
    private String address1;//上班 签到地址
    /**
     * Starts as "1", which the comment beside it gives as not late, so a record built without an
     * explicit clock-in status reads as on time.
     */
    private String on_late = "1";//上班 迟到 0是 1不是
    private String time2 ;//下班 签到时间
    private String address2;//下班 签到地址
    /**
     * Uses a different code pair from on_late: here "2" is the not-late default and "1" means
     * late. A check written for on_late, such as comparing with "0", would never match this field.
     */
    private String down_late="2" ;//下班 迟到 1是 2不是

    public String getAdmin_clock() {
        return admin_clock;
    }

    public void setAdmin_clock(String admin_clock) {
        this.admin_clock = admin_clock;
    }

    public String getAds_user_id() {
        return ads_user_id;
    }

    public void setAds_user_id(String ads_user_id) {
        this.ads_user_id = ads_user_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getOn_late() {
        return on_late;
    }

    public void setOn_late(String on_late) {
        this.on_late = on_late;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getDown_late() {
        return down_late;
    }

    public void setDown_late(String down_late) {
        this.down_late = down_late;
    }

    /**
     * Concatenation prints null times or addresses as the word null. For example, a record with no
     * clock-out yet shows time2='null' and address2='null', while the late flags still show their
     * defaults.
     */
    @Override
    public String toString() {
        return "SignRecord{" +
                "admin_clock='" + admin_clock + '\'' +
                ", ads_user_id='" + ads_user_id + '\'' +
                ", date='" + date + '\'' +
                ", time1='" + time1 + '\'' +
                ", address1='" + address1 + '\'' +
                ", on_late='" + on_late + '\'' +
                ", time2='" + time2 + '\'' +
                ", address2='" + address2 + '\'' +
                ", down_late='" + down_late + '\'' +
                '}';
    }
}
