/*
 * Pairs an id with content text as two plain strings, both null until set and never checked.
 */
package com.gallevan.qianliyan.modle;

public class GoodsComment {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
