/*
 * Holds a monitor's profile as six text fields with paired accessors and a toString. Every value
 * is stored and returned unchanged, with no validation.
 */
package com.gallevan.qianliyan.modle;

public class MonintorInfo {

    private String id;
    private String monitor_nickname;
    /**
     * The birthday stays a string in whatever format was set. Parse it with a fixed pattern before
     * computing ages or comparing dates.
     */
    private String monitor_birthday;
    private String monitor_idcard;
    /**
     * A text code whose allowed values are not fixed here, so compare it with equals rather than
     * ==.
     */
    private String monitor_sex;
    private String monitor_logo;

    /**
     * Prints all six fields, including idcard and birthday, quoted in declaration order. Unset
     * fields show as 'null'.
     */
    @Override
    public String toString() {
        return "MonintorInfo{" +
                "id='" + id + '\'' +
                ", monitor_nickname='" + monitor_nickname + '\'' +
                ", monitor_birthday='" + monitor_birthday + '\'' +
                ", monitor_idcard='" + monitor_idcard + '\'' +
                ", monitor_sex='" + monitor_sex + '\'' +
                ", monitor_logo='" + monitor_logo + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitor_nickname() {
        return monitor_nickname;
    }

    public void setMonitor_nickname(String monitor_nickname) {
        this.monitor_nickname = monitor_nickname;
    }

    public String getMonitor_birthday() {
        return monitor_birthday;
    }

    public void setMonitor_birthday(String monitor_birthday) {
        this.monitor_birthday = monitor_birthday;
    }

    public String getMonitor_idcard() {
        return monitor_idcard;
    }

    public void setMonitor_idcard(String monitor_idcard) {
        this.monitor_idcard = monitor_idcard;
    }

    public String getMonitor_sex() {
        return monitor_sex;
    }

    public void setMonitor_sex(String monitor_sex) {
        this.monitor_sex = monitor_sex;
    }

    public String getMonitor_logo() {
        return monitor_logo;
    }

    public void setMonitor_logo(String monitor_logo) {
        this.monitor_logo = monitor_logo;
    }
}
