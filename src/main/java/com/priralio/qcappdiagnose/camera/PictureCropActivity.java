package com.priralio.qcappdiagnose.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xui.widget.imageview.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片剪切：剪切 key_picture_path 给出的图片，剪切后的文件路径以 key_picture_path 返回
 */
public class PictureCropActivity extends BaseActivity {

    CropImageView mCropImageView;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCropImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(CameraViewActivity.KEY_PICTURE_PATH)));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_picture_crop;
    }

    @Override
    public void widgetClick(View v) {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.iv_submit) {
            Bitmap cropped = mCropImageView.getCroppedImage();
            if (cropped == null) {
                XToastUtils.toast("没有可剪切的图片");
                return;
            }
            File file = new File(getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                XToastUtils.toast("图片保存失败");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(CameraViewActivity.KEY_PICTURE_PATH, file.getAbsolutePath()));
            finish();
        }
    }
}
