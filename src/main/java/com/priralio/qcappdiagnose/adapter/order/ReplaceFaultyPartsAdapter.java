/*
 * Lists ReplaceFaultyPart entries with a 1-based number, part type label, material name and code,
 * new and old part numbers, replacement count and responsible unit. Each row's delete button opens
 * a yes/no confirmation dialog. Confirming removes that entry from the adapter's list and
 * refreshes the whole list.
 */
package com.priralio.qcappdiagnose.adapter.order;

import android.content.Context;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.Collection;

public class ReplaceFaultyPartsAdapter extends SmartRecyclerAdapter<ReplaceFaultyPart> {

  /**
   * Used as the dialog's context; only the constructor taking a Context sets it.
   */
  private Context context;

  public ReplaceFaultyPartsAdapter(Context context,int layoutId) {
    super(layoutId);
    this.context = context;
  }
  public ReplaceFaultyPartsAdapter(Collection<ReplaceFaultyPart> collection, int layoutId) {
    super(collection, layoutId);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, ReplaceFaultyPart model, int position) {
    holder.text(R.id.num, (position + 1) + "");
    // A null partType is shown as an empty label by getPartTypeStr.
    holder.text(R.id.partType, getPartTypeStr(model.getPartType()));
    holder.text(R.id.materialName, model.getMaterialName());
    holder.text(R.id.materialCode, model.getMaterialCode());
    holder.text(R.id.partsNum, model.getPartsNum());
    holder.text(R.id.oldPartsNum, model.getOldpartsNum());
    holder.text(R.id.replaceNum, model.getReplaceNum() + "");
    holder.text(R.id.responsibleUnit, model.getResponsibleUnit());

    // The listener captures the bind-time position. Because notifyDataSetChanged rebinds every
    // visible row after a removal, each row gets a listener with its new position and a recomputed
    // number; for example, after row 0 is deleted, the old row 1 shows "1" and deletes index 0.
    holder.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogLoader.getInstance().showConfirmDialog(context
            , ResUtils.getString(R.string.tip_delete),
            ResUtils.getString(R.string.lab_yes), (dialog, which) -> {
              dialog.dismiss();
              getListData().remove(position);
              notifyDataSetChanged();
            }, ResUtils.getString(R.string.lab_no), (dialog, which) -> dialog.dismiss()
        );
      }
    });
  }

  /**
   * Unknown codes map to an empty label. A null code also maps to an empty label.
   */
  public String getPartTypeStr(String partType) {
    String partTypeStr = "";
    // Null is replaced by "" before the switch because switching on a null String throws
    // NullPointerException.
    switch (partType == null ? "" : partType) {
      case "01":
        partTypeStr = "责任件";
        break;
      case "02":
        partTypeStr = "连带件";
        break;
      case "03":
        partTypeStr = "特殊件";
        break;
    }
    return partTypeStr;
  }
}
