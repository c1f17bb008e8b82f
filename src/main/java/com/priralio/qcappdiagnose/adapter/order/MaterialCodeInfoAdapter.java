/*
 * Lists MaterialCodeInfo entries, each row showing the material name, code and price; the third
 * constructor passes an item-click listener through to the base adapter.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class MaterialCodeInfoAdapter extends SmartRecyclerAdapter<MaterialCodeInfo> {

  public MaterialCodeInfoAdapter(int layoutId) {
    super(layoutId);
  }
  public MaterialCodeInfoAdapter(Collection<MaterialCodeInfo> collection, int layoutId) {
    super(collection, layoutId);
  }

  public MaterialCodeInfoAdapter(Collection<MaterialCodeInfo> collection, int layoutId, SmartViewHolder.OnItemClickListener onItemClickListener) {
    super(collection, layoutId,onItemClickListener);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, MaterialCodeInfo model, int position) {
    holder.text(R.id.materialName,model.getMaterialName());
    holder.text(R.id.materialCode,model.getMaterialCode());
    // Price must be non-null here; stripTrailingZeros followed by toPlainString shows 12.50 as
    // "12.5元" and 100.00 as "100元" rather than "1E+2元".
    holder.text(R.id.price,model.getPrice().stripTrailingZeros().toPlainString() + "元");
  }
}
