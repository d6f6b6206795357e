/*
 * Maps a shipping address from a reply with Gson, and also serves as a holder built by the
 * ten-argument constructor. The location is split into province, city, area, street and a
 * free-text address line, with the contact name and mobile kept alongside. The default flag is an
 * int read from a differently spelled key, and it reads 0 when that key is missing.
 */
package com.zenleno.app.entity.config;

import com.google.gson.annotations.SerializedName;

public class ShippingAddress {

    /**
     * Boxed Long, so it is null after the no-argument constructor, while userId and isDefault
     * start at 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("area")
    private String area;
    /**
     * The key spelling here differs from the field name on purpose to match the reply, so do not
     * correct it.
     */
    @SerializedName("defualt")
    private int isDefault;
    @SerializedName("address")
    private String address;
    @SerializedName("street")
    private String street;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("mobile")
    private String mobile;

    /**
     * Parameters follow field order. Province, city and area are three adjacent strings before
     * isDefault, and address, street, userName and mobile are four more after it, so swapped
     * positions compile without error.
     */
    public ShippingAddress(Long id, int userId, String province, String city, String area, int isDefault, String address, String street, String userName, String mobile) {
        this.id = id;
        this.userId = userId;
        this.province = province;
        this.city = city;
        this.area = area;
        this.isDefault = isDefault;
        this.address = address;
        this.street = street;
        this.userName = userName;
        this.mobile = mobile;
    }

    public ShippingAddress() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
