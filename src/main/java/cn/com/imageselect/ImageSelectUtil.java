package cn.com.imageselect;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Shows images in views, and opens the viewer on one image or on a list of them.
 */
public class ImageSelectUtil {

    private final Context context;

    public ImageSelectUtil(Context context) {
        this.context = context;
    }

    public static void showImg(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void lookImage(String url) {
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(url);
        lookImage(0, imgs);
    }

    /**
     * The viewer pages through imgs, starting at position.
     */
    public void lookImage(int position, ArrayList<String> imgs) {
        Intent intent = new Intent(context, ImageLookActivity.class);
        intent.putStringArrayListExtra(ImageLookActivity.IMGS, imgs);
        intent.putExtra(ImageLookActivity.POSITION, position);
        context.startActivity(intent);
    }
}
