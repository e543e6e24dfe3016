/*
 * Holds one catalogue item as plain data: identifiers, name, prices, commission shares, stock and
 * sales figures, location and media fields. Each field is read and written through its own getter
 * and setter, with no logic or validation between them. All fields are Strings except sales, which
 * is an int, so unset text fields are null while an unset sales reads 0. Unlike
 * AdsSecondaryCaseDetail, it does not implement Serializable, so Java serialization of an instance
 * throws NotSerializableException.
 */
package com.gallevan.qianliyan.modle;

public class AdsStockCaseModle {
    private String id;
    private String name;
    /**
     * price, original_price and express_price are text, so callers must parse them before any sum
     * or comparison. Comparing them as strings puts "100" before "25".
     */
    private String price;
    private String original_price;
    private String detail;
    private String catid;
    private String status;
    private String addtime;
    /**
     * is_delete is a String flag, so it must be compared with equals; nothing here filters items
     * by it.
     */
    private String is_delete;
    private String cover_pic;
    private String video_url;
    /**
     * The three commission levels are stored separately, and nothing checks their values, sums
     * them or relates them to price.
     */
    private String share_commission_first;
    private String share_commission_second;
    private String share_commission_third;
    private String goods_num;     //数量
    private String individual_share;
    /**
     * virtual_sales, sold_num and sales are three distinct fields of two types, and none is
     * computed from another.
     */
    private String virtual_sales;
    private String shop_id;
    private String quality_time;
    /**
     * Each place name has its own id field beside it, and the two are set separately, so nothing
     * keeps a name and its id in step.
     */
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String county;
    private String county_id;
    private String sold_num;
    /**
     * imgs holds all its image data in one String, separate from cover_pic; any splitting into
     * several images is left to callers.
     */
    private String imgs;
    private String express_price;
    private String type;
    /**
     * As an int, sales defaults to 0 and cannot be null, so an absent value and a true zero cannot
     * be told apart.
     */
    private int sales;
    private String hbli;


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatid() {
        return catid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setShare_commission_first(String share_commission_first) {
        this.share_commission_first = share_commission_first;
    }

    public String getShare_commission_first() {
        return share_commission_first;
    }

    public void setShare_commission_second(String share_commission_second) {
        this.share_commission_second = share_commission_second;
    }

    public String getShare_commission_second() {
        return share_commission_second;
    }

    public void setShare_commission_third(String share_commission_third) {
        this.share_commission_third = share_commission_third;
    }

    public String getShare_commission_third() {
        return share_commission_third;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setIndividual_share(String individual_share) {
        this.individual_share = individual_share;
    }

    public String getIndividual_share() {
        return individual_share;
    }

    public void setVirtual_sales(String virtual_sales) {
        this.virtual_sales = virtual_sales;
    }

    public String getVirtual_sales() {
        return virtual_sales;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setQuality_time(String quality_time) {
        this.quality_time = quality_time;
    }

    public String getQuality_time() {
        return quality_time;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setSold_num(String sold_num) {
        this.sold_num = sold_num;
    }

    public String getSold_num() {
        return sold_num;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getSales() {
        return sales;
    }

    public String getHbli() {
        return hbli;
    }

    public void setHbli(String hbli) {
        this.hbli = hbli;
    }

    /**
     * Prints all 31 fields in declaration order. String fields are quoted, so a null one shows as
     * 'null', while sales and hbli are written bare.
     */
    @Override
    public String toString() {
        // With only name "Pen" and sales 3 set, the result begins AdsStockCaseModle{id='null',
        // name='Pen', and ends with , sales=3, hbli=null}. An unset hbli and one holding the text
        // null therefore print alike.
        return "AdsStockCaseModle{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", original_price='" + original_price + '\'' +
                ", detail='" + detail + '\'' +
                ", catid='" + catid + '\'' +
                ", status='" + status + '\'' +
                ", addtime='" + addtime + '\'' +
                ", is_delete='" + is_delete + '\'' +
                ", cover_pic='" + cover_pic + '\'' +
                ", video_url='" + video_url + '\'' +
                ", share_commission_first='" + share_commission_first + '\'' +
                ", share_commission_second='" + share_commission_second + '\'' +
                ", share_commission_third='" + share_commission_third + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", individual_share='" + individual_share + '\'' +
                ", virtual_sales='" + virtual_sales + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", quality_time='" + quality_time + '\'' +
                ", province='" + province + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city='" + city + '\'' +
                ", city_id='" + city_id + '\'' +
                ", county='" + county + '\'' +
                ", county_id='" + county_id + '\'' +
                ", sold_num='" + sold_num + '\'' +
                ", imgs='" + imgs + '\'' +
                ", express_price='" + express_price + '\'' +
                ", type='" + type + '\'' +
                ", sales=" + sales +
                ", hbli=" + hbli +
                '}';
    }
}
