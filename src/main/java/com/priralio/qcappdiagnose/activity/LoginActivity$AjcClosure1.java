/*
 * Lets the intercept aspect proceed into the login body. run casts the activity and the join point
 * stored in state, in that order, and calls login_aroundBody0 with them.
 */
package com.priralio.qcappdiagnose.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 注意这里是继承AroundClosure
public class LoginActivity$AjcClosure1 extends AroundClosure {
    public LoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // 取出参数后执行原始的 login 方法体
        Object[] state=this.state;
        LoginActivity.login_aroundBody0((LoginActivity)state[0],(JoinPoint)state[1]);
        return null;
    }
}
