/*
 * Connects a CheckCylinderBlockNumberActivity to its layout: the constructor looks up each view by
 * resource id and stores it in the activity's fields, and wires the commit button to
 * commitconfirmationData through a debouncing click listener. The view holding that listener is
 * kept in commitClickView so unbind can detach it later. unbind may run once after binding; it
 * clears every field it set and removes the listener, then hands off to the base binding for the
 * views that class binds.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class CheckCylinderBlockNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckCylinderBlockNumberActivity target;

  private View commitClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be reachable from the
   * activity's whole window content.
   */
  public CheckCylinderBlockNumberActivity_ViewBinding(CheckCylinderBlockNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckCylinderBlockNumberActivity_ViewBinding(final CheckCylinderBlockNumberActivity target,
      View source) {
    // The base binding runs first, so its fields are set before this class's lookups start.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails at bind time rather than as a later
    // NullPointerException.
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etBodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'etBodyNumber'", EditText.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plateNumber, "field 'etPlateNumber'", EditText.class);
    target.etCylinderBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_cylinderBlockNumber, "field 'etCylinderBlockNumber'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.showImages = Utils.findRequiredViewAsType(source, R.id.showImages, "field 'showImages'", TextView.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.imagesLayout, "field 'imagesLayout'", LinearLayout.class);
    target.comparisonResultsGroup = Utils.findRequiredViewAsType(source, R.id.comparison_results, "field 'comparisonResultsGroup'", RadioGroup.class);
    // The commit view is looked up once and used both for the field, cast to SuperButton, and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commitconfirmationData'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    commitClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls commitconfirmationData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitconfirmationData();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    target.replaceFaultyPartsRecycle = Utils.findRequiredViewAsType(source, R.id.replace_faultyParts_recycle, "field 'replaceFaultyPartsRecycle'", RecyclerView.class);
    target.checkBodyNumberCard = Utils.findRequiredViewAsType(source, R.id.checkBodyNumberCard, "field 'checkBodyNumberCard'", CardView.class);
    target.replaceFaultyPartsCard = Utils.findRequiredViewAsType(source, R.id.replaceFaultyPartsCard, "field 'replaceFaultyPartsCard'", CardView.class);
  }

  @Override
  public void unbind() {
    CheckCylinderBlockNumberActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOddNumbers = null;
    target.etBodyNumber = null;
    target.etPlateNumber = null;
    target.etCylinderBlockNumber = null;
    target.recyclerView = null;
    target.showImages = null;
    target.imagesLayout = null;
    target.comparisonResultsGroup = null;
    target.commit = null;
    target.loading = null;
    target.replaceFaultyPartsRecycle = null;
    target.checkBodyNumberCard = null;
    target.replaceFaultyPartsCard = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;

    super.unbind();
  }
}
