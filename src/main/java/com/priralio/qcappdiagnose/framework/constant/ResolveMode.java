/*
 * Maps a resolution method code from a saved diagnosis record to its Chinese name.
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * 诊断记录保存 ：解决手段
 */
public class ResolveMode {

    /**
     * 解决手段 0 更换故障件 1 检修/调整 2 更换三包机
     */
    public static String getModeName(int mode) {
        // The name starts as "未知", so any code outside 0 to 2, such as 3, returns it.
        String name = "未知";
        switch (mode) {
            case 0:
                name = "更换故障件";
                break;
            case 1:
                name = "检修/调整";
                break;
            case 2:
                name = "更换三包机";
                break;
        }
        return name;
    }
}
