/*
 * Holds a company's invoicing details as eight text fields, with a getter and setter pair per
 * field and a toString that prints them all. No field is validated or normalised, so a bank
 * account or identification number comes back exactly as it was set, spaces and all.
 */
package com.gallevan.qianliyan.modle;

public class Invoice {

    private String id;                              // id
    private String wall_invoice_companyname;        // 公司名称
    private String wall_invoice_bankname;           // 银行名称
    private String wall_invoice_bankaccount;        // 银行账号
    private String wall_invoice_identification_number;// 识别号
    private String wall_invoice_phone;              // 注册电话
    private String wall_invoice_address;            // 注册地址
    /**
     * Declared as one String despite the plural name, so it holds a single text value.
     */
    private String wall_mailing_addresses;          // 邮寄地址

    /**
     * Builds its text from every field in declaration order, including the bank account,
     * identification number and phone, so logging an Invoice writes all of them out. A missing
     * value prints as 'null'.
     */
    @Override
    public String toString() {
        return "Invoice{" +
                "id='" + id + '\'' +
                ", wall_invoice_companyname='" + wall_invoice_companyname + '\'' +
                ", wall_invoice_bankname='" + wall_invoice_bankname + '\'' +
                ", wall_invoice_bankaccount='" + wall_invoice_bankaccount + '\'' +
                ", wall_invoice_identification_number='" + wall_invoice_identification_number + '\'' +
                ", wall_invoice_phone='" + wall_invoice_phone + '\'' +
                ", wall_invoice_address='" + wall_invoice_address + '\'' +
                ", wall_mailing_addresses='" + wall_mailing_addresses + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWall_invoice_companyname() {
        return wall_invoice_companyname;
    }

    public void setWall_invoice_companyname(String wall_invoice_companyname) {
        this.wall_invoice_companyname = wall_invoice_companyname;
    }

    public String getWall_invoice_bankname() {
        return wall_invoice_bankname;
    }

    public void setWall_invoice_bankname(String wall_invoice_bankname) {
        this.wall_invoice_bankname = wall_invoice_bankname;
    }

    /**
     * Text rather than a number, which keeps every digit, including leading zeros, whatever the
     * account's length.
     */
    public String getWall_invoice_bankaccount() {
        return wall_invoice_bankaccount;
    }

    public void setWall_invoice_bankaccount(String wall_invoice_bankaccount) {
        this.wall_invoice_bankaccount = wall_invoice_bankaccount;
    }

    /**
     * Held as text, so leading zeros in an identification number survive, where a numeric type
     * would drop them.
     */
    public String getWall_invoice_identification_number() {
        return wall_invoice_identification_number;
    }

    public void setWall_invoice_identification_number(String wall_invoice_identification_number) {
        this.wall_invoice_identification_number = wall_invoice_identification_number;
    }

    public String getWall_invoice_phone() {
        return wall_invoice_phone;
    }

    public void setWall_invoice_phone(String wall_invoice_phone) {
        this.wall_invoice_phone = wall_invoice_phone;
    }

    public String getWall_invoice_address() {
        return wall_invoice_address;
    }

    public void setWall_invoice_address(String wall_invoice_address) {
        this.wall_invoice_address = wall_invoice_address;
    }

    public String getWall_mailing_addresses() {
        return wall_mailing_addresses;
    }

    public void setWall_mailing_addresses(String wall_mailing_addresses) {
        this.wall_mailing_addresses = wall_mailing_addresses;
    }
}
