/*
 * Binds the activity's map, radius field, buttons, expandable panel and list to its fields by view
 * id, and throws if a view is missing or has the wrong type. The sure and expand views get
 * debounced click listeners that call sureClick and expandLayou. Those clickable views are kept so
 * unbind can detach their listeners, clear every bound field and then call the parent unbind.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.priralio.qcappdiagnose.framework.views.UMExpandLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class GdmapDrawingCircleFacesActivityBack_ViewBinding extends BaseActivity_ViewBinding {
  private GdmapDrawingCircleFacesActivityBack target;

  private View sureClickView;
  private View expandClickView;

  public GdmapDrawingCircleFacesActivityBack_ViewBinding(GdmapDrawingCircleFacesActivityBack target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GdmapDrawingCircleFacesActivityBack_ViewBinding(final GdmapDrawingCircleFacesActivityBack target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.km = Utils.findRequiredViewAsType(source, R.id.et_km, "field 'km'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'sureClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", SuperButton.class);
    sureClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives straight after the first, so a
    // double tap runs sureClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'expandLayou'");
    target.expand = Utils.castView(view, R.id.expand, "field 'expand'", TextView.class);
    expandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandLayou();
      }
    });
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", UMExpandLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.stationRecycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GdmapDrawingCircleFacesActivityBack target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.km = null;
    target.sure = null;
    target.expand = null;
    target.expandLayout = null;
    target.recycleView = null;

    // Detaching the listeners stops a later click from calling into an activity whose fields have
    // been cleared.
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    expandClickView.setOnClickListener(null);
    expandClickView = null;

    super.unbind();
  }
}
