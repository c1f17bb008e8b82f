/*
 * Stand-in for TakePhoto's TakePhotoImpl: the TakePhoto of an Activity, reporting to its
 * TakeResultListener.
 */
package com.jph.takephoto.app;

import android.app.Activity;

public class TakePhotoImpl implements TakePhoto {

    private final Activity mActivity;
    private final TakeResultListener mListener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public TakeResultListener getListener() {
        return mListener;
    }
}
