/*
 * Shows one image per grid cell from a list of URL strings. The static showImg loads each cell.
 * The ImageSelectUtil built in the constructor opens the viewer on a tap, at the tapped index.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.bravalix.appreciation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a post with several images; a tap opens the viewer at that image.
 */
public class ImgAdapter extends BaseAdapter {

    private List<String> imgs;
    private Context context;
    /**
     * One instance per adapter, built from the given context and used only by the click handlers.
     */
    private ImageSelectUtil imageSelectUtil;

    public ImgAdapter(List<String> imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
        this.imageSelectUtil = new ImageSelectUtil(context);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int i) {
        return imgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * position is final so the listener captures the index of this cell.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_img, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Cells are recycled through the ViewHolder in the tag, and the image is set again on
        // every call.
        ImageSelectUtil.showImg(viewHolder.img, imgs.get(position));
        // Replaced on every call, so a recycled cell opens the index it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the list as it stands at tap time into an ArrayList. The viewer gets an
                // ArrayList whatever List type imgs is, and later changes to imgs do not reach the
                // copy.
                imageSelectUtil.lookImage(position, new ArrayList<>(imgs));
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
