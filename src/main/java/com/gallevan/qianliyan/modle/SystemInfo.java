/*
 * Holds code, time and create_time as Strings with plain accessors; both time fields are unparsed
 * text with no format checked, and unset fields read as null.
 */
package com.gallevan.qianliyan.modle;

public class SystemInfo {
    private String code;
    private String time;
    private String create_time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
