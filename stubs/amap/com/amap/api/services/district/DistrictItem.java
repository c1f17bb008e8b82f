// Stand-in for AMap's district search: a region found (name, codes, level, centre).
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final String name, adcode, citycode, level;
    private final LatLonPoint center;

    DistrictItem(String name, String adcode, String citycode, String level, LatLonPoint center) {
        this.name = name;
        this.adcode = adcode;
        this.citycode = citycode;
        this.level = level;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    /** province, city, district or street. */
    public String getLevel() {
        return level;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
