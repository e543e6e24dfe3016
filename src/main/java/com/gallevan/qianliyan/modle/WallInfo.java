/*
 * Holds seven string fields (id, nickname, birthday, logo, sex, ID card and invoice type) with
 * paired getters and setters, plus a toString that prints all of them. Nothing is parsed or
 * checked: birthday, sex, ID card and invoice type stay as the raw text they were set to, and a
 * field that is never set stays null.
 */
package com.gallevan.qianliyan.modle;

/**
 * 墙面户主详细信息
 */
public class WallInfo {

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so an unset field shows as the letters null
        // inside its quotes, e.g. wall_nickname='null'; the ID card value is printed in full along
        // with everything else.
        return "WallInfo{" +
                "id='" + id + '\'' +
                ", wall_nickname='" + wall_nickname + '\'' +
                ", wall_user_birthday='" + wall_user_birthday + '\'' +
                ", wall_user_logo='" + wall_user_logo + '\'' +
                ", wall_user_sex='" + wall_user_sex + '\'' +
                ", wall_user_idcard='" + wall_user_idcard + '\'' +
                ", wall_invoice_type='" + wall_invoice_type + '\'' +
                '}';
    }

    public String getWall_user_idcard() {
        return wall_user_idcard;
    }

    public void setWall_user_idcard(String wall_user_idcard) {
        this.wall_user_idcard = wall_user_idcard;
    }

    /**
     * Declared apart from the other fields; where a field sits in the class has no effect on its
     * access or its null default.
     */
    private String wall_user_sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;
    private String wall_nickname;
    private String wall_user_birthday;
    private String wall_user_logo;
    private String wall_user_idcard;
    private String wall_invoice_type;

    public String getWall_nickname() {
        return wall_nickname;
    }

    public void setWall_nickname(String wall_nickname) {
        this.wall_nickname = wall_nickname;
    }

    public String getWall_user_birthday() {
        return wall_user_birthday;
    }

    public void setWall_user_birthday(String wall_user_birthday) {
        this.wall_user_birthday = wall_user_birthday;
    }

    public String getWall_user_logo() {
        return wall_user_logo;
    }

    public void setWall_user_logo(String wall_user_logo) {
        this.wall_user_logo = wall_user_logo;
    }

    public String getWall_user_sex() {
        return wall_user_sex;
    }

    public void setWall_user_sex(String wall_user_sex) {
        this.wall_user_sex = wall_user_sex;
    }

    public String getWall_invoice_type() {
        return wall_invoice_type;
    }

    public void setWall_invoice_type(String wall_invoice_type) {
        this.wall_invoice_type = wall_invoice_type;
    }
}
