/*
 * Bound once per FeedBackActvity through ButterKnife; unbind detaches the submit listener and
 * clears the three text fields.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

/**
 * Binds the feedback screen's fields and routes clicks on the submit view to onClick.
 */
public class FeedBackActvity_ViewBinding implements Unbinder {
  private FeedBackActvity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View questionSubmitView;

  @UiThread
  public FeedBackActvity_ViewBinding(FeedBackActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActvity_ViewBinding(final FeedBackActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'content'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.question_qq, "field 'qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_submit, "method 'onClick'");
    questionSubmitView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // calls onClick only once.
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
    FeedBackActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.qq = null;

    // Removing the listener stops a late tap from calling into the released activity.
    questionSubmitView.setOnClickListener(null);
    questionSubmitView = null;
  }
}
