/*
 * Carries one text field, andrion_link, read and written through a plain getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class Version {

    private String andrion_link;

    public String getAndrion_link() {
        return andrion_link;
    }

    public void setAndrion_link(String andrion_link) {
        this.andrion_link = andrion_link;
    }
}
