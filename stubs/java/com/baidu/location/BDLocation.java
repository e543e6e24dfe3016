// Stands in for the Baidu location SDK's BDLocation: a network fix at the given coordinates, with empty address fields.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public int getLocType() { return TypeNetWorkLocation; }

    public String getTime() { return ""; }

    public String getCoorType() { return "bd09ll"; }

    public float getRadius() { return 0f; }

    public float getDirection() { return 0f; }

    public float getSpeed() { return 0f; }

    public double getAltitude() { return 0d; }

    public boolean hasAltitude() { return false; }

    public int getOperators() { return 0; }

    public String getAddrStr() { return ""; }

    public String getAddress() { return ""; }

    public String getCountry() { return ""; }

    public String getProvince() { return ""; }

    public String getCity() { return ""; }

    public String getCityCode() { return ""; }

    public String getDistrict() { return ""; }

    public String getStreet() { return ""; }

    public String getLocationDescribe() { return ""; }

    public List<Poi> getPoiList() { return new ArrayList<>(); }
}
