/*
 * Assigns the four view fields of a CircleDetailsAdapter.ViewHolder from a row view, and sets them
 * back to null on unbind.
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

public class CircleDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleDetailsAdapter.ViewHolder target;

  @UiThread
  public CircleDetailsAdapter$ViewHolder_ViewBinding(CircleDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row has no view with the id, or the view has another type, the call throws and names
    // the field in its message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected while the holder lives on. Afterwards,
    // any use of them throws.
    target.head = null;
    target.name = null;
    target.content = null;
    target.time = null;
  }
}
