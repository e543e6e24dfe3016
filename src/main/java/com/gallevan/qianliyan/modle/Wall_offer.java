/*
 * Pairs a wall_offer value with a price_offer value, both strings with accessors.
 */
package com.gallevan.qianliyan.modle;

/**
 * wall_offer与选择的墙面明细
 */
public class Wall_offer {

    /**
     * Package access lets classes in this package bypass the setters.
     */
    String wall_offer;
    String price_offer;

    public String getPrice_offer() {
        return price_offer;
    }

    public void setPrice_offer(String price_offer) {
        this.price_offer = price_offer;
    }

    public String getWall_offer() {
        return wall_offer;
    }

    public void setWall_offer(String wall_offer) {
        this.wall_offer = wall_offer;
    }

}
