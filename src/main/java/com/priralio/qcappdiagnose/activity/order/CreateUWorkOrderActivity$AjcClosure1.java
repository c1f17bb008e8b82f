/*
 * Keeps the activity, province list and join point captured for one loadData call. When the
 * IOThread aspect proceeds, it runs the loadData body with them and returns null.
 */
package com.priralio.qcappdiagnose.activity.order;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateUWorkOrderActivity$AjcClosure1 extends AroundClosure {
    public CreateUWorkOrderActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateUWorkOrderActivity.loadData_aroundBody0((CreateUWorkOrderActivity)state[0], (List)state[1], (JoinPoint)state[2]);
        return null;
    }
}
