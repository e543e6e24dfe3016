/*
 * Holds one bank card's id, bank name and card number as strings, each with its own getter and
 * setter.
 */
package com.gallevan.qianliyan.modle;

public class BankCard {
    private String id;
    private String bank_name;
    /**
     * Kept as text, so leading zeros survive and no numeric range applies.
     */
    private String card_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}
