/*
 * Holds two String values, wall_nickname and wall_user_logo, with plain accessors; nothing is
 * checked and unset values read as null.
 */
package com.gallevan.qianliyan.modle;

public class PersonalInfo {
    private String wall_nickname;
    private String wall_user_logo;

    public String getWall_nickname() {
        return wall_nickname;
    }

    public void setWall_nickname(String wall_nickname) {
        this.wall_nickname = wall_nickname;
    }

    public String getWall_user_logo() {
        return wall_user_logo;
    }

    public void setWall_user_logo(String wall_user_logo) {
        this.wall_user_logo = wall_user_logo;
    }
}
