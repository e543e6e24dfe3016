/*
 * Pairs a count string with a list of Wall records, each holding an id, an address, coordinates,
 * an attached file, a number and an added time, all as Strings.
 */
package com.gallevan.qianliyan.modle;

import java.util.List;

public class AdsDeteilModle {
    /**
     * Set on its own; nothing here keeps it equal to the size of wall, so the two can disagree.
     */
    private String count;
    /**
     * Null until setWall is called; the getter returns the stored list itself, so changes made
     * through it change this object.
     */
    private List<Wall> wall;

    public List<Wall> getWall() {
        return wall;
    }

    public void setWall(List<Wall> wall) {
        this.wall = wall;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Wall is a non-static inner class, so each instance is bound to an enclosing AdsDeteilModle
     * and cannot be created without one.
     */
    public class Wall{
        private String id;
        private String wall_address;
        private String wall_longitude;
        private String wall_latitude;
        private String wall_attach_file;
        private String wall_number;
        private String wall_add_time;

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

        public String getWall_number() {
            return wall_number;
        }

        public void setWall_number(String wall_number) {
            this.wall_number = wall_number;
        }

        public String getWall_add_time() {
            return wall_add_time;
        }

        public void setWall_add_time(String wall_add_time) {
            this.wall_add_time = wall_add_time;
        }
    }
}
