/*
 * Stand-in for TakePhoto's TakePhoto interface: the photo-taking object (TakePhotoImpl, wrapped by
 * TakePhotoInvocationHandler so each call first passes the permission check) and the listener its
 * results go to. The app calls none of its taking methods, so none are written.
 */
package com.jph.takephoto.app;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
