/*
 * Wraps a single String images value with a getter, a setter and a toString that prints it in
 * single quotes.
 */
package com.gallevan.qianliyan.modle;

public class Image {
    private String images;

    @Override
    public String toString() {
        return "Image{" +
                "images='" + images + '\'' +
                '}';
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
