// Stand-in for AMap's location SDK: a fix as the location client reports it, an Android Location
// plus the error code and the address the stand-in's gazetteer gives for the point.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success", locationDetail = "";
    int locationType, gpsAccuracyStatus = -1;
    String country = "", province = "", city = "", district = "", street = "", address = "",
            cityCode = "", adCode = "", aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    /** 0 for a fix, else the reason (12 no permission, 13 no fix to be had, 15 a mock fix refused). */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    /** 1 a GPS fix, 5 a network fix. */
    public int getLocationType() {
        return locationType;
    }

    /** 1 good GPS, -1 unknown. */
    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return aoiName;
    }
}
