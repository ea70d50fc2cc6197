/*
 * Backs a list of CommentBean that the caller owns: the adapter keeps the caller's list, so the
 * caller changes it and then notifies the adapter. getView reuses a recycled row when one is given
 * and finds its ViewHolder through the view tag. It then fills the head image, name, content and
 * time for that position.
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
import cn.com.bravalix.appreciation.bean.CommentBean;

import java.util.List;

/**
 * The comments under a post: each row shows the commenter's head and name, the text and the time.
 */
public class CircleDetailsAdapter extends BaseAdapter {

    /**
     * Kept as the caller's own list, not a copy. A null list makes getCount throw.
     */
    private List<CommentBean> commentBeans;
    private Context context;

    public CircleDetailsAdapter(List<CommentBean> commentBeans, Context context) {
        this.commentBeans = commentBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return commentBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return commentBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever comments are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so the layout params on the root of item_comment are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            viewHolder = new ViewHolder(view);
            // The tag is how a recycled view finds its holder. The else branch relies on every row
            // having been tagged here.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CommentBean commentBean = commentBeans.get(position);
        ImageSelectUtil.showImg(viewHolder.head, commentBean.getHeadUrl());
        // The texts are set on every call, so a recycled row never keeps the previous comment's
        // name, content or time.
        viewHolder.name.setText(commentBean.getUserName());
        viewHolder.content.setText(commentBean.getContent());
        viewHolder.time.setText(commentBean.getTime());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            // Fills the four fields through CircleDetailsAdapter$ViewHolder_ViewBinding, which
            // throws if any id is missing from the row.
            ButterKnife.bind(this, view);
        }
    }
}
