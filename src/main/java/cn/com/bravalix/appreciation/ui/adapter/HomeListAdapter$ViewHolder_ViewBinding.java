/*
 * Connects each field of a HomeListAdapter.ViewHolder to the matching view inside one inflated
 * row, and later clears those fields again. The constructor looks up each id under the source view
 * and casts it to the field's declared type. ButterKnife's findRequiredViewAsType throws if an id
 * is absent or has the wrong class, so the layout must contain all fifteen ids. After construction
 * the binding keeps the holder until unbind releases it.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.bravalix.appreciation.R;

public class HomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null; the null value is how a repeated unbind
   * is detected.
   */
  private HomeListAdapter.ViewHolder target;

  @UiThread
  public HomeListAdapter$ViewHolder_ViewBinding(HomeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the id is missing or
    // the view has another type.
    target.head = Utils.findRequiredViewAsType(source, R.id.community_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.community_content, "field 'content'", TextView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.community_image_card, "field 'imageCard'", CardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'img'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.community_grid, "field 'gridView'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.community_time, "field 'time'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.community_like, "field 'like'", TextView.class);
    target.talk = Utils.findRequiredViewAsType(source, R.id.community_talk, "field 'talk'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.community_buttom, "field 'buttom'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.community_card, "field 'cardView'", CardView.class);
    target.likelinear = Utils.findRequiredViewAsType(source, R.id.community_like_linear, "field 'likelinear'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.community_like_image, "field 'likeImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'title'", TextView.class);
    target.toplinear = Utils.findRequiredViewAsType(source, R.id.toplinear, "field 'toplinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.head = null;
    target.name = null;
    target.content = null;
    target.imageCard = null;
    target.img = null;
    target.gridView = null;
    target.time = null;
    target.like = null;
    target.talk = null;
    target.buttom = null;
    target.cardView = null;
    target.likelinear = null;
    target.likeImg = null;
    target.title = null;
    target.toplinear = null;
  }
}
