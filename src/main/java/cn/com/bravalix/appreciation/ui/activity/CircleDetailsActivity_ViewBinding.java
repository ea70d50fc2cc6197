/*
 * Looks up each of the details screen's views by id inside a root view and stores it in the
 * matching CircleDetailsActivity field, and clears those fields again on unbind. ButterKnife.bind
 * in the activity creates this binding, so the activity's view fields are valid only between that
 * call and unbind.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and later uses that null to detect a second
   * call.
   */
  private CircleDetailsActivity target;

  @UiThread
  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and puts
    // the quoted field name in the message. A layout change that drops any of these ids therefore
    // fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.community_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.community_content, "field 'content'", TextView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.community_image_card, "field 'imageCard'", CardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'img'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.community_grid, "field 'gridView'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.community_time, "field 'time'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.community_like, "field 'like'", TextView.class);
    target.likelinear = Utils.findRequiredViewAsType(source, R.id.community_like_linear, "field 'likelinear'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.community_like_image, "field 'likeImg'", ImageView.class);
    target.communitytitle = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'communitytitle'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.community_buttom, "field 'buttom'", ImageView.class);
    target.toplinear = Utils.findRequiredViewAsType(source, R.id.community_toplinear, "field 'toplinear'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.title = null;
    target.head = null;
    target.name = null;
    target.content = null;
    target.imageCard = null;
    target.img = null;
    target.gridView = null;
    target.time = null;
    target.like = null;
    target.likelinear = null;
    target.likeImg = null;
    target.communitytitle = null;
    target.buttom = null;
    target.toplinear = null;
    target.editText = null;
    target.refreshLayout = null;
    target.listView = null;
    target.num = null;
  }
}
