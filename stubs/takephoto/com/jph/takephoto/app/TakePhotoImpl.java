/*
 * Stand-in for TakePhoto's TakePhotoImpl: the TakePhoto of an Activity and its
 * TakeResultListener; the app calls none of its taking methods, so it keeps neither.
 */
package com.jph.takephoto.app;

import android.app.Activity;

public class TakePhotoImpl implements TakePhoto {

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
    }
}
