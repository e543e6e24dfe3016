/*
 * Holds ten string fields for one entry: id, name, img, the number and mynum counts, an is_have
 * flag, prize_role text, and first, second and third prize values. Nothing is parsed or
 * cross-checked, so all meaning is left to callers.
 */
package com.gallevan.qianliyan.modle;

public class LuckDrawListMain {
    private String id;
    private String name;
    private String img;
    /**
     * number and mynum are separate text values. Comparing "10" against "9" needs numeric parsing,
     * because string comparison puts "10" first.
     */
    private String number;
    private String mynum;
    private String is_have;
    private String prize_role;
    /**
     * The three prize fields are independent, and any of them may be null while the others are
     * set.
     */
    private String first_prize;
    private String second_prize;
    private String third_prize;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMynum() {
        return mynum;
    }

    public void setMynum(String mynum) {
        this.mynum = mynum;
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getPrize_role() {
        return prize_role;
    }

    public void setPrize_role(String prize_role) {
        this.prize_role = prize_role;
    }

    public String getFirst_prize() {
        return first_prize;
    }

    public void setFirst_prize(String first_prize) {
        this.first_prize = first_prize;
    }

    public String getSecond_prize() {
        return second_prize;
    }

    public void setSecond_prize(String second_prize) {
        this.second_prize = second_prize;
    }

    public String getThird_prize() {
        return third_prize;
    }

    public void setThird_prize(String third_prize) {
        this.third_prize = third_prize;
    }
}
