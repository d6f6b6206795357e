/*
 * Turns a response whose "data" array holds addresses into a list of Address objects, alongside
 * whatever BaseResponse adds. Gson fills each field from its annotated key.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse extends BaseResponse {
    @SerializedName(value = "data")
    public List<Address> addresses;

    public class Address {
        @SerializedName(value = "id")
        private int id;

        @SerializedName(value = "user_name")
        private String userName;

        @SerializedName(value = "mobile")
        private String mobile;

        @SerializedName(value = "address")
        private String address;

        /**
         * Kept as the raw number from "is_default", and getIsDefault returns it unchanged. Callers
         * decide which values mean default, since no boolean view is given.
         */
        @SerializedName(value = "is_default")
        private int isDefault;

        public int getIsDefault() {
            return isDefault;
        }

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
