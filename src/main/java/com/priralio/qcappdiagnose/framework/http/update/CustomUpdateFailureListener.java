/*
 * Reports update failures from the XUpdate framework. With the no-argument constructor or with
 * true, each failure shows a toast of the error's text. With false, failures pass with no
 * feedback, and the flag cannot change after construction.
 */
package com.priralio.qcappdiagnose.framework.http.update;

import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/**
 * description: 自定义更新失败监听实现
 */
public class CustomUpdateFailureListener implements OnUpdateFailureListener {

    private boolean mNeedErrorTip;

    public CustomUpdateFailureListener() {
        this(true);
    }

    public CustomUpdateFailureListener(boolean needErrorTip) {
        mNeedErrorTip = needErrorTip;
    }

    /**
     * 更新失败
     *
     * @param error 错误信息
     */
    @Override
    public void onFailure(UpdateError error) {
        if (mNeedErrorTip) {
            XToastUtils.toast(error.toString());
        }
    }
}
