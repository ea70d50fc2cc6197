/*
 * Connects the image, name and num fields of LookImageAdapter.ViewHolder to the views with those
 * ids in a row, and releases them on unbind. A missing id or wrong view type makes
 * findRequiredViewAsType throw during construction.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

public class LookImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookImageAdapter.ViewHolder target;

  @UiThread
  public LookImageAdapter$ViewHolder_ViewBinding(LookImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookImageAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.num = null;
  }
}
