package com.priralio.qcappdiagnose.framework.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidatedUtils {
    /**
     * 手机号：1开头的11位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 固定电话：可带区号，如0551-12345678
     */
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");

    public static boolean isPhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isMobileOrPhone(String phone) {
        return phone != null && (isPhone(phone) || TELEPHONE.matcher(phone.trim()).matches());
    }

    /**
     * 缸体机体编号：长度为length位，首尾为大写字母，中间为大写字母或数字
     */
    public static boolean checkBodyNum(String bodyNum, int length) {
        return bodyNum != null && bodyNum.length() == length
                && Pattern.matches("^[A-Z][A-Z0-9]*[A-Z]$", bodyNum);
    }
}
