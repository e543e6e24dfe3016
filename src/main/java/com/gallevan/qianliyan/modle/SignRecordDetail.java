/*
 * Holds date, time, address, content and pic as five Strings with plain accessors. date and time
 * are separate unparsed texts, so joining them into one moment is left to the caller, and unset
 * fields read as null.
 */
package com.gallevan.qianliyan.modle;

public class SignRecordDetail {
    private String date;
    private String time;
    private String address;
    private String content;
    private String pic;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
