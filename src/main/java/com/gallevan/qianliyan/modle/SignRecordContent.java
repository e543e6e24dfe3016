/*
 * Holds a single date String with a getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class SignRecordContent {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
