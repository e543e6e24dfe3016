/*
 * Holds one order's detail as plain data: a single OrderInfo, BuildInfo and AllSize, plus a list
 * of BuildImg, two separate lists of MonitorImg and a list of WallInfo. All of them are reached
 * through getters and setters with no logic between them. Every reference field starts null and
 * every list is stored as given, so a reader of a partly filled object must check each part before
 * using it. Several types repeat the same identifiers, such as build_order_id and wall_detail_id,
 * but nothing here links them or checks that they agree. The outer class and its inner types
 * implement Serializable, so the whole graph can be written with Java serialization when its
 * contents allow it.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the four List fields through their runtime objects, so writing
 * succeeds only when those lists are of a serializable class, as ArrayList is; the declared List
 * type promises nothing. No serialVersionUID is declared, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field therefore makes previously written streams
 * unreadable.
 */
public class AdsSecondaryCaseDetail implements Serializable {

    /**
     * Null until setOrder_info is called; getOrder_info then hands back that same object.
     */
    private OrderInfo order_info;
    /**
     * The list may be null, empty or hold duplicates, since no setter or getter checks its
     * contents.
     */
    private List<BuildImg> build_img;
    /**
     * monitor_img_a and monitor_img_b share the MonitorImg type but stay in separate fields. The
     * class never merges, sorts or compares them, so which list an item belongs in is settled only
     * by whoever fills them.
     */
    private List<MonitorImg> monitor_img_a;
    private List<MonitorImg> monitor_img_b;
    /**
     * Each WallInfo carries its own build_order_id, which nothing here compares with the one in
     * order_info.
     */
    private List<WallInfo> wall_info;
    private BuildInfo build_info;
    /**
     * A separate object wrapping one int, so getAll_size() can return null even though
     * AllSize.getA() never can.
     */
    private AllSize all_size;


    public OrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfo order_info) {
        this.order_info = order_info;
    }

    public BuildInfo getBuild_info() {
        return build_info;
    }

    public void setBuild_info(BuildInfo build_info) {
        this.build_info = build_info;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object. It returns null when no list was set.
     */
    public List<BuildImg> getBuild_img() {
        return build_img;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the field.
     */
    public void setBuild_img(List<BuildImg> build_img) {
        this.build_img = build_img;
    }

    public List<MonitorImg> getMonitor_img_a() {
        return monitor_img_a;
    }

    public void setMonitor_img_a(List<MonitorImg> monitor_img_a) {
        this.monitor_img_a = monitor_img_a;
    }

    public List<MonitorImg> getMonitor_img_b() {
        return monitor_img_b;
    }

    public void setMonitor_img_b(List<MonitorImg> monitor_img_b) {
        this.monitor_img_b = monitor_img_b;
    }

    public List<WallInfo> getWall_info() {
        return wall_info;
    }

    public void setWall_info(List<WallInfo> wall_info) {
        this.wall_info = wall_info;
    }

    public AllSize getAll_size() {
        return all_size;
    }

    public void setAll_size(AllSize all_size) {
        this.all_size = all_size;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * AdsSecondaryCaseDetail. Code outside creates it with outer.new AllSize(), and serializing it
     * also writes that enclosing object. The same holds for every inner type below.
     */
    public class AllSize implements Serializable {
        // field name matches the JSON key
        private int a;

        /**
         * Returns 0 when never set, because an int cannot be null, so an unset value and a real
         * zero look the same.
         */
        public int getA() {
            return a;
        }

        public void setA(int a) {
            this.a = a;
        }
    }

    /**
     * All 24 fields are Strings, so numbers, times, states and flags all arrive and leave as text.
     * Any check or arithmetic on them happens in callers.
     */
    public class OrderInfo implements Serializable {
        /**
         * order_id, id and build_order_id are three independent strings. None is derived from
         * another, and setting one leaves the others as they were.
         */
        private String order_id;
        private String id;
        private String build_order_id;
        private String build_type;
        /**
         * Start and end times are kept as raw text in whatever format was set. Nothing parses them
         * or checks that the start comes before the end.
         */
        private String build_start_time;
        private String build_end_time;
        private String build_style;
        private String use_time;
        /**
         * Money amounts are text, so a caller must parse them before adding or comparing, and a
         * null or non-numeric value fails at that parse, not here. Comparing two amounts as
         * strings goes character by character, so "9" sorts after "10".
         */
        private String order_total;
        private String offer_money;
        /**
         * Set on its own; nothing keeps it equal to the size of monitor_img_a or monitor_img_b.
         */
        private String monitor_number;
        private String create_time;
        /**
         * The pay-method fields use first, second and end, while the sysconfig fields below use
         * first, second and last. Each field has its own accessor pair, and none is filled from
         * another.
         */
        private String first_pay_method;
        private String second_pay_method;
        private String end_pay_method;
        private String first_sysconfig;
        private String second_sysconfig;
        private String last_sysconfig;
        /**
         * pay_state, order_state, is_invoice and is_pay are state values held as Strings, so
         * callers must compare them with equals. The == operator checks identity and can fail for
         * equal text built at run time.
         */
        private String pay_state;
        private String order_state;
        private String address;
        private String is_invoice;
        private String invoice_price_sysconfig;
        private String is_pay;

        public String getBuild_order_id() {
            return build_order_id;
        }

        public void setBuild_order_id(String build_order_id) {
            this.build_order_id = build_order_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getBuild_type() {
            return build_type;
        }

        public void setBuild_type(String build_type) {
            this.build_type = build_type;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_total() {
            return order_total;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public String getFirst_pay_method() {
            return first_pay_method;
        }

        public void setFirst_pay_method(String first_pay_method) {
            this.first_pay_method = first_pay_method;
        }

        public String getEnd_pay_method() {
            return end_pay_method;
        }

        public void setEnd_pay_method(String end_pay_method) {
            this.end_pay_method = end_pay_method;
        }

        public String getPay_state() {
            return pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public String getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(String is_invoice) {
            this.is_invoice = is_invoice;
        }

        public String getFirst_sysconfig() {
            return first_sysconfig;
        }

        public void setFirst_sysconfig(String first_sysconfig) {
            this.first_sysconfig = first_sysconfig;
        }

        public String getSecond_sysconfig() {
            return second_sysconfig;
        }

        public void setSecond_sysconfig(String second_sysconfig) {
            this.second_sysconfig = second_sysconfig;
        }

        public String getLast_sysconfig() {
            return last_sysconfig;
        }

        public void setLast_sysconfig(String last_sysconfig) {
            this.last_sysconfig = last_sysconfig;
        }

        public String getBuild_start_time() {
            return build_start_time;
        }

        public void setBuild_start_time(String build_start_time) {
            this.build_start_time = build_start_time;
        }

        public String getBuild_end_time() {
            return build_end_time;
        }

        public void setBuild_end_time(String build_end_time) {
            this.build_end_time = build_end_time;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getInvoice_price_sysconfig() {
            return invoice_price_sysconfig;
        }

        public void setInvoice_price_sysconfig(String invoice_price_sysconfig) {
            this.invoice_price_sysconfig = invoice_price_sysconfig;
        }

        public String getBuild_style() {
            return build_style;
        }

        public void setBuild_style(String build_style) {
            this.build_style = build_style;
        }

        public String getSecond_pay_method() {
            return second_pay_method;
        }

        public void setSecond_pay_method(String second_pay_method) {
            this.second_pay_method = second_pay_method;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getOffer_money() {
            return offer_money;
        }

        public void setOffer_money(String offer_money) {
            this.offer_money = offer_money;
        }

        public String getMonitor_number() {
            return monitor_number;
        }

        public void setMonitor_number(String monitor_number) {
            this.monitor_number = monitor_number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Each BuildImg stands alone. Its build_order_id and wall_detail_id are plain strings with no
     * reference back to the WallInfo or OrderInfo objects held by the outer class.
     */
    public class BuildImg implements Serializable {
        private String id;
        private String build_user_id;
        private String build_order_id;
        private String build_picture;
        private String create_time;
        private String monitor_point;
        private String monitor_address;
        private String wall_detail_id;
        private String update_time;
        private String monitor_status;
        /**
         * Longitude and latitude are text, so a map or distance calculation must parse them first;
         * a null or blank value fails there.
         */
        private String wall_longitude;
        private String wall_latitude;
        /**
         * Set independently of the item's position in build_img, so the nth item's build_number
         * need not be n.
         */
        private String build_number;

        public String getBuild_number() {
            return build_number;
        }

        public void setBuild_number(String build_number) {
            this.build_number = build_number;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuild_user_id() {
            return build_user_id;
        }

        public void setBuild_user_id(String build_user_id) {
            this.build_user_id = build_user_id;
        }

        public String getBuild_order_id() {
            return build_order_id;
        }

        public void setBuild_order_id(String build_order_id) {
            this.build_order_id = build_order_id;
        }

        public String getBuild_picture() {
            return build_picture;
        }

        public void setBuild_picture(String build_picture) {
            this.build_picture = build_picture;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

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

        public String getMonitor_status() {
            return monitor_status;
        }

        public void setMonitor_status(String monitor_status) {
            this.monitor_status = monitor_status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getWall_detail_id() {
            return wall_detail_id;
        }

        public void setWall_detail_id(String wall_detail_id) {
            this.wall_detail_id = wall_detail_id;
        }
    }

    /**
     * Carries the same build_order_id, wall_detail_id, coordinate and monitor_point fields as
     * BuildImg but is a separate type. Code handling both must read each through its own getters.
     */
    public class MonitorImg implements Serializable {
        private String id;
        private String monitor_user_id;
        private String build_order_id;
        private String monitor_picture;
        /**
         * monitor_num and monitor_number are distinct fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private String monitor_num;
        private String create_time;
        private String monitor_address;
        private String monitor_point;
        /**
         * monitor_state and monitor_status are likewise two fields, and neither is derived from
         * the other.
         */
        private String monitor_state;
        private String monitor_status;
        private String update_time;
        private String wall_detail_id;
        /**
         * point_a and point_b are plain strings. Nothing here ties them to whether the item sits
         * in monitor_img_a or monitor_img_b.
         */
        private String point_a;
        private String point_b;
        private String wall_longitude;
        private String wall_latitude;
        private String monitor_number;

        public String getMonitor_number() {
            return monitor_number;
        }

        public void setMonitor_number(String monitor_number) {
            this.monitor_number = monitor_number;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMonitor_user_id() {
            return monitor_user_id;
        }

        public void setMonitor_user_id(String monitor_user_id) {
            this.monitor_user_id = monitor_user_id;
        }

        public String getBuild_order_id() {
            return build_order_id;
        }

        public void setBuild_order_id(String build_order_id) {
            this.build_order_id = build_order_id;
        }

        public String getMonitor_picture() {
            return monitor_picture;
        }

        public void setMonitor_picture(String monitor_picture) {
            this.monitor_picture = monitor_picture;
        }

        public String getMonitor_num() {
            return monitor_num;
        }

        public void setMonitor_num(String monitor_num) {
            this.monitor_num = monitor_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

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

        public String getMonitor_state() {
            return monitor_state;
        }

        public void setMonitor_state(String monitor_state) {
            this.monitor_state = monitor_state;
        }

        public String getMonitor_status() {
            return monitor_status;
        }

        public void setMonitor_status(String monitor_status) {
            this.monitor_status = monitor_status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getWall_detail_id() {
            return wall_detail_id;
        }

        public void setWall_detail_id(String wall_detail_id) {
            this.wall_detail_id = wall_detail_id;
        }

        public String getPoint_a() {
            return point_a;
        }

        public void setPoint_a(String point_a) {
            this.point_a = point_a;
        }

        public String getPoint_b() {
            return point_b;
        }

        public void setPoint_b(String point_b) {
            this.point_b = point_b;
        }
    }

    /**
     * Stored once per detail object, not per image or wall. All nine fields are strings with plain
     * accessors and no format checks, so an email or web value is kept exactly as set.
     */
    public class BuildInfo implements Serializable {

        private String id;
        /**
         * id and build_id are separate strings, and neither is filled from the other.
         */
        private String build_id;
        private String build_company_name;
        private String build_company_web;
        private String build_company_contacts;
        private String build_company_synopsis;
        private String build_company_license;
        private String build_email;
        private String build_login_account;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuild_id() {
            return build_id;
        }

        public void setBuild_id(String build_id) {
            this.build_id = build_id;
        }

        public String getBuild_company_name() {
            return build_company_name;
        }

        public void setBuild_company_name(String build_company_name) {
            this.build_company_name = build_company_name;
        }

        public String getBuild_company_web() {
            return build_company_web;
        }

        public void setBuild_company_web(String build_company_web) {
            this.build_company_web = build_company_web;
        }

        public String getBuild_company_contacts() {
            return build_company_contacts;
        }

        public void setBuild_company_contacts(String build_company_contacts) {
            this.build_company_contacts = build_company_contacts;
        }

        public String getBuild_company_synopsis() {
            return build_company_synopsis;
        }

        public void setBuild_company_synopsis(String build_company_synopsis) {
            this.build_company_synopsis = build_company_synopsis;
        }

        public String getBuild_company_license() {
            return build_company_license;
        }

        public void setBuild_company_license(String build_company_license) {
            this.build_company_license = build_company_license;
        }

        public String getBuild_email() {
            return build_email;
        }

        public void setBuild_email(String build_email) {
            this.build_email = build_email;
        }

        public String getBuild_login_account() {
            return build_login_account;
        }

        public void setBuild_login_account(String build_login_account) {
            this.build_login_account = build_login_account;
        }
    }

    /**
     * Holds one wall's address, coordinates and attachments as text. img is a single string,
     * unlike the image lists kept in the outer class.
     */
    public class WallInfo implements Serializable {
        private String build_order_id;
        private String id;
        private String wall_address;
        private String wall_longitude;
        private String wall_latitude;
        private String wall_forests;
        private String wall_attach_file;
        private String img;
        private String wall_number;

        public String getBuild_order_id() {
            return build_order_id;
        }

        public void setBuild_order_id(String build_order_id) {
            this.build_order_id = build_order_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWall_number() {
            return wall_number;
        }

        public void setWall_number(String wall_number) {
            this.wall_number = wall_number;
        }

        public String getWall_attach_file() {
            return wall_attach_file;
        }

        public void setWall_attach_file(String wall_attach_file) {
            this.wall_attach_file = wall_attach_file;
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

        public String getWall_forests() {
            return wall_forests;
        }

        public void setWall_forests(String wall_forests) {
            this.wall_forests = wall_forests;
        }

        /**
         * Lists six of the nine fields, id through wall_attach_file, and leaves out
         * build_order_id, img and wall_number. Two walls that differ only in those fields print
         * the same.
         */
        @Override
        public String toString() {
            // String concatenation turns an unset field into the text null. A wall with only id
            // "7" set prints WallInfo{id='7', wall_address='null', ...}, so a null field and one
            // holding the text null print alike.
            return "WallInfo{" +
                    "id='" + id + '\'' +
                    ", wall_address='" + wall_address + '\'' +
                    ", wall_longitude='" + wall_longitude + '\'' +
                    ", wall_latitude='" + wall_latitude + '\'' +
                    ", wall_forests='" + wall_forests + '\'' +
                    ", wall_attach_file='" + wall_attach_file + '\'' +
                    '}';
        }
    }
}
