/*
 * Shows a list of image URLs, one per row, through a reused ButterKnife-bound ViewHolder. Each
 * image loads asynchronously with Universal Image Loader, and the callback resizes the row's
 * ImageView so its height follows the picture's aspect ratio. Tapping a row opens
 * ImageSelectUtil's viewer at that position over the whole list.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.bravalix.appreciation.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ImgListAdapter extends BaseAdapter {

    /**
     * Held by reference and passed whole to the image viewer on click.
     */
    List<String> imgs;
    Context context;
    ImageSelectUtil imageSelectUtil;

    public ImgListAdapter(List<String> imgs, Context context) {
        this.context = context;
        this.imgs = imgs;
        imageSelectUtil = new ImageSelectUtil(context);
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_imglist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A final copy lets the asynchronous load callback reach this row's holder. The tag marks
        // the image the row shows now, so a late load for a recycled row is dropped.
        final ViewHolder finalViewHolder = viewHolder;
        finalViewHolder.imageView.setTag(imgs.get(position));

        ImageLoader.getInstance().loadImage(imgs.get(position), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!imageUri.equals(finalViewHolder.imageView.getTag())) return;
                // 按图片宽高比设置 ImageView 的高度
                int width = dip2px(context, loadedImage.getWidth());
                int height = dip2px(context, loadedImage.getHeight());
                ViewGroup.LayoutParams para = finalViewHolder.imageView.getLayoutParams();
                // Casting to double keeps the fraction; integer division would turn 600/800 into
                // 0.
                para.height = (int) (((double) height / width) * finalViewHolder.imageView.getWidth());
                finalViewHolder.imageView.setLayoutParams(para);
                finalViewHolder.imageView.setImageBitmap(loadedImage);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw cast needs imgs to be an ArrayList at runtime; any other List type
                // throws ClassCastException.
                imageSelectUtil.lookImage(position, (ArrayList) imgs);
            }
        });
        return view;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    class ViewHolder {
        @BindView(R.id.imglist_img)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
