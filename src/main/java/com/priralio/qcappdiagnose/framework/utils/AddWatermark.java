package com.priralio.qcappdiagnose.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 现场照片加水印：工单号、拍摄时间、经纬度、地址写在图片左下角，覆盖原图
 */
public class AddWatermark {

    private final Context context;

    public AddWatermark(Context context) {
        this.context = context;
    }

    /**
     * @return 图片读写失败时返回 false
     */
    public boolean addWatermark(String path, String oddNumbers, String lng, String lat, String address) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return false;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        String[] lines = {
                "工单号：" + oddNumbers,
                "时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "经纬度：" + lng + "," + lat,
                "地址：" + address};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(bitmap.getWidth() / 32f, 12 * context.getResources().getDisplayMetrics().density));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        Canvas canvas = new Canvas(bitmap);
        float lineHeight = paint.getTextSize() * 1.3f;
        float y = bitmap.getHeight() - lineHeight * lines.length;
        for (String line : lines) {
            y += lineHeight;
            canvas.drawText(line, paint.getTextSize() / 2, y - paint.getTextSize() * 0.3f, paint);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
