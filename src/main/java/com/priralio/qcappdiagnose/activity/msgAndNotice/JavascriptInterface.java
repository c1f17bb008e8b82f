/*
 * Exposes two methods to page JavaScript in a WebView: readImageUrl adds each image of the page to
 * the shared static list, and openImage opens a preview of that list at the tapped image. Both
 * take a string whose text before the first comma is kept as a prefix and whose second part is
 * base64 image data. The data is decoded, recompressed as JPEG at quality 20 and re-encoded, so
 * each stored or compared URL is the prefix plus the smaller image. The readImageUrl calls must
 * finish before openImage can find a match.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.previewlibrary.GPreviewBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class JavascriptInterface {
    private Context context;
    /**
     * The list is static and shared by every instance. Each new instance empties it, and so does
     * the notice screen before each run of its image script.
     */
    static List<ImageInfo> images = new ArrayList<>();

    public JavascriptInterface(Context context) {
        images.clear();
        this.context = context;
    }

    @android.webkit.JavascriptInterface
    public void openImage(String s) {
        String[] str = s.split(",");
        // The tapped image goes through the same recompression as in readImageUrl, so the same
        // input gives a string equal to the stored one.
        s = str[0] + "," + bitmapToString(s);
        // If no entry matches, index ends at images.size(), one past the last entry.
        int index = 0;
        for (ImageInfo image : images) {
            if (image.getUrl().equals(s)) {
                break;
            } else {
                index++;
            }
        }
        // The context is cast to Activity, so this object must be built with an activity.
        GPreviewBuilder.from((Activity) context)
                .setData(images)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    @android.webkit.JavascriptInterface
    public void readImageUrl(String s) {
        String[] str = s.split(",");
        ImageInfo imageInfo = new ImageInfo(str[0] + "," + bitmapToString(s));
        images.add(imageInfo);
    }

    public static String bitmapToString(String string) {
        Bitmap bitmap = base64ToBitmap(string);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // Quality 20 out of 100 shrinks the preview data at the cost of detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);

        byte[] bytes = outputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static Bitmap base64ToBitmap(String string) {
        // Only the part after the first comma is decoded; a string with no comma makes str[1]
        // throw.
        String[] str = string.split(",");
        byte[] bytes = Base64.decode(str[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
