/*
 * Groups a business string with a list of Offer_list entries, each an id, name and
 * build_offer_type kept as Strings. The list is held only by reference: the getter returns the
 * stored list itself, and it is null until set.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class RegionPrice {
    private String business;
    private List<Offer_list> offer_list;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public List<Offer_list> getOffer_list() {
        return offer_list;
    }

    public void setOffer_list(List<Offer_list> offer_list) {
        this.offer_list = offer_list;
    }

    /**
     * Static nested, so entries can be created on their own; build_offer_type is raw text and
     * nothing here restricts its values.
     */
    public static class Offer_list {
        private String id;
        private String name;
        private String build_offer_type;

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

        public String getBuild_offer_type() {
            return build_offer_type;
        }

        public void setBuild_offer_type(String build_offer_type) {
            this.build_offer_type = build_offer_type;
        }
    }
}
