package com.priralio.qcappdiagnose.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.camera.CameraViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    @Test
    public void theCameraReturnsThePictureItTook() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        ARouter.getInstance().build("/camera/view").navigation();
        Activity camera = Info.next();
        camera.findViewById(R.id.iv_camera_button).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra(CameraViewActivity.KEY_PICTURE_PATH)).isFile());
    }

    @Test
    public void aDeniedCameraClosesTheScreen() throws Exception {
        ARouter.getInstance().build("/camera/view").navigation();
        Activity camera = Info.next();
        camera.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theCropIsWhatTheCropViewFrames() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ARouter.getInstance().build("/picture/crop").withString(CameraViewActivity.KEY_PICTURE_PATH, picture.getPath()).navigation();
        Activity crop = Info.next();
        android.view.View frame = crop.findViewById(R.id.crop_image_view);
        Info.waitFor(() -> frame.getWidth() > 0);
        crop.findViewById(R.id.iv_submit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra(CameraViewActivity.KEY_PICTURE_PATH));
        assertEquals(100, cropped.getHeight());
        assertEquals(100f * frame.getWidth() / frame.getHeight(), cropped.getWidth(), 2);
    }

    @Test
    public void aMissingPictureLeavesNothingToCrop() throws Exception {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
        ARouter.getInstance().build("/picture/crop").withString(CameraViewActivity.KEY_PICTURE_PATH, missing.getPath()).navigation();
        Activity crop = Info.next();
        crop.findViewById(R.id.iv_submit).performClick();
        assertEquals("没有可剪切的图片", ShadowToast.getTextOfLatestToast());
    }
}
