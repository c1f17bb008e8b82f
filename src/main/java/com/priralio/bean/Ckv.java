package com.priralio.bean;

/**
 * One row of an ECU reading: a name, its value and the unit (ids, data stream, DPF data).
 */
public class Ckv {
    private String name;
    private String value;
    private String unit;

    public Ckv(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
