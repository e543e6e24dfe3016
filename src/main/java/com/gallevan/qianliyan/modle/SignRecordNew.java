/*
 * Holds id, time and content as Strings with plain accessors; time is unparsed text and any unset
 * field reads as null.
 */
package com.gallevan.qianliyan.modle;

public class SignRecordNew {
    private String id;
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
