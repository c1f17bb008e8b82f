/*
 * Stand-in for TakePhoto's InvokeListener: asked by TakePhotoInvocationHandler before each
 * TakePhoto call; the call runs now unless the answer is WAIT (permissions asked) or DENIED.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
