/*
 * Checks one precondition per check type before a method guarded by the XAOP checker runs.
 * Returning true stops the call and shows a toast giving the reason, while false lets it run.
 * Permissions come from PermsManager, login state from UserStatus and connectivity from
 * NetworkUtils.
 */
package com.priralio.qcappdiagnose.framework.xopintercept;

import android.content.Context;
import android.widget.Toast;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.userinfo.UserStatus;
import com.xuexiang.xaop.checker.Interceptor;
import com.xuexiang.xutil.net.NetworkUtils;

import org.aspectj.lang.JoinPoint;

public class GlobalAopInterceptor implements Interceptor {
    private Context context;

    public GlobalAopInterceptor(Context context) {
        this.context = context;
    }

    /**
     * 全局拦截checkNet,checkLogin,checkPermission等
     *
     * @param checkType 拦截类型，见InterceptConstant
     * @param joinPoint 切点
     * @return true表示拦截
     * @throws Throwable
     */
    @Override
    public boolean intercept(int checkType, JoinPoint joinPoint) throws Throwable {
        switch (checkType) {
            case InterceptConstant.IS_XXY:
                if (PermsManager.hasXxy()) {
                    return false;
                } else {
                    Toast.makeText(context, R.string.no_permissions, Toast.LENGTH_SHORT).show();
                    return true;
                }
            // With no break, a logged-in user falls into the IS_YWY case, so LOGIN passes only
            // when that permission is also held; a logged-out user sees only the login toast.
            case InterceptConstant.LOGIN:
                if (!UserStatus.isLogin()) {
                    Toast.makeText(context, R.string.login_first, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // 已登录时继续校验业务员权限
            case InterceptConstant.IS_YWY:
                if (PermsManager.hasYwy()) {
                    return false;
                } else {
                    Toast.makeText(context, R.string.no_permissions, Toast.LENGTH_SHORT).show();
                    return true;
                }
            case InterceptConstant.NETWORK:
                if (NetworkUtils.isHaveInternet()) {
                    return false;
                } else {
                    Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
                    return true;
                }
            // Unhandled types, IS_BLUETOOTH_ENABLE among them, never block the call.
            default:
                return false;
        }
    }
}
