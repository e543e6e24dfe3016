/*
 * Bundles a company, a wall and a list of offers into one Serializable object, whose getters and
 * setters store and return each part by reference without copying. The three nested classes are
 * inner, not static, so every Company, Wall or Offer instance is bound to an enclosing
 * WallCaseDetail. Ordinary code creates one as detail.new Company(), and Java serialization writes
 * that enclosing object along with it. Nothing links the parts to each other, and the offer list
 * may be null, empty or hold duplicates.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Groups one company, one wall and its offers. Inside this class the name Wall means the nested
 * class below, not com.gallevan.qianliyan.modle.Wall. So getWall and setWall use the version with
 * address and coordinates, which has no status fields.
 */
public class WallCaseDetail implements Serializable {

    /**
     * All three fields start null, so a caller has to check getCompany, getWall and getOffer
     * before use; a null offer list and an empty one are distinct states.
     */
    private Company company;
    private Wall wall;
    /**
     * Offers keep whatever order the caller's List has; nothing here sorts them by time or price.
     */
    private List<Offer> offer;

    public List<Offer> getOffer() {
        return offer;
    }

    /**
     * Stores the caller's list itself, so adding to or removing from that list afterwards changes
     * what getOffer returns.
     */
    public void setOffer(List<Offer> offer) {
        this.offer = offer;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Wall getWall() {
        return wall;
    }

    public void setWall(Wall wall) {
        this.wall = wall;
    }

    /**
     * Holds two text fields with plain accessors; as an inner class it also keeps a hidden
     * reference to the WallCaseDetail it was created from.
     */
    public class Company implements Serializable {
        private String ads_company_name;
        private String ads_company_info;

        @Override
        public String toString() {
            return "Company{" +
                    "ads_company_name='" + ads_company_name + '\'' +
                    ", ads_company_info='" + ads_company_info + '\'' +
                    '}';
        }

        public String getAds_company_name() {
            return ads_company_name;
        }

        public void setAds_company_name(String ads_company_name) {
            this.ads_company_name = ads_company_name;
        }

        public String getAds_company_info() {
            return ads_company_info;
        }

        public void setAds_company_info(String ads_company_info) {
            this.ads_company_info = ads_company_info;
        }
    }

    public class Wall implements Serializable {

   /* wall_address	广告位地址
    wall_longitude	经度
    wall_latitude	纬度
    wall_forests	广告位编号*/
        private String wall_address;
        /**
         * Coordinates are Strings, so any numeric use needs parsing first, and a malformed value
         * is stored unchecked.
         */
        private String wall_longitude;
        private String wall_latitude;
        private String wall_forests;


        /**
         * Prints all four fields in single quotes, with an unset one shown as 'null'.
         */
        @Override
        public String toString() {
            return "Wall{" +
                    "wall_address='" + wall_address + '\'' +
                    ", wall_longitude='" + wall_longitude + '\'' +
                    ", wall_latitude='" + wall_latitude + '\'' +
                    ", wall_forests='" + wall_forests + '\'' +
                    '}';
        }

        public String getWall_address() {
            return wall_address;
        }

        public void setWall_address(String wall_address) {
            this.wall_address = wall_address;
        }

        public String getWall_longitude() {
            return wall_longitude;
        }

        public void setWall_longitude(String wall_longitude) {
            this.wall_longitude = wall_longitude;
        }

        public String getWall_latitude() {
            return wall_latitude;
        }

        public void setWall_latitude(String wall_latitude) {
            this.wall_latitude = wall_latitude;
        }

        public String getWall_forests() {
            return wall_forests;
        }

        public void setWall_forests(String wall_forests) {
            this.wall_forests = wall_forests;
        }
    }

    /**
     * Holds the same six fields as the top-level WallCase, minus its id, with the same names and
     * types.
     */
    public class Offer implements Serializable {

        private String demand_order_id;
        private String create_time;
        private String order_state;
        private String address;
        /**
         * As a primitive int, order_price reads 0 until set and cannot be null, unlike the other
         * Offer fields.
         */
        private int order_price;
        private String end_time;

        /**
         * Prints order_price without quotes and every other field inside them.
         */
        @Override
        public String toString() {
            return "Offer{" +
                    "demand_order_id='" + demand_order_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", order_state='" + order_state + '\'' +
                    ", address='" + address + '\'' +
                    ", order_price=" + order_price +
                    ", end_time='" + end_time + '\'' +
                    '}';
        }

        public String getDemand_order_id() {
            return demand_order_id;
        }

        public void setDemand_order_id(String demand_order_id) {
            this.demand_order_id = demand_order_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getOrder_price() {
            return order_price;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

}
