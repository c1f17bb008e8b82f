/*
 * Holds the activity, the province list and the join point in its state array. When the IOThread
 * aspect proceeds, it passes them to loadData_aroundBody0, so the option lists are built wherever
 * the aspect chooses to run that body.
 */
package com.priralio.qcappdiagnose.activity.order;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the body of loadData for the IOThread aspect.
 */
public class CreateUAuditWorkOrderActivity$AjcClosure1 extends AroundClosure { 

public CreateUAuditWorkOrderActivity$AjcClosure1(Object[] args) {
super(args);
}

public Object run(Object[] args) {
Object[] state = this.state;
CreateUAuditWorkOrderActivity.loadData_aroundBody0((CreateUAuditWorkOrderActivity)state[0], (List)state[1], (JoinPoint)state[2]);
return null;
}
}
