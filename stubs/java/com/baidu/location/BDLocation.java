// Stand-in for Baidu LocSDK (not served): BDLocation, one fix with its kind and city.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    String city;

    /** TypeGpsLocation for a GPS fix, TypeNetWorkLocation for any other provider. */
    public int getLocType() {
        return locType;
    }

    /** The city from Geocoder (Address.getLocality()), null when it has none. */
    public String getCity() {
        return city;
    }
}
