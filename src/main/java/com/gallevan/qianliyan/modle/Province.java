/*
 * Holds one province's identity and its pricing offset values, all kept as Strings exactly as they
 * were set. Nothing here parses, checks or defaults a value, so any field that was never set reads
 * as null. Each offset kind has a plain field and two numbered variants, and callers read or write
 * each one through its own get and set pair. Nothing in the class ties the three together or
 * computes one from another. Most of the offset names match fields of RegionPriceDetail, while the
 * wall_offer group exists only here.
 */
package com.gallevan.qianliyan.modle;

/**
 * 省
 * @Package com.gallevan.qianliyan.modle
 */
public class Province {
    /**
     * Key of the province. It is stored and returned unchanged, so any comparison between
     * provinces is left to callers, and it stays null until setProvince_id runs.
     */
    private String province_id;//省id
    private String province_name;//省名字
    /**
     * Offsets are text, not numbers. Code that does arithmetic with them must parse them itself
     * and handle null or non-numeric text, because this class accepts whatever string it is given,
     * including an empty one.
     */
    private String wall_offer;//墙绘偏移量
    private String build_spray_offer;//喷塑偏移量
    private String build_spray_320_offer;//320不锈钢偏移量
    private String build_spray_520_offer;//520不锈钢偏移量
    private String build_spray_filmy_offer;//薄膜偏移量
    private String build_brush_offer;//刷橱柄偏移量
    /**
     * The lightcase and bigbrand offsets each have a base field here and two numbered variants
     * declared just below it. All three are separate fields with no value in common, so setting
     * one leaves the other two as they were.
     */
    private String  build_lightcase_offer;//灯箱偏移量
    private String build_bigbrand_offer;//墙绘偏移量——大牌
    private String  build_lightcase_offer1;//灯箱偏移量
    private String build_lightcase_offer2;//灯箱偏移量
    private String build_bigbrand_offer1;//墙绘偏移量——大牌
    private String build_bigbrand_offer2;//墙绘偏移量——大牌

    /**
     * Numbered variants of the brush, spray, 320, 520, filmy and wall offsets. Each one goes with
     * the unsuffixed field of the same kind declared above, and a setter changes only its own
     * field, never its siblings.
     */
    private String build_brush_offer1;//刷橱柄偏移量
    private String build_brush_offer2;//刷橱柄偏移量
    private String build_spray_offer1;//喷塑偏移量
    private String build_spray_offer2;//喷塑偏移量
    private String build_spray_320_offer1;//320不锈钢偏移量
    private String build_spray_320_offer2;//320不锈钢偏移量
    private String build_spray_520_offer1;//520不锈钢偏移量
    private String build_spray_520_offer2;//520不锈钢偏移量
    private String build_spray_filmy_offer1;//薄膜偏移量
    private String build_spray_filmy_offer2;//薄膜偏移量
    private String wall_offer1;//墙绘偏移量
    private String wall_offer2;//墙绘偏移量


    /**
     * The accessors are not in the same order as the fields. Each getter returns its field
     * directly and each setter overwrites it, null included, with no check against the other
     * offsets.
     */
    public String getBuild_lightcase_offer() {
        return build_lightcase_offer;
    }

    public void setBuild_lightcase_offer(String build_lightcase_offer) {
        this.build_lightcase_offer = build_lightcase_offer;
    }

    public String getBuild_bigbrand_offer() {
        return build_bigbrand_offer;
    }

    public void setBuild_bigbrand_offer(String build_bigbrand_offer) {
        this.build_bigbrand_offer = build_bigbrand_offer;
    }

    public String getBuild_lightcase_offer1() {
        return build_lightcase_offer1;
    }

    public void setBuild_lightcase_offer1(String build_lightcase_offer1) {
        this.build_lightcase_offer1 = build_lightcase_offer1;
    }

    public String getBuild_lightcase_offer2() {
        return build_lightcase_offer2;
    }

    public void setBuild_lightcase_offer2(String build_lightcase_offer2) {
        this.build_lightcase_offer2 = build_lightcase_offer2;
    }

    public String getBuild_bigbrand_offer1() {
        return build_bigbrand_offer1;
    }

    public void setBuild_bigbrand_offer1(String build_bigbrand_offer1) {
        this.build_bigbrand_offer1 = build_bigbrand_offer1;
    }

    public String getBuild_bigbrand_offer2() {
        return build_bigbrand_offer2;
    }

    public void setBuild_bigbrand_offer2(String build_bigbrand_offer2) {
        this.build_bigbrand_offer2 = build_bigbrand_offer2;
    }

    public String getBuild_brush_offer() {
        return build_brush_offer;
    }

    public void setBuild_brush_offer(String build_brush_offer) {
        this.build_brush_offer = build_brush_offer;
    }

    public String getBuild_spray_offer() {
        return build_spray_offer;
    }

    public void setBuild_spray_offer(String build_spray_offer) {
        this.build_spray_offer = build_spray_offer;
    }

    public String getBuild_spray_320_offer() {
        return build_spray_320_offer;
    }

    public void setBuild_spray_320_offer(String build_spray_320_offer) {
        this.build_spray_320_offer = build_spray_320_offer;
    }

    public String getBuild_spray_520_offer() {
        return build_spray_520_offer;
    }

    public void setBuild_spray_520_offer(String build_spray_520_offer) {
        this.build_spray_520_offer = build_spray_520_offer;
    }

    public String getBuild_spray_filmy_offer() {
        return build_spray_filmy_offer;
    }

    public void setBuild_spray_filmy_offer(String build_spray_filmy_offer) {
        this.build_spray_filmy_offer = build_spray_filmy_offer;
    }

    /**
     * The wall_offer accessors have no counterpart in RegionPriceDetail, unlike the build_
     * offsets, so code that matches the two types by field name gets no value for these.
     */
    public String getWall_offer() {
        return wall_offer;
    }

    public void setWall_offer(String wall_offer) {
        this.wall_offer = wall_offer;
    }

    public String getBuild_brush_offer1() {
        return build_brush_offer1;
    }

    public void setBuild_brush_offer1(String build_brush_offer1) {
        this.build_brush_offer1 = build_brush_offer1;
    }

    public String getBuild_brush_offer2() {
        return build_brush_offer2;
    }

    public void setBuild_brush_offer2(String build_brush_offer2) {
        this.build_brush_offer2 = build_brush_offer2;
    }

    public String getBuild_spray_offer1() {
        return build_spray_offer1;
    }

    public void setBuild_spray_offer1(String build_spray_offer1) {
        this.build_spray_offer1 = build_spray_offer1;
    }

    public String getBuild_spray_offer2() {
        return build_spray_offer2;
    }

    public void setBuild_spray_offer2(String build_spray_offer2) {
        this.build_spray_offer2 = build_spray_offer2;
    }

    public String getBuild_spray_320_offer1() {
        return build_spray_320_offer1;
    }

    public void setBuild_spray_320_offer1(String build_spray_320_offer1) {
        this.build_spray_320_offer1 = build_spray_320_offer1;
    }

    public String getBuild_spray_320_offer2() {
        return build_spray_320_offer2;
    }

    public void setBuild_spray_320_offer2(String build_spray_320_offer2) {
        this.build_spray_320_offer2 = build_spray_320_offer2;
    }

    public String getBuild_spray_520_offer1() {
        return build_spray_520_offer1;
    }

    public void setBuild_spray_520_offer1(String build_spray_520_offer1) {
        this.build_spray_520_offer1 = build_spray_520_offer1;
    }

    public String getBuild_spray_520_offer2() {
        return build_spray_520_offer2;
    }

    public void setBuild_spray_520_offer2(String build_spray_520_offer2) {
        this.build_spray_520_offer2 = build_spray_520_offer2;
    }

    public String getBuild_spray_filmy_offer1() {
        return build_spray_filmy_offer1;
    }

    public void setBuild_spray_filmy_offer1(String build_spray_filmy_offer1) {
        this.build_spray_filmy_offer1 = build_spray_filmy_offer1;
    }

    public String getBuild_spray_filmy_offer2() {
        return build_spray_filmy_offer2;
    }

    public void setBuild_spray_filmy_offer2(String build_spray_filmy_offer2) {
        this.build_spray_filmy_offer2 = build_spray_filmy_offer2;
    }

    /**
     * The numbered wall offsets follow the same pattern as the others. Setting wall_offer1 or
     * wall_offer2 leaves wall_offer unchanged.
     */
    public String getWall_offer1() {
        return wall_offer1;
    }

    public void setWall_offer1(String wall_offer1) {
        this.wall_offer1 = wall_offer1;
    }

    public String getWall_offer2() {
        return wall_offer2;
    }

    public void setWall_offer2(String wall_offer2) {
        this.wall_offer2 = wall_offer2;
    }

    /**
     * The identity accessors come last. Setting a new id does not clear or change any offset
     * already stored, so a reused instance keeps the previous province's offsets until each one is
     * set again.
     */
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    /**
     * The name is stored as given. Nothing here links it to province_id, so the two can disagree
     * if a caller sets them from different sources.
     */
    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
}
