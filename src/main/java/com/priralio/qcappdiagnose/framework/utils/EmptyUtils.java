package com.priralio.qcappdiagnose.framework.utils;

import android.text.TextUtils;

/**
 * 判空工具
 */
public class EmptyUtils {

    /**
     * 任意一个字符串为空（null或""）即返回true
     */
    public static boolean isEmpty(String... values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
