/*
 * Groups a list of walls with one company record, each kept as a non-static inner class. Because
 * Wall and Company are inner classes, every instance holds a hidden reference to the
 * WorkCaseDetail that created it and must be made as outer.new Wall(); serializing a Wall also
 * writes out that enclosing object.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 墙面列表
 */
public class WorkCaseDetail implements Serializable {

    private List<Wall> wall;
    private Company company;

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing entries changes
     * this object; it is null until setWall is called.
     */
    public List<Wall> getWall() {
        return wall;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through getWall.
     */
    public void setWall(List<Wall> wall) {
        this.wall = wall;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public class Wall implements Serializable {
        @Override
        public String toString() {
            // Prints id, address, coordinates and attachment; unset values print as null.
            return "Wall{" +
                    "id='" + id + '\'' +
                    ", wall_address='" + wall_address + '\'' +
                    ", wall_longitude='" + wall_longitude + '\'' +
                    ", wall_latitude='" + wall_latitude + '\'' +
                    ", wall_attach_file='" + wall_attach_file + '\'' +
                    '}';
        }

        private String id;
        private String wall_address;
        private String wall_longitude;
        private String wall_latitude;
        private String wall_attach_file;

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

        public String getWall_attach_file() {
            return wall_attach_file;
        }

        public void setWall_attach_file(String wall_attach_file) {
            this.wall_attach_file = wall_attach_file;
        }
    }

    /**
     * Company has no toString of its own, so printing it, or printing the outer object, which also
     * lacks one, shows only the class name and hash.
     */
    public class Company implements Serializable {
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

        private String ads_company_name;
        private String ads_company_info;
    }
}
