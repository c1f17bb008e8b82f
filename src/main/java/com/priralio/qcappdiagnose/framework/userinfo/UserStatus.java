package com.priralio.qcappdiagnose.framework.userinfo;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.framework.constant.HeadersKey;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 用户登录状态
 */
public class UserStatus {

    /**
     * 登录后保存了token即为已登录，退出登录或token失效时清除
     */
    public static boolean isLogin() {
        return !StringUtils.isEmpty(SPUtils.getString(MyApplication.getSp(), HeadersKey.AUTHORIZATION, null));
    }
}
