/*
 * Keeps strings in the app's shared preferences in AES-encrypted form, stored under the RxTool.Md5
 * digest of the caller's key. All three methods hash the key the same way, so one plain key
 * writes, reads and removes one entry.
 */
package com.priralio.qcappdiagnose.framework.constant;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.framework.utils.AESUtils3;
import com.tamsiree.rxkit.RxTool;
import com.xuexiang.xutil.data.SPUtils;

public class EncryptUtils {

    private static String AES_KEY = "YOUR_AES_KEY";

    private static String CODE_UTF8 = "UTF-8";


    public static void encryptAES(String key,String text) {
        String md5_48_key = RxTool.Md5(key);
        String nowData = AESUtils3.encrypt(text,AES_KEY);
        SPUtils.putString(MyApplication.getSp(),md5_48_key,nowData);
    }

    public static String decryptAES(String key) {
        String md5_48_key = RxTool.Md5(key);
        String cryptData = SPUtils.getString(MyApplication.getSp(),md5_48_key,null);
        // When nothing is stored under the key, this returns null without calling decrypt.
        return cryptData != null ? AESUtils3.decrypt(cryptData,AES_KEY) : null;
    }

    public static void remove(String key){
        String md5_48_key = RxTool.Md5(key);
        SPUtils.remove(MyApplication.getSp(),md5_48_key);
    }
}
