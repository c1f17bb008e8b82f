package com.priralio.qcappdiagnose.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 定位权限申请，结果经handlePermissionResult回调
 */
public class PermissionHelper {
    public static final int REQUEST_CODE_LOCATION = 100;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Activity activity;
    private PermissionCallback callback;

    public interface PermissionCallback {
        void onPermissionGranted();

        /**
         * @param permanentlyDenied 用户已选择不再询问
         */
        void onPermissionDenied(boolean permanentlyDenied);
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestLocationPermissions(PermissionCallback callback) {
        this.callback = callback;
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
                return;
            }
        }
        callback.onPermissionGranted();
    }

    public void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION || callback == null) {
            return;
        }
        for (int result : grantResults.length == 0 ? new int[]{PackageManager.PERMISSION_DENIED} : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS[0]));
                return;
            }
        }
        callback.onPermissionGranted();
    }
}
