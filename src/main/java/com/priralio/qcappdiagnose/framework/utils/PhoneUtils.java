package com.priralio.qcappdiagnose.framework.utils;

import com.priralio.qcappdiagnose.MyApplication;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 手机信息：唯一标识、root与Xposed检测
 */
public class PhoneUtils {
    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    public static String getUniqueID() {
        return DeviceIdUtil.getDeviceId(MyApplication.getAppContext());
    }

    /**
     * 系统目录中存在su即视为已root
     */
    public static boolean isRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkXposed() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(XPOSED_BRIDGE);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 关闭Xposed的全部钩子
     */
    public static boolean tryShutdownXposed() {
        try {
            Field field = ClassLoader.getSystemClassLoader().loadClass(XPOSED_BRIDGE).getDeclaredField("disableHooks");
            field.setAccessible(true);
            field.set(null, true);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
