package com.priralio.qcappdiagnose.EcuClassificationconfig;

/**
 * 分级菜单项的名称与编码
 */
public class LevBase {
    private String name;
    private int code;

    public LevBase() {
    }

    public LevBase(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
