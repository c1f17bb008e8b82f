/*
 * Wires the ServiceManagementActivity layout to its fields and click handlers. The constructor
 * looks up 30 clickable list items by id and casts each to CommonListItem. It stores each one in
 * the matching activity field, keeps the view in its own field, and attaches a debouncing listener
 * that calls one activity method. It then binds six TextViews that get no listener. unbind
 * reverses this: it nulls every activity field, then detaches and forgets every listener, and
 * finally lets the base binding clear its own fields. unbind may run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.fwgl;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.priralio.qcappdiagnose.framework.views.listitem.CommonListItem;

public class ServiceManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ServiceManagementActivity target;

  /**
   * One reference per clickable item, kept so unbind can remove the listener from the exact view
   * it was attached to; the 30 fields are filled in the same order as the lookups below.
   */
  private View uOrderListClickView;
  private View uOrderDshClickView;
  private View uOrderDcjClickView;
  private View uOrderDwxClickView;
  private View uOrderDcfClickView;
  private View uOrderycfClickView;
  private View uOrderyddClickView;
  private View uOrderywcClickView;
  private View uOrderImproveInfoClickView;
  private View zcOrderListClickView;
  private View zcOrderDshClickView;
  private View zcOrderDcjClickView;
  private View zcOrderDwxClickView;
  private View zcOrderDcfClickView;
  private View zcOrderycfClickView;
  private View zcOrderyddClickView;
  private View zcOrderywcClickView;
  private View zcOrderImproveInfoClickView;
  private View uFwOrderListClickView;
  private View uFwOrderYhfClickView;
  private View uFwOrderYbhClickView;
  private View specialServiceOrderClickView;
  private View specialServiceOrderDshClickView;
  private View specialServiceOrderBhClickView;
  private View uOrderCreateClickView;
  private View zcOrderCreateClickView;
  private View ssoCreateClickView;
  private View zcFwOrderListClickView;
  private View zcFwOrderYhfClickView;
  private View zcFwOrderYbhClickView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the
   * activity's content view must already be set, or the required lookups below throw.
   */
  public ServiceManagementActivity_ViewBinding(ServiceManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceManagementActivity_ViewBinding(final ServiceManagementActivity target,
      View source) {
    // The base binding runs first, so its own fields are bound before any lookup here; if it
    // throws, none of the bindings below are made.
    super(target, source);

    // Kept so unbind can reach the activity; the click listeners below capture the final
    // constructor parameter instead of reading this field.
    this.target = target;

    // Reused for each item: every block looks up one view, casts it into the activity field, saves
    // it for unbind and attaches a listener, so each block depends only on its own id.
    View view;
    // findRequiredView throws if the id is absent from the source tree; the description names both
    // the field and the click method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.uOrderList, "field 'uOrderList' and method 'uOrderList'");
    // castView throws if the view found under this id isn't a CommonListItem, so changing the
    // widget type in the layout fails here rather than at first use.
    target.uOrderList = Utils.castView(view, R.id.uOrderList, "field 'uOrderList'", CommonListItem.class);
    uOrderListClickView = view;
    // DebouncingOnClickListener routes the click to doClick and filters out repeat clicks that
    // follow too quickly, so a fast double tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity through the captured parameter and ignores p0, so the handler itself
        // can't tell which view was clicked.
        target.uOrderList();
      }
    });
    // Field and handler names match for every item except zcOrderImproveInfo and the three
    // special-service items; renaming a handler in the activity means changing its call here too.
    view = Utils.findRequiredView(source, R.id.uOrderDsh, "field 'uOrderDsh' and method 'uOrderDsh'");
    target.uOrderDsh = Utils.castView(view, R.id.uOrderDsh, "field 'uOrderDsh'", CommonListItem.class);
    uOrderDshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderDsh();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderDcj, "field 'uOrderDcj' and method 'uOrderDcj'");
    target.uOrderDcj = Utils.castView(view, R.id.uOrderDcj, "field 'uOrderDcj'", CommonListItem.class);
    uOrderDcjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderDcj();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderDwx, "field 'uOrderDwx' and method 'uOrderDwx'");
    target.uOrderDwx = Utils.castView(view, R.id.uOrderDwx, "field 'uOrderDwx'", CommonListItem.class);
    uOrderDwxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderDwx();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderDcf, "field 'uOrderDcf' and method 'uOrderDcf'");
    target.uOrderDcf = Utils.castView(view, R.id.uOrderDcf, "field 'uOrderDcf'", CommonListItem.class);
    uOrderDcfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderDcf();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderycf, "field 'uOrderycf' and method 'uOrderycf'");
    target.uOrderycf = Utils.castView(view, R.id.uOrderycf, "field 'uOrderycf'", CommonListItem.class);
    uOrderycfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderycf();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderydd, "field 'uOrderydd' and method 'uOrderydd'");
    target.uOrderydd = Utils.castView(view, R.id.uOrderydd, "field 'uOrderydd'", CommonListItem.class);
    uOrderyddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderydd();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderywc, "field 'uOrderywc' and method 'uOrderywc'");
    target.uOrderywc = Utils.castView(view, R.id.uOrderywc, "field 'uOrderywc'", CommonListItem.class);
    uOrderywcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderywc();
      }
    });
    view = Utils.findRequiredView(source, R.id.uOrderImproveInfo, "field 'uOrderImproveInfo' and method 'uOrderImproveInfo'");
    target.uOrderImproveInfo = Utils.castView(view, R.id.uOrderImproveInfo, "field 'uOrderImproveInfo'", CommonListItem.class);
    uOrderImproveInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderImproveInfo();
      }
    });
    // The zc group repeats the u group item for item, from the list item through ImproveInfo, each
    // with its own id and handler.
    view = Utils.findRequiredView(source, R.id.zcOrderList, "field 'zcOrderList' and method 'zcOrderList'");
    target.zcOrderList = Utils.castView(view, R.id.zcOrderList, "field 'zcOrderList'", CommonListItem.class);
    zcOrderListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderDsh, "field 'zcOrderDsh' and method 'zcOrderDsh'");
    target.zcOrderDsh = Utils.castView(view, R.id.zcOrderDsh, "field 'zcOrderDsh'", CommonListItem.class);
    zcOrderDshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderDsh();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderDcj, "field 'zcOrderDcj' and method 'zcOrderDcj'");
    target.zcOrderDcj = Utils.castView(view, R.id.zcOrderDcj, "field 'zcOrderDcj'", CommonListItem.class);
    zcOrderDcjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderDcj();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderDwx, "field 'zcOrderDwx' and method 'zcOrderDwx'");
    target.zcOrderDwx = Utils.castView(view, R.id.zcOrderDwx, "field 'zcOrderDwx'", CommonListItem.class);
    zcOrderDwxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderDwx();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderDcf, "field 'zcOrderDcf' and method 'zcOrderDcf'");
    target.zcOrderDcf = Utils.castView(view, R.id.zcOrderDcf, "field 'zcOrderDcf'", CommonListItem.class);
    zcOrderDcfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderDcf();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderycf, "field 'zcOrderycf' and method 'zcOrderycf'");
    target.zcOrderycf = Utils.castView(view, R.id.zcOrderycf, "field 'zcOrderycf'", CommonListItem.class);
    zcOrderycfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderycf();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderydd, "field 'zcOrderydd' and method 'zcOrderydd'");
    target.zcOrderydd = Utils.castView(view, R.id.zcOrderydd, "field 'zcOrderydd'", CommonListItem.class);
    zcOrderyddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderydd();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderywc, "field 'zcOrderywc' and method 'zcOrderywc'");
    target.zcOrderywc = Utils.castView(view, R.id.zcOrderywc, "field 'zcOrderywc'", CommonListItem.class);
    zcOrderywcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderywc();
      }
    });
    // This item's click calls zcOrderdyz rather than a method named after the field, so the
    // activity has no zcOrderImproveInfo handler to look for.
    view = Utils.findRequiredView(source, R.id.zcOrderImproveInfo, "field 'zcOrderImproveInfo' and method 'zcOrderdyz'");
    target.zcOrderImproveInfo = Utils.castView(view, R.id.zcOrderImproveInfo, "field 'zcOrderImproveInfo'", CommonListItem.class);
    zcOrderImproveInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderdyz();
      }
    });
    // The uFw group has three items (list, Yhf, Ybh); the matching zcFw group is bound further
    // down, after the create items.
    view = Utils.findRequiredView(source, R.id.uFwOrderList, "field 'uFwOrderList' and method 'uFwOrderList'");
    target.uFwOrderList = Utils.castView(view, R.id.uFwOrderList, "field 'uFwOrderList'", CommonListItem.class);
    uFwOrderListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uFwOrderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.uFwOrderYhf, "field 'uFwOrderYhf' and method 'uFwOrderYhf'");
    target.uFwOrderYhf = Utils.castView(view, R.id.uFwOrderYhf, "field 'uFwOrderYhf'", CommonListItem.class);
    uFwOrderYhfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uFwOrderYhf();
      }
    });
    view = Utils.findRequiredView(source, R.id.uFwOrderYbh, "field 'uFwOrderYbh' and method 'uFwOrderYbh'");
    target.uFwOrderYbh = Utils.castView(view, R.id.uFwOrderYbh, "field 'uFwOrderYbh'", CommonListItem.class);
    uFwOrderYbhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uFwOrderYbh();
      }
    });
    // The three special-service items call shorter handler names (ssOrderList, ssOrderDsh,
    // ssOrderBh) than their field names.
    view = Utils.findRequiredView(source, R.id.specialServiceOrder, "field 'specialServiceOrder' and method 'ssOrderList'");
    target.specialServiceOrder = Utils.castView(view, R.id.specialServiceOrder, "field 'specialServiceOrder'", CommonListItem.class);
    specialServiceOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssOrderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.specialServiceOrderDsh, "field 'specialServiceOrderDsh' and method 'ssOrderDsh'");
    target.specialServiceOrderDsh = Utils.castView(view, R.id.specialServiceOrderDsh, "field 'specialServiceOrderDsh'", CommonListItem.class);
    specialServiceOrderDshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssOrderDsh();
      }
    });
    view = Utils.findRequiredView(source, R.id.specialServiceOrderBh, "field 'specialServiceOrderBh' and method 'ssOrderBh'");
    target.specialServiceOrderBh = Utils.castView(view, R.id.specialServiceOrderBh, "field 'specialServiceOrderBh'", CommonListItem.class);
    specialServiceOrderBhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssOrderBh();
      }
    });
    // The three create items come before the zcFw group; ssoCreate uses the same name for its
    // field and its handler.
    view = Utils.findRequiredView(source, R.id.uOrderCreate, "field 'uOrderCreate' and method 'uOrderCreate'");
    target.uOrderCreate = Utils.castView(view, R.id.uOrderCreate, "field 'uOrderCreate'", CommonListItem.class);
    uOrderCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uOrderCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcOrderCreate, "field 'zcOrderCreate' and method 'zcOrderCreate'");
    target.zcOrderCreate = Utils.castView(view, R.id.zcOrderCreate, "field 'zcOrderCreate'", CommonListItem.class);
    zcOrderCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcOrderCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ssoCreate, "field 'ssoCreate' and method 'ssoCreate'");
    target.ssoCreate = Utils.castView(view, R.id.ssoCreate, "field 'ssoCreate'", CommonListItem.class);
    ssoCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssoCreate();
      }
    });
    // The zcFw group mirrors the uFw group above and completes the 30 clickable items.
    view = Utils.findRequiredView(source, R.id.zcFwOrderList, "field 'zcFwOrderList' and method 'zcFwOrderList'");
    target.zcFwOrderList = Utils.castView(view, R.id.zcFwOrderList, "field 'zcFwOrderList'", CommonListItem.class);
    zcFwOrderListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcFwOrderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcFwOrderYhf, "field 'zcFwOrderYhf' and method 'zcFwOrderYhf'");
    target.zcFwOrderYhf = Utils.castView(view, R.id.zcFwOrderYhf, "field 'zcFwOrderYhf'", CommonListItem.class);
    zcFwOrderYhfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcFwOrderYhf();
      }
    });
    view = Utils.findRequiredView(source, R.id.zcFwOrderYbh, "field 'zcFwOrderYbh' and method 'zcFwOrderYbh'");
    target.zcFwOrderYbh = Utils.castView(view, R.id.zcFwOrderYbh, "field 'zcFwOrderYbh'", CommonListItem.class);
    zcFwOrderYbhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcFwOrderYbh();
      }
    });
    // The six TextViews are found and cast in one step with findRequiredViewAsType and get no
    // listener, so no click view is kept for them and unbind only nulls their fields.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the activity's fields can still be cleared through it after
    // this.target is nulled.
    ServiceManagementActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind each binding at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binding already counts as
    // cleared and a repeat call fails at the check above.
    this.target = null;

    // Nulling all 36 view fields drops the activity's references to the views of this layout; code
    // that reads these fields after unbind sees null.
    target.uOrderList = null;
    target.uOrderDsh = null;
    target.uOrderDcj = null;
    target.uOrderDwx = null;
    target.uOrderDcf = null;
    target.uOrderycf = null;
    target.uOrderydd = null;
    target.uOrderywc = null;
    target.uOrderImproveInfo = null;
    target.zcOrderList = null;
    target.zcOrderDsh = null;
    target.zcOrderDcj = null;
    target.zcOrderDwx = null;
    target.zcOrderDcf = null;
    target.zcOrderycf = null;
    target.zcOrderydd = null;
    target.zcOrderywc = null;
    target.zcOrderImproveInfo = null;
    target.uFwOrderList = null;
    target.uFwOrderYhf = null;
    target.uFwOrderYbh = null;
    target.specialServiceOrder = null;
    target.specialServiceOrderDsh = null;
    target.specialServiceOrderBh = null;
    target.uOrderCreate = null;
    target.zcOrderCreate = null;
    target.ssoCreate = null;
    target.zcFwOrderList = null;
    target.zcFwOrderYhf = null;
    target.zcFwOrderYbh = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;

    // The click views are non-null here because the constructor sets all 30 before it returns;
    // removing each listener also drops that listener's captured reference to the activity.
    uOrderListClickView.setOnClickListener(null);
    uOrderListClickView = null;
    uOrderDshClickView.setOnClickListener(null);
    uOrderDshClickView = null;
    uOrderDcjClickView.setOnClickListener(null);
    uOrderDcjClickView = null;
    uOrderDwxClickView.setOnClickListener(null);
    uOrderDwxClickView = null;
    uOrderDcfClickView.setOnClickListener(null);
    uOrderDcfClickView = null;
    uOrderycfClickView.setOnClickListener(null);
    uOrderycfClickView = null;
    uOrderyddClickView.setOnClickListener(null);
    uOrderyddClickView = null;
    uOrderywcClickView.setOnClickListener(null);
    uOrderywcClickView = null;
    uOrderImproveInfoClickView.setOnClickListener(null);
    uOrderImproveInfoClickView = null;
    zcOrderListClickView.setOnClickListener(null);
    zcOrderListClickView = null;
    zcOrderDshClickView.setOnClickListener(null);
    zcOrderDshClickView = null;
    zcOrderDcjClickView.setOnClickListener(null);
    zcOrderDcjClickView = null;
    zcOrderDwxClickView.setOnClickListener(null);
    zcOrderDwxClickView = null;
    zcOrderDcfClickView.setOnClickListener(null);
    zcOrderDcfClickView = null;
    zcOrderycfClickView.setOnClickListener(null);
    zcOrderycfClickView = null;
    zcOrderyddClickView.setOnClickListener(null);
    zcOrderyddClickView = null;
    zcOrderywcClickView.setOnClickListener(null);
    zcOrderywcClickView = null;
    zcOrderImproveInfoClickView.setOnClickListener(null);
    zcOrderImproveInfoClickView = null;
    uFwOrderListClickView.setOnClickListener(null);
    uFwOrderListClickView = null;
    uFwOrderYhfClickView.setOnClickListener(null);
    uFwOrderYhfClickView = null;
    uFwOrderYbhClickView.setOnClickListener(null);
    uFwOrderYbhClickView = null;
    specialServiceOrderClickView.setOnClickListener(null);
    specialServiceOrderClickView = null;
    specialServiceOrderDshClickView.setOnClickListener(null);
    specialServiceOrderDshClickView = null;
    specialServiceOrderBhClickView.setOnClickListener(null);
    specialServiceOrderBhClickView = null;
    uOrderCreateClickView.setOnClickListener(null);
    uOrderCreateClickView = null;
    zcOrderCreateClickView.setOnClickListener(null);
    zcOrderCreateClickView = null;
    ssoCreateClickView.setOnClickListener(null);
    ssoCreateClickView = null;
    zcFwOrderListClickView.setOnClickListener(null);
    zcFwOrderListClickView = null;
    zcFwOrderYhfClickView.setOnClickListener(null);
    zcFwOrderYhfClickView = null;
    zcFwOrderYbhClickView.setOnClickListener(null);
    zcFwOrderYbhClickView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
