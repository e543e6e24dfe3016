/*
 * Holds a business's id and name as strings behind getters and setters.
 */
package com.gallevan.qianliyan.modle;

public class Work_business {
    /**
     * Both fields stay null until their setters are called.
     */
    private String id;
    private String business_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }
}
