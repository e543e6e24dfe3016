// Stands in for the address picker module's item (com.gallevan.lib_address): one area of a level.
package com.gallevan.lib_address.addresspickerdialog.bean;

public class AddressItem {
    public String address = "";
    public Object id;
    public boolean isChecked;
}
