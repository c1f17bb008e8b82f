/*
 * Static helpers shared across the app: a two-second tap debounce, int and string values in the
 * private "Setting" preferences file, one reusable spinner dialog, and AES encryption and
 * decryption keyed from the bytes of AES_KEY. The dialog methods share progDialog, so each show
 * should be paired with a dismiss.
 */
package com.priralio.constant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

	public static final String AES_KEY = "CHANGE_ME_AESKEY";// /AES 密钥
	public static final String SETTING = "Setting";
	private static ProgressDialog progDialog;
	private static long lastClickTime;   //最近一次点击的时间

	/**
	 * Returns true when fewer than 2000 ms have passed since the last accepted click.
	 * lastClickTime moves only on accepted clicks, so taps at 0, 1500 and 2100 ms give false,
	 * true, false.
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 2000) {//间隔
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	/**
	 * 保存数据
	 */
	public static void putValue(Context context, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void putValue(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public static String getValue(Context context, String key, String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}

	public static int getValue(Context context, String key, int defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		// getInt throws ClassCastException if the key holds a string saved by the String overload.
		return settings.getInt(key, defaultValue);
	}

	public static void showProgressDialog(Context ctx, String info) {
		// Only one dialog is kept: it is built with the first caller's context and reused with new
		// text until dissmissProgressDialog clears it.
		if (progDialog == null) {
			progDialog = new ProgressDialog(ctx);
		}
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false);
		progDialog.setCancelable(false);
		progDialog.setMessage(info);
		progDialog.show();
	}

	public static void dissmissProgressDialog() {
		if (progDialog != null){
			progDialog.dismiss();
		}
		// Clearing the field makes the next show build a dialog for the new caller's context.
		progDialog = null;
	}
	
	/**
	 * 加密
	 * @param content
	 * @return
	 * @throws Exception
	 */
	private static byte[] encrypt(byte[] content) throws Exception {
		Key key = generateKey(AES_KEY);//确定计算方法
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(content);
	}

	private static Key generateKey(String key) throws Exception {
		try {
			Key skey = new SecretKeySpec(key.getBytes(), "AES");
			return skey;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 解密AES加密过的字符串
	 * @param AESStr
	 * @return
	 */
	public static String AES_Decrypt(String AESStr) {
		try {
			Key key = generateKey(AES_KEY);//确定计算方法
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Any failure, such as malformed Base64 or a padding error, is printed and yields
			// null. The decrypted bytes become text in the platform default charset.
			byte[] byteMi = Base64.decode(AESStr, Base64.DEFAULT);
			byte[] decryptedData = cipher.doFinal(byteMi);
			return new String(decryptedData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
