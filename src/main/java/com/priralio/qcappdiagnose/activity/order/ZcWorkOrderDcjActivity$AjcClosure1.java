/*
 * Wraps the saved activity and join point so that running the closure calls the assignment body;
 * the arguments passed to run are ignored.
 */
package com.priralio.qcappdiagnose.activity.order;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZcWorkOrderDcjActivity$AjcClosure1 extends AroundClosure {
	public ZcWorkOrderDcjActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ZcWorkOrderDcjActivity.assignWxy_aroundBody0((ZcWorkOrderDcjActivity) state[0],(JoinPoint)state[1]);
		return null;
	}
}
