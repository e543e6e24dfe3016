/*
 * Holds an id, contents text, two time strings and an is_read value, all independent strings.
 */
package com.gallevan.qianliyan.modle;

public class MyInfo {
    private String id;
    private String contents;
    private String time;
    /**
     * Separate from time and never derived from it; either may be set without the other.
     */
    private String create_time1;
    /**
     * A flag held as text; readers compare it as a string and must allow for null.
     */
    private String is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreate_time1() {
        return create_time1;
    }

    public void setCreate_time1(String create_time1) {
        this.create_time1 = create_time1;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
