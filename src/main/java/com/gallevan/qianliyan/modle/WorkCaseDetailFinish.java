/*
 * Holds the detail view of a finished work case: its walls, company, rejection records and a build
 * state, plus the values reject_flex, pipi and dandan. Wall, Company, Reject and Build_state are
 * non-static inner classes, so each instance keeps a hidden reference to the WorkCaseDetailFinish
 * that created it, must be built as outer.new Reject() and the like, and carries that outer object
 * along when serialized. The outer toString embeds the toString of each nested list and object, so
 * changing what an inner class prints also changes the outer output.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 墙面列表
 * 已完成的详情
 */
public class WorkCaseDetailFinish implements Serializable {

    public String getReject_flex() {
        return reject_flex;
    }

    public void setReject_flex(String reject_flex) {
        this.reject_flex = reject_flex;
    }

    /**
     * Stored as text rather than a boolean, so readers compare its string value; it is null when
     * unset.
     */
    private String reject_flex;//是否隐藏驳回查看按钮

    public int getPipi() {
        return pipi;
    }

    public void setPipi(int pipi) {
        this.pipi = pipi;
    }

    /**
     * pipi is a primitive int, so it starts at 0 rather than null and cannot express an absent
     * value.
     */
    private int pipi;

    public String getDandan() {
        return dandan;
    }

    public void setDandan(String dandan) {
        this.dandan = dandan;
    }

    private String dandan;


    /**
     * The wall and reject lists are stored and returned by reference without copying, so edits
     * made through a getter change this object.
     */
    private List<Wall> wall;

    public List<Wall> getWall() {
        return wall;
    }

    public void setWall(List<Wall> wall) {
        this.wall = wall;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    private Company company;

    public List<Reject> getReject() {
        return reject;
    }

    public void setReject(List<Reject> reject) {
        this.reject = reject;
    }

    /**
     * Null until set; toString then prints reject=null instead of failing.
     */
    private List<Reject> reject;

    public Build_state getBuild_state() {
        return build_state;
    }

    public void setBuild_state(Build_state build_state) {
        this.build_state = build_state;
    }

    /**
     * This field holds a Build_state object, while Build_state itself has a String field of the
     * same name; inside that inner class the name refers to its own String.
     */
    private Build_state build_state;

    @Override
    public String toString() {
        // Concatenation calls toString on wall, company, reject and build_state when they are not
        // null, so for a standard list the text reads like wall=[Wall{...}, Wall{...}]; a null
        // member prints as null.
        return "WorkCaseDetailFinish{" +
                "wall=" + wall +
                ", company=" + company +
                ", dandan='" + dandan + '\'' +
                ", pipi=" + pipi +
                ", reject_flex='" + reject_flex + '\'' +
                ", reject=" + reject +
                ", build_state=" + build_state +
                '}';
    }

    public class Wall implements Serializable {
        private String b_number;



        @Override
        public String toString() {
            // Prints ten fields; b_number, monitor_point, create_time, monitor_address,
            // build_number and build_video are held but not printed, and state prints as a bare
            // number without quotes.
            return "Wall{" +
                    "id='" + id + '\'' +
                    ", wall_address='" + wall_address + '\'' +
                    ", wall_longitude='" + wall_longitude + '\'' +
                    ", wall_latitude='" + wall_latitude + '\'' +
                    ", wall_attach_file='" + wall_attach_file + '\'' +
                    ", wall_account='" + wall_account + '\'' +
                    ", state=" + state +
                    ", pic='" + pic + '\'' +
                    ", pic_1='" + pic_1 + '\'' +
                    ", monitor_sta='" + monitor_sta + '\'' +
                    '}';
        }

        private String id;
        /**
         * monitor_point, create_time and monitor_address appear both here and in Build_state; the
         * two copies are independent, and nothing here keeps them in step.
         */
        private String monitor_point;

        public String getMonitor_point() {
            return monitor_point;
        }

        public void setMonitor_point(String monitor_point) {
            this.monitor_point = monitor_point;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        private String create_time;
        private String monitor_address;

        public String getMonitor_address() {
            return monitor_address;
        }

        public void setMonitor_address(String monitor_address) {
            this.monitor_address = monitor_address;
        }

        private String wall_address;
        private String wall_longitude;

        public String getB_number() {
            return b_number;
        }

        public void setB_number(String b_number) {
            this.b_number = b_number;
        }

        private String build_number;

        public String getBuild_number() {
            return build_number;
        }

        public void setBuild_number(String build_number) {
            this.build_number = build_number;
        }


        public String getBuild_video() {
            return build_video;
        }

        public void setBuild_video(String build_video) {
            this.build_video = build_video;
        }

        /**
         * build_video is plain text with no format check.
         */
        private String build_video;


        private String wall_latitude;

        public String getWall_attach_file() {
            return wall_attach_file;
        }

        public void setWall_attach_file(String wall_attach_file) {
            this.wall_attach_file = wall_attach_file;
        }

        private String wall_attach_file;
        private String wall_account;
        /**
         * state is an int, so an unset wall reports 0, which a reader cannot tell apart from a
         * real 0.
         */
        private int state;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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


        public String getWall_account() {
            return wall_account;
        }

        public void setWall_account(String wall_account) {
            this.wall_account = wall_account;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        private String pic;

        public String getPic_1() {
            return pic_1;
        }

        public void setPic_1(String pic_1) {
            this.pic_1 = pic_1;
        }

        /**
         * pic and pic_1 are two separate picture values, each with its own accessors; neither
         * falls back to the other.
         */
        private String pic_1;

        public String getMonitor_sta() {
            return monitor_sta;
        }

        public void setMonitor_sta(String monitor_sta) {
            this.monitor_sta = monitor_sta;
        }

        /**
         * monitor_sta is text, kept apart from the int state field; the two are never reconciled
         * here.
         */
        private String monitor_sta;
    }

    public class Company implements Serializable {
        @Override
        public String toString() {
            // This Company has its own toString, so the outer text shows name and info instead of
            // a class name and hash.
            return "Company{" +
                    "ads_company_name='" + ads_company_name + '\'' +
                    ", ads_company_info='" + ads_company_info + '\'' +
                    '}';
        }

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

    public class Reject implements Serializable {
        private String id;

        @Override
        public String toString() {
            // Prints all four Reject fields; null values appear as null.
            return "Reject{" +
                    "id='" + id + '\'' +
                    ", reject_info='" + reject_info + '\'' +
                    ", build_monitor_id='" + build_monitor_id + '\'' +
                    ", build_monitor_address='" + build_monitor_address + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String reject_info;
        private String build_monitor_id;
        /**
         * build_monitor_id and build_monitor_address are stored as given; nothing here looks up a
         * monitor by the id.
         */
        private String build_monitor_address;

        public String getReject_info() {
            return reject_info;
        }

        public void setReject_info(String reject_info) {
            this.reject_info = reject_info;
        }

        public String getBuild_monitor_id() {
            return build_monitor_id;
        }

        public void setBuild_monitor_id(String build_monitor_id) {
            this.build_monitor_id = build_monitor_id;
        }

        public String getBuild_monitor_address() {
            return build_monitor_address;
        }

        public void setBuild_monitor_address(String build_monitor_address) {
            this.build_monitor_address = build_monitor_address;
        }
    }

    public class Build_state implements Serializable {
        private String monitor_address;
        private String monitor_point;
        private String create_time;
        /**
         * is_video is text, so a reader compares its string value rather than reading a boolean.
         */
        private String is_video;

        public String getMonitor_address() {
            return monitor_address;
        }

        public void setMonitor_address(String monitor_address) {
            this.monitor_address = monitor_address;
        }

        public String getMonitor_point() {
            return monitor_point;
        }

        public void setMonitor_point(String monitor_point) {
            this.monitor_point = monitor_point;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        @Override
        public String toString() {
            // Prints all six fields, starting with build_status and build_state, which are
            // declared last.
            return "Build_state{" +
                    "build_status='" + build_status + '\'' +
                    ", build_state='" + build_state + '\'' +
                    ", is_video='" + is_video + '\'' +
                    ", monitor_address='" + monitor_address + '\'' +
                    ", monitor_point='" + monitor_point + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }

        public String getBuild_state() {
            return build_state;
        }

        public void setBuild_state(String build_state) {
            this.build_state = build_state;
        }

        public String getBuild_status() {
            return build_status;
        }

        public void setBuild_status(String build_status) {
            this.build_status = build_status;
        }

        /**
         * build_status and build_state are two separate strings; neither is derived from the
         * other.
         */
        private String build_status;
        private String build_state;
    }

}
