/*
 * Plain holder for a wallet entry with no JSON annotations: a boxed id, name, phone, bank and
 * card-number strings, and int status and type. They are set through the seven-argument
 * constructor or the setters.
 */
package com.zenleno.app.entity.config;

public class WalletRecord {
    private Long id;
    private String name;
    private String phone;
    private String bank;
    private String cardNo;
    private int status;
    private int type;

    /**
     * Arguments follow field order. Name, phone, bank and cardNo are four adjacent strings, so a
     * swapped pair compiles without complaint.
     */
    public WalletRecord(Long id, String name, String phone, String bank, String cardNo, int status, int type) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.bank = bank;
        this.cardNo = cardNo;
        this.status = status;
        this.type = type;

    }

    public WalletRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

}
