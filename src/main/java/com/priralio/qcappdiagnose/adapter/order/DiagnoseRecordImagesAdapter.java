/*
 * Binds each photo slot of a diagnosis record to a grid item that shows either the captured image
 * or an add icon, with the slot title beneath. bindData stores the row position as an Integer tag
 * on the image, add icon and delete views and makes the adapter itself their listener. onClick and
 * onLongClick read that tag back and pass the position to the caller's listener, with a ViewName
 * saying which view was hit. Clicks that arrive before a listener is set are dropped.
 */
package com.priralio.qcappdiagnose.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.framework.utils.ImageUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class DiagnoseRecordImagesAdapter extends BaseRecyclerAdapter<DiagnoseRecordImage> implements View.OnClickListener, View.OnLongClickListener {
  private OnRecyclerViewItemClickListener mOnItemClickListener = null;
  private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
  private boolean mIsCircle = false;
  public int photoLimitNumber;// 照片张数限制
  public int photoLeastNumber;// 必须拍照张数

  /**
   * Tells a listener which part of the item was tapped; onClick maps view ids to IMG, DELETE and
   * IMGADDICON, and any other id to ITEM.
   */
  public enum ViewName {
    ITEM,//条目
    IMG,//图像
    DELETE,//删除
    TAKEPHOTO,//拍照
    IMGADDICON// 图片ImageView
  }

  public interface OnRecyclerViewItemClickListener {
    void onClick(View view, ViewName viewName, int position);
  }

  public interface OnRecyclerViewItemLongClickListener {
    void onClick(View view, ViewName viewName, int position);
  }

  public DiagnoseRecordImagesAdapter(boolean isCircle, int photoLimitNumber, int photoLeastNumber) {
    mIsCircle = isCircle;
    this.photoLimitNumber = photoLimitNumber;
    this.photoLeastNumber = photoLeastNumber;
  }

  @Override
  protected void bindData(RecyclerViewHolder holder, int position, DiagnoseRecordImage item) {
    if (item != null) {
      ImageView imgView = (ImageView) holder.findViewById(R.id.img);
      ImageView imgAddIconView = (ImageView) holder.findViewById(R.id.img_add_icon);
      ImageView imgDeletView = (ImageView) holder.findViewById(R.id.imgDelete);
      TextView title = (TextView) holder.findViewById(R.id.imgTitle);
      // The delete button is hidden on each bind, though it still gets a tag and this click
      // listener below.
      imgDeletView.setVisibility(View.GONE);
      // With isShowImg the photo is decoded from getFilePath and shown; otherwise only the add
      // icon is visible, so exactly one of the two views shows per slot.
      if (item.isShowImg()) {
        imgView.setVisibility(View.VISIBLE);
        imgAddIconView.setVisibility(View.GONE);
        imgView.setImageBitmap(ImageUtils.getImage(item.getFilePath()));
      } else {
        imgView.setVisibility(View.GONE);
        imgAddIconView.setVisibility(View.VISIBLE);
      }

      title.setText(item.getImgTitle());
      // Tags are rewritten on each bind because recycled views still carry the position of the row
      // they showed before; onClick and onLongClick cast the tag straight to Integer.
      imgView.setTag(Integer.valueOf(position));
      imgAddIconView.setTag(Integer.valueOf(position));
      imgDeletView.setTag(Integer.valueOf(position));
      imgView.setOnClickListener(this);
      imgView.setOnLongClickListener(this);

      imgAddIconView.setOnClickListener(this);
      imgDeletView.setOnClickListener(this);
    }
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
    this.mOnItemLongClickListener = listener;
  }

  @Override
  public void onClick(View v) {
    if (mOnItemClickListener != null) {
      int position = (Integer) v.getTag();
      switch (v.getId()) {
        case R.id.img://点击图像
          mOnItemClickListener.onClick(v, ViewName.IMG, position);
          break;
        case R.id.imgDelete://删除
          mOnItemClickListener.onClick(v, ViewName.DELETE, position);
          break;
        case R.id.img_add_icon://点击图标
          mOnItemClickListener.onClick(v, ViewName.IMGADDICON, position);
          break;
        // Any view other than the three bound in bindData falls through to ITEM.
        default://点击条目
          mOnItemClickListener.onClick(v, ViewName.ITEM, position);
          break;
      }
    }
  }

  @Override
  public boolean onLongClick(View v) {
    // Only the image view reports a long click; for other views false is returned so the event is
    // not consumed. With no long-click listener set, the method returns true.
    if (mOnItemLongClickListener != null) {
      int position = (Integer) v.getTag();
      switch (v.getId()) {
        case R.id.img://点击图像
          mOnItemLongClickListener.onClick(v, ViewName.IMG, position);
          break;
        default:
          return false;
      }
    }
    return true;
  }

  public void setPhotoNumLimit() {
    this.photoLimitNumber = photoLimitNumber;
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.adapter_diagnose_record_img_item;
  }
}
