/*
 * Lists groups of images, one LookImgBean per row, through a reused ButterKnife-bound ViewHolder.
 * Each row shows the group name, its stored count with the suffix 张, and the first image as a
 * cover. A tap starts ImgListActivity with the group's image list and name as extras.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.com.bravalix.appreciation.bean.LookImgBean;
import cn.com.bravalix.appreciation.ui.activity.ImgListActivity;

import java.util.ArrayList;
import java.util.List;

public class LookImageAdapter extends BaseAdapter {

    Context context;
    List<LookImgBean> lookImgBeans;

    public LookImageAdapter(List<LookImgBean> lookImgBeans, Context context) {
        this.context = context;
        this.lookImgBeans = lookImgBeans;
    }

    @Override
    public int getCount() {
        return lookImgBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return lookImgBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lookimage, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final LookImgBean lookImgBean = lookImgBeans.get(position);
        viewHolder.name.setText(lookImgBean.getName());
        // The count shown comes from getNum, not from the size of the image list.
        viewHolder.num.setText(lookImgBean.getNum() + "张");
        // Each group needs at least one image; an empty list makes get(0) throw.
        ImageSelectUtil.showImg(viewHolder.image, lookImgBean.getImgs().get(0));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImgListActivity.class);
                // The raw cast requires getImgs to return an ArrayList; the list goes under "img"
                // and the name under "title".
                intent.putStringArrayListExtra("img", (ArrayList) lookImgBean.getImgs());
                intent.putExtra("title",lookImgBean.getName());
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
