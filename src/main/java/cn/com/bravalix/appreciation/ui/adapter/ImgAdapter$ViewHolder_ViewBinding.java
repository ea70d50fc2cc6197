/*
 * Assigns the single img field of an ImgAdapter.ViewHolder from a cell view, and sets it back to
 * null on unbind.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

public class ImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ViewHolder target;

  @UiThread
  public ImgAdapter$ViewHolder_ViewBinding(ImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
