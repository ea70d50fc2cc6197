/*
 * Shows a list of FollowBean that the caller owns, one user per row, with head image, name and
 * signature. Rows are recycled through a ViewHolder stored in the view tag. Each call to getView
 * sets a fresh click listener that opens PeopleActivity with that row's user id.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.FollowBean;
import cn.com.bravalix.appreciation.ui.activity.PeopleActivity;
import cn.com.bravalix.appreciation.util.Constants;

import java.util.List;

/**
 * Fans or follows: each row shows a user's head, name and signature, and opens that profile.
 */
public class FollowAdapter extends BaseAdapter {

    /**
     * Kept as the caller's own list, not a copy. Changes need notifyDataSetChanged on this
     * adapter.
     */
    private List<FollowBean> followBeans;
    private Context context;

    public FollowAdapter(List<FollowBean> followBeans, Context context) {
        this.followBeans = followBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return followBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return followBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so it is not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Passing a null parent drops the root layout params of item_follow.
            view = LayoutInflater.from(context).inflate(R.layout.item_follow, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Declared final so the anonymous listener below can capture it.
        final FollowBean followBean = followBeans.get(position);
        ImageSelectUtil.showImg(viewHolder.head, followBean.getHeadUrl());
        viewHolder.name.setText(followBean.getUserName());
        viewHolder.signature.setText(followBean.getSignature());
        // A new listener is set on every call. A recycled row therefore opens the user it now
        // shows, not the one it was built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user's id under the extra name "id". Context here is whatever the
                // adapter was built with.
                Constants.goIntent(context, PeopleActivity.class, "id", followBean.getId());
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.signature)
        TextView signature;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
