/*
 * Holds one String image with a getter and setter.
 */
package com.gallevan.qianliyan.modle;

public class Pic1 {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
