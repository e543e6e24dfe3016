/*
 * Holds an id and two status strings, each read and written through its own accessor.
 */
package com.gallevan.qianliyan.modle;

public class AdsIsShop {
    private String id;
    /**
     * Kept as text, not as a boolean or number, so callers compare or parse it themselves.
     */
    private String issub;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssub() {
        return issub;
    }

    public void setIssub(String issub) {
        this.issub = issub;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
