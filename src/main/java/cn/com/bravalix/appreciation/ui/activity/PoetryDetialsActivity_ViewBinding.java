/*
 * Binds the title, content, radio group, follow button and the two poem header text views of
 * PoetryDetialsActivity, and forwards follow taps to onClick through a debouncing listener. unbind
 * clears all of them and removes the listener, and throws if it has already run.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

public class PoetryDetialsActivity_ViewBinding implements Unbinder {
  private PoetryDetialsActivity target;

  /**
   * Kept so the listener can be removed after target.follow has been nulled.
   */
  private View followView;

  @UiThread
  public PoetryDetialsActivity_ViewBinding(PoetryDetialsActivity target) {
    // Lookups start from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoetryDetialsActivity_ViewBinding(final PoetryDetialsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
    // Found untyped and then cast, so the same View can also take the click listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pTitle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetryDetialsActivity target = this.target;
    // target is null only after an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.radioGroup = null;
    target.follow = null;
    target.pTitle = null;
    target.userName = null;

    // Detaching the listener drops its reference to the activity.
    followView.setOnClickListener(null);
    followView = null;
  }
}
