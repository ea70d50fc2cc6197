/*
 * Binds the single image field of ImgListAdapter.ViewHolder to the view with id imglist_img, and
 * clears that field on unbind, which may run only once.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

public class ImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgListAdapter.ViewHolder target;

  @UiThread
  public ImgListAdapter$ViewHolder_ViewBinding(ImgListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imglist_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
