/*
 * Pairs a date String with a list of SignRecordNew entries; the list is returned by reference and
 * is null until set.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class SignData {
    private String date;
    private List<SignRecordNew> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SignRecordNew> getList() {
        return list;
    }

    public void setList(List<SignRecordNew> list) {
        this.list = list;
    }
}
