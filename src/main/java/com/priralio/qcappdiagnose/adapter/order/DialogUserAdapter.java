/*
 * Lists users in a dialog, each row showing a 1-based running number, the user's nick name and
 * role name from the bound DialogUser.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.qcappdiagnose.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class DialogUserAdapter extends SmartRecyclerAdapter<DialogUser> {

  public DialogUserAdapter(int layoutId) {
    super(layoutId);
  }

  public DialogUserAdapter(Collection<DialogUser> collection, int layoutId) {
    super(collection, layoutId);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, DialogUser model, int position) {
    // position + 1 turns the adapter index into the label, so position 4 shows "5".
    holder.text(R.id.num, (position + 1) + "");
    holder.text(R.id.name, model.getNickName());
    holder.text(R.id.roleName, model.getRoleName());
  }
}
