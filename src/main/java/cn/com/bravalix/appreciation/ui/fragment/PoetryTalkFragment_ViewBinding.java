/*
 * Looks up the fragment's refresh layout and list view in its inflated view and stores them on its
 * fields. On unbind it clears both fields and the link to the fragment.
 */
package cn.com.bravalix.appreciation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PoetryTalkFragment_ViewBinding implements Unbinder {
  private PoetryTalkFragment target;

  @UiThread
  public PoetryTalkFragment_ViewBinding(PoetryTalkFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with a message naming the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetryTalkFragment target = this.target;
    // Because target is cleared just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
  }
}
