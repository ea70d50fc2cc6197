/*
 * Builds a black ViewPager in code over the list of image addresses passed in the Intent. It opens
 * at the passed position, and a tap on any image closes the screen.
 */
package cn.com.imageselect;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The image viewer: a page an image, opened at the tapped one; a tap on an image closes it.
 */
public class ImageLookActivity extends Activity {

    public static final String IMGS = "imgs";
    public static final String POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the adapter below can read it; the page count and each page come straight from
        // this list.
        final List<String> imgs = getIntent().getStringArrayListExtra(IMGS);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so a page
                // matches its object by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageLookActivity.this);
                ImageSelectUtil.showImg(imageView, imgs.get(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages the pager lets go of leave
                // the container.
                container.removeView((View) object);
            }
        });
        // Without a POSITION extra the viewer starts at the first image; this is set after the
        // adapter so the index has pages to land on.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
        setContentView(viewPager);
    }
}
