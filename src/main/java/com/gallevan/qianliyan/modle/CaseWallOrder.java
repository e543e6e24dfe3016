/*
 * Groups an order record, a company record and a list of wall records under one object, alongside
 * String fields for a count, a price and build_order. The three nested types are inner
 * (non-static) classes, so each of their instances is bound to an enclosing CaseWallOrder. Data
 * enters only through setters, and getters hand back the same references, so a list obtained from
 * getWall_info and then changed also changes this object's list.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Combines one order, one company and a list of walls. Like its nested classes, this outer class
 * implements Serializable. monitor_num and price are Strings, so arithmetic on them needs
 * parsing first.
 */
public class CaseWallOrder implements Serializable {
    /**
     * order_info, company_info and wall_info start null, so code that reads wall_info must handle
     * a null list as well as an empty one before iterating.
     */
    private Order_info order_info;
    private Company_info company_info;
    private List<Wall_info> wall_info;
    private String monitor_num;
    private String price;
    private String build_order;

    /**
     * Each nested object is printed through its own toString. Wall_info overrides it, but
     * Order_info and Company_info do not, so those two appear as their class name followed by @
     * and a hex hash code. A standard List prints its elements in brackets, for example
     * wall_info=[Wall_info{...}, Wall_info{...}], and a null list prints as wall_info=null.
     */
    @Override
    public String toString() {
        return "CaseWallOrder{" +
                "order_info=" + order_info +
                ", company_info=" + company_info +
                ", wall_info=" + wall_info +
                ", monitor_num='" + monitor_num + '\'' +
                ", price='" + price + '\'' +
                ", build_order='" + build_order + '\'' +
                '}';
    }

    public String getBuild_order() {
        return build_order;
    }

    public void setBuild_order(String build_order) {
        this.build_order = build_order;
    }

    public Order_info getOrder_info() {
        return order_info;
    }

    public void setOrder_info(Order_info order_info) {
        this.order_info = order_info;
    }

    public Company_info getCompany_info() {
        return company_info;
    }

    public void setCompany_info(Company_info company_info) {
        this.company_info = company_info;
    }

    public List<Wall_info> getWall_info() {
        return wall_info;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes to that list show up
     * here.
     */
    public void setWall_info(List<Wall_info> wall_info) {
        this.wall_info = wall_info;
    }

    public String getMonitor_num() {
        return monitor_num;
    }

    public void setMonitor_num(String monitor_num) {
        this.monitor_num = monitor_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Being an inner class, Order_info can only be created from an existing outer instance, as in
     * outer.new Order_info(); serializing it also serializes that outer CaseWallOrder through the
     * hidden reference to it.
     */
    public class Order_info implements Serializable {
        private String id;
        private String order_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Has only two String fields and is a different type from EyeDetail.Company_info despite the
     * matching name; instances of one cannot be assigned to the other.
     */
    public class Company_info implements Serializable {
        private String ads_company_name;
        private String ads_company_info;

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

    public class Wall_info implements Serializable {
        /**
         * Prints seven fields in this order: id, wall_address, wall_longitude, wall_latitude,
         * state, m_number and wall_attach_file. Declaring it before the fields is allowed in Java.
         */
        @Override
        public String toString() {
            return "Wall_info{" +
                    "id='" + id + '\'' +
                    ", wall_address='" + wall_address + '\'' +
                    ", wall_longitude='" + wall_longitude + '\'' +
                    ", wall_latitude='" + wall_latitude + '\'' +
                    ", state='" + state + '\'' +
                    ", m_number='" + m_number + '\'' +
                    ", wall_attach_file='" + wall_attach_file + '\'' +
                    '}';
        }

        private String wall_attach_file;
        private String id;
        private String wall_address;
        /**
         * wall_longitude and wall_latitude are Strings, so any numeric use must parse them first,
         * for example with Double.parseDouble, which throws NumberFormatException on empty or
         * malformed text.
         */
        private String wall_longitude;
        private String wall_latitude;
        /**
         * state is free text; no set of allowed values is enforced here.
         */
        private String state;
        private String m_number;
        private String wall_number;
        private String wall_user_id;
        private String wall_province;
        private String wall_city;
        private String wall_county;
        private String wall_town;
        private String wall_add_time;
        private String wall_update_time;
        private String wall_height;
        private String wall_width;
        private String wall_type;
        private String wall_scene;
        private String wall_forests;
        private String wall_is_check;
        private String wall_isuse;
        private String wall_price;
        private String wall_area;
        private String wall_is_del;
        private String customer_id;
        private String wall_idcard;
        private String wall_describe;

        public String getM_number() {
            return m_number;
        }

        public void setM_number(String m_number) {
            this.m_number = m_number;
        }

        public String getWall_attach_file() {
            return wall_attach_file;
        }

        public void setWall_attach_file(String wall_attach_file) {
            this.wall_attach_file = wall_attach_file;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
