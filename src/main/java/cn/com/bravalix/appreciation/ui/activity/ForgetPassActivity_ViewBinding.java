/*
 * Fills ForgetPassActivity's phone, code and password inputs, its visibility checkbox, its
 * countdown button and three delete icons from views found by id. It also routes clicks on the
 * loading_load view to the activity's onClick. Every lookup is required, so a layout that lacks
 * one of these ids, or holds a different view type there, fails while binding. unbind reverses all
 * of this once, nulling the fields and detaching the click listener.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.imageselect.widget.CountDownTextView;
import cn.com.bravalix.appreciation.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Kept so that unbind can remove the listener installed on this view.
   */
  private View loadingLoadView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.loading_code, "field 'code'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    target.codebtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'codebtn'", CountDownTextView.class);
    target.passdelet = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelet'", ImageView.class);
    target.phonedelet = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelet'", ImageView.class);
    target.codedelet = Utils.findRequiredViewAsType(source, R.id.loading_code_delete, "field 'codedelet'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.loading_load, "method 'onClick'");
    loadingLoadView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.pass = null;
    target.eyes = null;
    target.codebtn = null;
    target.passdelet = null;
    target.phonedelet = null;
    target.codedelet = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    loadingLoadView.setOnClickListener(null);
    loadingLoadView = null;
  }
}
