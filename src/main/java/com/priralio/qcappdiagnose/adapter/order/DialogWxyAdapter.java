/*
 * Lists User entries in a dialog, each row showing a 1-based running number, the nick name and the
 * phone number.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.permissions.User;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.Collection;

public class DialogWxyAdapter extends SmartRecyclerAdapter<User> {

  public DialogWxyAdapter(int layoutId) {
    super(layoutId);
  }

  public DialogWxyAdapter(Collection<User> collection, int layoutId) {
    super(collection, layoutId);
  }

  @Override
  protected void onBindViewHolder(SmartViewHolder holder, User model, int position) {
    // The number is the adapter position plus one, so row 0 shows "1".
    holder.text(R.id.num, (position + 1) + "");
    holder.text(R.id.name, model.getNickName());
    holder.text(R.id.phoneNumber, model.getPhoneNumber());
  }
}
