/*
 * Stand-in for XUpdate's OnUpdateFailureListener: told each failed check (no newer version
 * included) or failed download/install.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
