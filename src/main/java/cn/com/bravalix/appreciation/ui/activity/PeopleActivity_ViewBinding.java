/*
 * Binds the header, tab and pager views of PeopleActivity by id, and forwards taps on the buttom
 * view to the activity's onClick. Required lookups throw if a view is missing or has the wrong
 * type, so the layout must contain every id listed here. unbind nulls the fields, removes the
 * single click listener and refuses to run a second time.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

import com.flyco.tablayout.SlidingTabLayout;

public class PeopleActivity_ViewBinding implements Unbinder {
  private PeopleActivity target;

  /**
   * Saved here so unbind can detach the listener after target.buttom has been cleared.
   */
  private View buttomView;

  @UiThread
  public PeopleActivity_ViewBinding(PeopleActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleActivity_ViewBinding(final PeopleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    // Found untyped and then cast, because the same View also receives the click listener.
    view = Utils.findRequiredView(source, R.id.buttom, "field 'buttom' and method 'onClick'");
    target.buttom = Utils.castView(view, R.id.buttom, "field 'buttom'", ImageView.class);
    buttomView = view;
    // The debouncing listener drops repeated taps until the current one reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.head = null;
    target.name = null;
    target.signature = null;
    target.fans = null;
    target.follow = null;
    target.buttom = null;
    target.slidingTabLayout = null;

    // Removing the listener ends the listener's reference to the activity.
    buttomView.setOnClickListener(null);
    buttomView = null;
  }
}
