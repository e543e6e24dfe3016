/*
 * Nests a Regeocode under one root object. The Regeocode carries a formatted address string and an
 * AddressComponent, which holds country, province, district and township text. Readers walk from
 * the root to the Regeocode and then to the AddressComponent. Each level is null until it is set,
 * so chained getters throw NullPointerException when a level is absent.
 */
package com.gallevan.qianliyan.modle;

public class GaoDeModle {
    private Regeocode regeocode;

    public Regeocode getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(Regeocode regeocode) {
        this.regeocode = regeocode;
    }

    /**
     * Being static, it can be created without a GaoDeModle instance. formatted_address and
     * addressComponent are independent and may be set in any order.
     */
    public static class Regeocode {
        private String formatted_address;
        private AddressComponent addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }
    }

    /**
     * The four parts are separate strings with no link to formatted_address, so nothing keeps them
     * consistent with it.
     */
    public static class AddressComponent {
        private String country;
        private String province;
        private String district;
        private String township;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getTownship() {
            return township;
        }

        public void setTownship(String township) {
            this.township = township;
        }
    }
}
