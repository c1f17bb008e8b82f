package com.priralio.qcappdiagnose.EcuClassificationconfig;

//ECU实例类
public class EcuInstance {

    /**
     * Holds an ECU's level-1 and level-2 codes and its third-level tag.
     */
    private int lev1; //一级菜单代码
    private int lev2; //二级菜单代码
    private String tag; //三级菜单 标识
    private String ecuName;
}
