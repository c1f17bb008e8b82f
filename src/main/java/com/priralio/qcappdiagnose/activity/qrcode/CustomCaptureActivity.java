package com.priralio.qcappdiagnose.activity.qrcode;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xqrcode.ui.CaptureActivity;

/**
 * 扫码界面：结果以 result_type（1 成功，2 失败）与 result_data 返回给 requestCode
 */
public class CustomCaptureActivity extends CaptureActivity {

    public static void start(Activity activity, int requestCode, int theme) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        intent.putExtra(KEY_CAPTURE_THEME, theme);
        activity.startActivityForResult(intent, requestCode);
    }
}
