/*
 * Looks up the map, distance input, buttons, expandable panel and station list of
 * GdmapDrawingCircleFacesActivity inside a root view and stores them in the activity's fields. It
 * also sends clicks on four buttons to the activity's handler methods. Every lookup is required,
 * so binding fails when a view id is missing from the layout. unbind reverses this work: it nulls
 * the activity's fields, detaches the click listeners and then lets the base binding clear its own
 * part.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.priralio.qcappdiagnose.framework.views.UMExpandLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class GdmapDrawingCircleFacesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GdmapDrawingCircleFacesActivity target;

  /**
   * Each of these four views is kept only so unbind can remove the click listener set on it.
   */
  private View sureView;

  private View expandView;

  private View showYwyStationsView;

  private View showNearByStationsView;

  public GdmapDrawingCircleFacesActivity_ViewBinding(GdmapDrawingCircleFacesActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GdmapDrawingCircleFacesActivity_ViewBinding(final GdmapDrawingCircleFacesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.km = Utils.findRequiredViewAsType(source, R.id.et_km, "field 'km'", EditText.class);
    View view;
    // The same view serves as both the field and the click source. findRequiredView fails with a
    // message naming this field and method if the id is absent, and castView fails if the view is
    // not a SuperButton.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'sureClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", SuperButton.class);
    sureView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap calls sureClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'expandLayou'");
    target.expand = Utils.castView(view, R.id.expand, "field 'expand'", SuperButton.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expandLayou();
      }
    });
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", UMExpandLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.stationRecycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showYwyStations, "field 'showYwyStations' and method 'showYwyStations'");
    target.showYwyStations = Utils.castView(view, R.id.showYwyStations, "field 'showYwyStations'", SuperButton.class);
    showYwyStationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showYwyStations();
      }
    });
    view = Utils.findRequiredView(source, R.id.showNearByStations, "field 'showNearByStations' and method 'showNearByStations'");
    target.showNearByStations = Utils.castView(view, R.id.showNearByStations, "field 'showNearByStations'", SuperButton.class);
    showNearByStationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNearByStations();
      }
    });
  }

  @Override
  public void unbind() {
    GdmapDrawingCircleFacesActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.km = null;
    target.sure = null;
    target.expand = null;
    target.expandLayout = null;
    target.recycleView = null;
    target.showYwyStations = null;
    target.showNearByStations = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    sureView.setOnClickListener(null);
    sureView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    showYwyStationsView.setOnClickListener(null);
    showYwyStationsView = null;
    showNearByStationsView.setOnClickListener(null);
    showNearByStationsView = null;

    super.unbind();
  }
}
