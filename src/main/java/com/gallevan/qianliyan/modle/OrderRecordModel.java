/*
 * Holds four String fields, id, name, num and time, with getters and setters. Nothing is
 * converted: num and time stay text, so arithmetic or sorting on them needs parsing, and unset
 * fields read as null.
 */
package com.gallevan.qianliyan.modle;

public class OrderRecordModel {
    private String id;
    private String name;
    private String num;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
