package com.priralio.qcappdiagnose.bean;

import java.util.List;

/**
 * 省市区，由assets/province.json解析：[{name, city:[{name, area:[...]}]}]
 */
public class ProvinceInfo {
    private String name;
    private List<City> city;

    public List<City> getCityList() {
        return city;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
