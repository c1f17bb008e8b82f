/*
 * Binds EcuEdc17C81GLScrGncsActivity's annotated fields and click methods to the views of its
 * layout. The constructor looks up each required view under a root view, casts it to the field's
 * type and stores it in the activity. For the six test buttons it also attaches a debouncing
 * listener that calls the activity method of the same name, and it keeps each button view so the
 * listener can be removed later. unbind reverses all of this and can run only once; after it, the
 * activity's view fields are null.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class EcuEdc17C81GLScrGncsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; setting it to null is how a second unbind is
     * detected.
     */
    private EcuEdc17C81GLScrGncsActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View pktestView;
    private View jytestView;
    private View xltestView;
    private View psltestView;
    private View whtestView;
    private View dctestView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set on the activity.
     */
    public EcuEdc17C81GLScrGncsActivity_ViewBinding(EcuEdc17C81GLScrGncsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EcuEdc17C81GLScrGncsActivity_ViewBinding(EcuEdc17C81GLScrGncsActivity target, View source) {
        // The base binding handles the parent class's bindings before this class binds its own
        // views.
        super(target, source);

        this.target = target;

        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c81glrecycleview, "field 'recyclerView'", RecyclerView.class);
        // Lookup and cast are separate steps because the same view feeds both the field and the
        // click listener.
        View pktest = Utils.findRequiredView(source, R.id.pktest, "field 'pktest' and method 'pktest'");
        target.pktest = Utils.castView(pktest, R.id.pktest, "field 'pktest'", SuperButton.class);
        pktestView = pktest;
        // The debouncing listener drops clicks that follow too quickly, so one tap starts only one
        // test.
        pktest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pktest();
            }
        });
        View jytest = Utils.findRequiredView(source, R.id.jytest, "field 'jytest' and method 'jytest'");
        target.jytest = Utils.castView(jytest, R.id.jytest, "field 'jytest'", SuperButton.class);
        jytestView = jytest;
        jytest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.jytest();
            }
        });
        View xltest = Utils.findRequiredView(source, R.id.xltest, "field 'xltest' and method 'xltest'");
        target.xltest = Utils.castView(xltest, R.id.xltest, "field 'xltest'", SuperButton.class);
        xltestView = xltest;
        xltest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.xltest();
            }
        });
        View psltest = Utils.findRequiredView(source, R.id.psltest, "field 'psltest' and method 'psltest'");
        target.psltest = Utils.castView(psltest, R.id.psltest, "field 'psltest'", SuperButton.class);
        psltestView = psltest;
        psltest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.psltest();
            }
        });
        View whtest = Utils.findRequiredView(source, R.id.whtest, "field 'whtest' and method 'whtest'");
        target.whtest = Utils.castView(whtest, R.id.whtest, "field 'whtest'", SuperButton.class);
        whtestView = whtest;
        whtest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.whtest();
            }
        });
        View dctest = Utils.findRequiredView(source, R.id.dctest, "field 'dctest' and method 'dctest'");
        target.dctest = Utils.castView(dctest, R.id.dctest, "field 'dctest'", SuperButton.class);
        dctestView = dctest;
        dctest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.dctest();
            }
        });

        // Text and progress views are bound last; order matters only for which missing view is
        // reported first.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.abort_des = Utils.findRequiredViewAsType(source, R.id.abort_des, "field 'abort_des'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EcuEdc17C81GLScrGncsActivity target = this.target;
        // A second call fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        target.pktest = null;
        target.jytest = null;
        target.xltest = null;
        target.psltest = null;
        target.whtest = null;
        target.dctest = null;

        target.toolbarTitle = null;
        target.abort_des = null;


        target.progressBar = null;

        // Removing listeners stops the views from holding closures that still reference the
        // activity.
        pktestView.setOnClickListener(null);
        pktestView = null;
        jytestView.setOnClickListener(null);
        jytestView = null;
        xltestView.setOnClickListener(null);
        xltestView = null;
        psltestView.setOnClickListener(null);
        psltestView = null;
        whtestView.setOnClickListener(null);
        whtestView = null;
        dctestView.setOnClickListener(null);
        dctestView = null;

        // The base class bindings are cleared last, after this class's own fields.
        super.unbind();
    }

}
