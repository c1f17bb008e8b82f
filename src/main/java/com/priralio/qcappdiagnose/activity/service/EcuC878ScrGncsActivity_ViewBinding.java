/*
 * Connects the C878 SCR screen's views to its activity. It finds the recycler view, four buttons,
 * a text view and a progress bar in the given root view and stores them in the activity's fields.
 * Each button's clicks go to the activity method of the same name. The button views are also kept
 * here so that unbind can later detach their listeners; unbind clears every reference once and
 * then hands off to the base binding.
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

public class EcuC878ScrGncsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; once it is null the binding counts as cleared, and a second unbind fails.
     */
    private EcuC878ScrGncsActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity field holds the same view
     * cast to SuperButton.
     */
    private View pktestView;
    private View jytestView;
    private View xltestView;
    private View psltestView;

    public EcuC878ScrGncsActivity_ViewBinding(EcuC878ScrGncsActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public EcuC878ScrGncsActivity_ViewBinding(final EcuC878ScrGncsActivity target, View source) {
        // The base binding runs first and binds its own views before this subclass binds its own.
        super(target,source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c878recycleview, "field 'recyclerView'", RecyclerView.class);

        View view;
        // Looked up once as a plain View so that one reference serves the cast field, the stored
        // view and the listener; a missing id makes the lookup throw with this description.
        view = Utils.findRequiredView(source, R.id.pktest, "field 'pktest' and method 'pktest'");
        target.pktest = Utils.castView(view, R.id.pktest, "field 'pktest'", SuperButton.class);
        pktestView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset, so a quick double tap starts the test only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pktest();
            }
        });

        view = Utils.findRequiredView(source, R.id.jytest, "field 'jytest' and method 'jytest'");
        target.jytest = Utils.castView(view, R.id.jytest, "field 'jytest'", SuperButton.class);
        jytestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jytest();
            }
        });

        view = Utils.findRequiredView(source, R.id.xltest, "field 'xltest' and method 'xltest'");
        target.xltest = Utils.castView(view, R.id.xltest, "field 'xltest'", SuperButton.class);
        xltestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.xltest();
            }
        });

        view = Utils.findRequiredView(source, R.id.psltest, "field 'psltest' and method 'psltest'");
        target.psltest = Utils.castView(view, R.id.psltest, "field 'psltest'", SuperButton.class);
        psltestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.psltest();
            }
        });

        target.abort_des = Utils.findRequiredViewAsType(source, R.id.abort_des, "field 'abort_des'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        EcuC878ScrGncsActivity target = this.target;
        // A second unbind finds target null and throws instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.recyclerView = null;
        target.pktest = null;
        target.jytest = null;
        target.xltest = null;
        target.psltest = null;
        target.abort_des = null;
        target.progressBar = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the activity after unbinding.
        pktestView.setOnClickListener(null);
        pktestView = null;
        jytestView.setOnClickListener(null);
        jytestView = null;
        xltestView.setOnClickListener(null);
        xltestView = null;
        psltestView.setOnClickListener(null);
        psltestView = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
