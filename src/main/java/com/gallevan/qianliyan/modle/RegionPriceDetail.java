/*
 * Holds one region's quote detail: base prices for print, lightcase and bigbrand work, plus the
 * offsets that go with them, all as Strings stored exactly as set. Nothing here parses or
 * validates a value or computes a price. The class only carries data between whatever fills it and
 * whatever reads it, through one get and set pair per field. Many offset fields share names with
 * Province's, while the print, same, cloth, membrane and shopsigns fields exist only here.
 * toString lists the fields for logging.
 */
package com.gallevan.qianliyan.modle;

/**
 * 地区报价详情
 * @Package com.gallevan.qianliyan.modle
 */
public class RegionPriceDetail {
    /**
     * Kept as text like every other field, and returned exactly as set.
     */
    private String  id ;//id
    /**
     * The base price is text, and each offset below is a separate value. To combine them, a caller
     * must parse both and handle null for any field that was never set.
     */
    private  String build_print ;//印刷基准价
    private  String build_same_offer ;//同款偏移量
    private String build_print_offer;//印刷地区偏移量
    private String build_cloth_offer ;//挂布偏移量
    private String build_membrane_offer ;//膜偏移量
    /**
     * Only the two codes in the comment beside this field are documented, but the setter accepts
     * any string. A reader that branches on the code must decide what any other value, or null,
     * means.
     */
    private String build_membrane_type ;//正装背胶0   纯背胶1
    /**
     * The lightcase and bigbrand base prices sit apart from the lightcase and bigbrand offset
     * groups further down. Each of those groups is a base field plus two numbered variants, and
     * none of them is derived from these prices.
     */
    private String build_lightcase_price ;//灯箱基准价
    private String build_bigbrand_price ;//大牌基准价
    /**
     * address holds the province name rather than an id, and no field here stores a province id.
     * This type shares province names with Province, not its province_id.
     */
    private String address ;//省名字

    /**
     * The shop-sign offset has no numbered variants and no field of the same name in Province.
     */
    private String  build_shopsigns_offer    ;//开板偏移量
    /**
     * Base offsets for each finish. Together with the numbered fields below, each kind is a trio
     * of independent values, and setting one leaves the others as they were.
     */
    private String build_brush_offer ;//刷橱柄偏移量
    private String build_spray_offer ;//喷塑偏移量
    private String    build_spray_320_offer   ;//320不锈钢偏移量
    private String  build_spray_520_offer   ;//520不锈钢偏移量
    private String build_spray_filmy_offer ;//薄膜偏移量
    private String  build_lightcase_offer;//灯箱偏移量
    private String build_bigbrand_offer;//墙绘偏移量——大牌

    /**
     * Numbered lightcase and bigbrand variants. They are separate from the unsuffixed fields just
     * above and from the base prices.
     */
    private String  build_lightcase_offer1;//灯箱偏移量
    private String build_lightcase_offer2;//灯箱偏移量
    private String build_bigbrand_offer1;//墙绘偏移量——大牌
    private String build_bigbrand_offer2;//墙绘偏移量——大牌

    /**
     * Numbered variants for brush, spray, 320, 520 and filmy. Setting one never changes the
     * unsuffixed field of the same kind or the other variant.
     */
    private String build_brush_offer1 ;//刷橱柄偏移量
    private String build_brush_offer2 ;//刷橱柄偏移量
    private String build_spray_offer1 ;//喷塑偏移量
    private String build_spray_offer2 ;//喷塑偏移量
    private String    build_spray_320_offer1   ;//320不锈钢偏移量
    private String  build_spray_320_offer2   ;//320不锈钢偏移量
    private String  build_spray_520_offer1   ;//520不锈钢偏移量
    private String  build_spray_520_offer2   ;//520不锈钢偏移量
    private String build_spray_filmy_offer1 ;//薄膜偏移量
    private String build_spray_filmy_offer2 ;//薄膜偏移量

    /**
     * Concatenation turns each null field into the word null inside quotes, which is different
     * from an empty string. An unset id shows as id='null', while an id of "" shows as id=''. The
     * fields are listed in a different order from their declarations.
     */
    @Override
    public String toString() {
        return "RegionPriceDetail{" +
                "id='" + id + '\'' +
                ", build_print='" + build_print + '\'' +
                ", build_same_offer='" + build_same_offer + '\'' +
                ", build_print_offer='" + build_print_offer + '\'' +
                ", build_cloth_offer='" + build_cloth_offer + '\'' +
                ", build_membrane_offer='" + build_membrane_offer + '\'' +
                ", build_membrane_type='" + build_membrane_type + '\'' +
                ", address='" + address + '\'' +
                ", build_brush_offer='" + build_brush_offer + '\'' +
                ", build_spray_offer='" + build_spray_offer + '\'' +
                ", build_spray_320_offer='" + build_spray_320_offer + '\'' +
                ", build_spray_520_offer='" + build_spray_520_offer + '\'' +
                ", build_spray_filmy_offer='" + build_spray_filmy_offer + '\'' +
                ", build_brush_offer1='" + build_brush_offer1 + '\'' +
                ", build_brush_offer2='" + build_brush_offer2 + '\'' +
                ", build_spray_offer1='" + build_spray_offer1 + '\'' +
                ", build_spray_offer2='" + build_spray_offer2 + '\'' +
                ", build_spray_320_offer1='" + build_spray_320_offer1 + '\'' +
                ", build_spray_320_offer2='" + build_spray_320_offer2 + '\'' +
                ", build_spray_520_offer1='" + build_spray_520_offer1 + '\'' +
                ", build_spray_520_offer2='" + build_spray_520_offer2 + '\'' +
                ", build_spray_filmy_offer1='" + build_spray_filmy_offer1 + '\'' +
                ", build_spray_filmy_offer2='" + build_spray_filmy_offer2 + '\'' +
                ", build_lightcase_price='" + build_lightcase_price + '\'' +
                ", build_bigbrand_price='" + build_bigbrand_price + '\'' +
                ", build_lightcase_offer='" + build_lightcase_offer + '\'' +
                ", build_bigbrand_offer='" + build_bigbrand_offer + '\'' +
                ", build_lightcase_offer1='" + build_lightcase_offer1 + '\'' +
                ", build_lightcase_offer2='" + build_lightcase_offer2 + '\'' +
                ", build_bigbrand_offer1='" + build_bigbrand_offer1 + '\'' +
                ", build_bigbrand_offer2='" + build_bigbrand_offer2 + '\'' +
                '}';
    }

    /**
     * Accessors for the base prices and the lightcase and bigbrand offsets come first. Each getter
     * returns the stored string and each setter overwrites it, null included.
     */
    public String getBuild_lightcase_price() {
        return build_lightcase_price;
    }

    public void setBuild_lightcase_price(String build_lightcase_price) {
        this.build_lightcase_price = build_lightcase_price;
    }

    public String getBuild_bigbrand_price() {
        return build_bigbrand_price;
    }

    public void setBuild_bigbrand_price(String build_bigbrand_price) {
        this.build_bigbrand_price = build_bigbrand_price;
    }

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

    /**
     * Returns the membrane code as stored, with no mapping to a named type and no default, so it
     * is null until set.
     */
    public String getBuild_membrane_type() {
        return build_membrane_type;
    }

    public void setBuild_membrane_type(String build_membrane_type) {
        this.build_membrane_type = build_membrane_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuild_print() {
        return build_print;
    }

    public void setBuild_print(String build_print) {
        this.build_print = build_print;
    }

    public String getBuild_same_offer() {
        return build_same_offer;
    }

    public void setBuild_same_offer(String build_same_offer) {
        this.build_same_offer = build_same_offer;
    }

    public String getBuild_print_offer() {
        return build_print_offer;
    }

    public void setBuild_print_offer(String build_print_offer) {
        this.build_print_offer = build_print_offer;
    }

    public String getBuild_cloth_offer() {
        return build_cloth_offer;
    }

    public void setBuild_cloth_offer(String build_cloth_offer) {
        this.build_cloth_offer = build_cloth_offer;
    }

    public String getBuild_membrane_offer() {
        return build_membrane_offer;
    }

    public void setBuild_membrane_offer(String build_membrane_offer) {
        this.build_membrane_offer = build_membrane_offer;
    }

    /**
     * Returns the province name held in address. It is the only location field in this type.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The unsuffixed finish offsets follow. They read and write only their own field.
     */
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
     * The numbered finish offsets follow the same pattern, one field per accessor pair.
     */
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
     * The shop-sign accessors come after all the other offsets, away from the field's position
     * near the top.
     */
    public String getBuild_shopsigns_offer() {
        return build_shopsigns_offer;
    }

    public void setBuild_shopsigns_offer(String build_shopsigns_offer) {
        this.build_shopsigns_offer = build_shopsigns_offer;
    }
}
