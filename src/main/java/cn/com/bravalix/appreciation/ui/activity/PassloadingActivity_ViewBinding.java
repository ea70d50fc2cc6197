/*
 * Binds the views of PassloadingActivity to its fields and sends taps on three of them to the
 * activity's single onClick method. The two-argument constructor looks up each view by id under a
 * source view, casts it and stores it in the activity. For the clickable views it also keeps its
 * own reference so unbind can remove the listener later. The one-argument constructor uses the
 * window's decor view as the source, so setContentView must run first. unbind clears everything
 * and can run only once.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

public class PassloadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  private PassloadingActivity target;

  /**
   * The wangji, load and register views are kept apart from the target's fields so unbind can
   * still reach them after those fields are nulled.
   */
  private View loadingWangjiView;

  private View loadingLoadView;

  private View loadingRegisterView;

  @UiThread
  public PassloadingActivity_ViewBinding(PassloadingActivity target) {
    // Lookups start from the decor view, so the layout must already be inflated or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassloadingActivity_ViewBinding(final PassloadingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type. The quoted text
    // only names the field in that error message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    target.rember = Utils.findRequiredViewAsType(source, R.id.loading_rember, "field 'rember'", CheckBox.class);
    // Clickable views are found untyped first so the same View can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.loading_wangji, "field 'wangji' and method 'onClick'");
    target.wangji = Utils.castView(view, R.id.loading_wangji, "field 'wangji'", TextView.class);
    loadingWangjiView = view;
    // The debouncing listener drops repeated taps until the current one is handled. All three
    // views call the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_load, "field 'load' and method 'onClick'");
    target.load = Utils.castView(view, R.id.loading_load, "field 'load'", Button.class);
    loadingLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.loading_register, "field 'register'", TextView.class);
    loadingRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.phonedelete = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelete'", ImageView.class);
    target.passdelete = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassloadingActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pass = null;
    target.eyes = null;
    target.rember = null;
    target.wangji = null;
    target.load = null;
    target.register = null;
    target.phonedelete = null;
    target.passdelete = null;

    // The listeners are detached through the saved references, because target.wangji and the other
    // fields are already null at this point.
    loadingWangjiView.setOnClickListener(null);
    loadingWangjiView = null;
    loadingLoadView.setOnClickListener(null);
    loadingLoadView = null;
    loadingRegisterView.setOnClickListener(null);
    loadingRegisterView = null;
  }
}
