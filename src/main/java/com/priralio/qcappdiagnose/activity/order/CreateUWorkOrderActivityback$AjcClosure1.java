/*
 * Holds the arguments of one loadData call so the IOThread aspect can run the province-list body
 * later. run unpacks the activity, list and join point from the shared state and returns null.
 */
package com.priralio.qcappdiagnose.activity.order;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateUWorkOrderActivityback$AjcClosure1 extends AroundClosure {
    public CreateUWorkOrderActivityback$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        CreateUWorkOrderActivityback.loadData_aroundBody0((CreateUWorkOrderActivityback) closureState[0], (List) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
