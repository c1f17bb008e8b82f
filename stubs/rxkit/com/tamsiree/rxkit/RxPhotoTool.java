// Stand-in for RxKit's RxPhotoTool: opens the system camera writing into a new MediaStore image,
// whose uri stays in imageUriFromCamera; the result comes back with request code 5001.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class RxPhotoTool {

    public static final int GET_IMAGE_BY_CAMERA = 5001;

    public static Uri imageUriFromCamera;

    private RxPhotoTool() {
    }

    public static void openCameraImage(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }
}
