/*
 * Serializable pair of a wall record and a build record, each a nested class of String fields with
 * getters and setters.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

public class AdsListCase implements Serializable{
    /**
     * Public fields, reachable directly and through accessors; the name wall is both this field
     * and the nested type, and Java picks the type in type positions and the field in expressions.
     */
    public wall wall;
    public build build;

    public wall getWall() {
        return wall;
    }

    public void setWall(wall wall) {
        this.wall = wall;
    }

    /**
     * Named getBuilds and setBuilds, so bean-style tools see a property called builds even though
     * the field is build.
     */
    public build getBuilds() {
        return build;
    }

    public void setBuilds(build build) {
        this.build = build;
    }

    /**
     * Non-static inner class: serializing a build also serializes its enclosing AdsListCase
     * through the hidden outer reference, which works because AdsListCase is Serializable too.
     */
    public class build implements Serializable{
        private String id;
        private String build_picture;//原始图片
        private String build_picture_1;//生成图
        private String build_number;//楼幕编号
        private String monitor_point;//监控点
        private String update_time;//生成时间
        private String monitor_point1;//监控点1
        private String monitor_point2;//监控点2
        private String video;//预览视频

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuild_picture() {
            return build_picture;
        }

        public void setBuild_picture(String build_picture) {
            this.build_picture = build_picture;
        }

        public String getBuild_picture_1() {
            return build_picture_1;
        }

        public void setBuild_picture_1(String build_picture_1) {
            this.build_picture_1 = build_picture_1;
        }

        public String getBuild_number() {
            return build_number;
        }

        public void setBuild_number(String build_number) {
            this.build_number = build_number;
        }

        public String getMonitor_point() {
            return monitor_point;
        }

        public void setMonitor_point(String monitor_point) {
            this.monitor_point = monitor_point;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getMonitor_point1() {
            return monitor_point1;
        }

        public void setMonitor_point1(String monitor_point1) {
            this.monitor_point1 = monitor_point1;
        }

        public String getMonitor_point2() {
            return monitor_point2;
        }

        public void setMonitor_point2(String monitor_point2) {
            this.monitor_point2 = monitor_point2;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
    /**
     * Same kind of inner class as build; its five fields match the first five of
     * AdsDeteilModle.Wall, without the number or added time.
     */
    public class wall implements Serializable{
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

        public String getWall_attach_file() {
            return wall_attach_file;
        }

        public void setWall_attach_file(String wall_attach_file) {
            this.wall_attach_file = wall_attach_file;
        }

        public String getWall_latitude() {
            return wall_latitude;
        }

        public void setWall_latitude(String wall_latitude) {
            this.wall_latitude = wall_latitude;
        }

        public String getWall_longitude() {
            return wall_longitude;
        }

        public void setWall_longitude(String wall_longitude) {
            this.wall_longitude = wall_longitude;
        }
    }
}
