/*
 * Binds the tab strip and the view pager of the message and notice screen into the activity's
 * fields, finding both by id under the source view and throwing if either is missing or has
 * another type. No listeners are attached, so unbind only nulls the two fields after guarding
 * against a second call, then calls the base unbind.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MsgAndNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgAndNoticeActivity target;

    public MsgAndNoticeActivity_ViewBinding(MsgAndNoticeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MsgAndNoticeActivity_ViewBinding(MsgAndNoticeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MsgAndNoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTab = null;
        // Nulled so the activity's fields no longer point at these views after unbinding.
        target.mVp = null;

        super.unbind();
    }
}
