/*
 * Tests the path from an album row to the full-screen viewer, and checks that a reused list row
 * drops an image still loading for its former position. The first test feeds a LookImageAdapter
 * row's Intent into ImgListActivity and checks that each image's row height follows its
 * proportions. It then opens ImageLookActivity at the tapped image. The second test rebinds one
 * ImgListAdapter row to a second position and waits for the first URI's load to end.
 */
package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.LookImgBean;
import cn.com.bravalix.appreciation.ui.activity.ImgListActivity;
import cn.com.bravalix.appreciation.ui.adapter.ImgListAdapter;
import cn.com.bravalix.appreciation.ui.adapter.LookImageAdapter;
import cn.com.imageselect.ImageLookActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Albums, their images and the viewer (job 11). */
public class ImagesTest extends AppTest {

    private static String png(int width, int height) throws Exception {
        File file = File.createTempFile("img", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getAbsolutePath();
    }

    @Test
    public void albumOpensItsImagesWhichOpenTheViewer() throws Exception {
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(png(200, 100));
        imgs.add(png(100, 300));
        LookImgBean album = new LookImgBean();
        album.setName("春游");
        album.setNum("2");
        album.setImgs(imgs);
        // A bare Activity hosts the adapter only so the row click has a context to start from. The
        // started Intent is read back from its shadow instead of being launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LookImageAdapter albums = new LookImageAdapter(Collections.singletonList(album), host);
        View row = albums.getView(0, null, null);
        assertEquals("春游", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("2张", ((TextView) row.findViewById(R.id.num)).getText().toString());
        click(row);
        Intent intent = shadowOf(host).getNextStartedActivity();

        ImgListActivity list = open(ImgListActivity.class, intent);
        assertEquals("春游", text(list, R.id.tv_title_name));
        ListView listView = list.findViewById(R.id.imglist_listview);
        await(() -> listView.getChildCount() == 2);
        ImageView first = listView.getChildAt(0).findViewById(R.id.imglist_img);
        ImageView second = listView.getChildAt(1).findViewById(R.id.imglist_img);
        await(() -> first.getDrawable() != null && second.getDrawable() != null);
        // Worked ratio: the 200×100 image must get a height of half its shown width, and the
        // 100×300 image a height of three times its width. So each row is sized from its decoded
        // bitmap's proportions.
        assertEquals(first.getWidth() / 2, first.getLayoutParams().height);
        assertEquals(second.getWidth() * 3, second.getLayoutParams().height);

        // Tapping the second row must open the viewer on page 1, counting from zero, of the
        // album's full list of two images, not on that image alone.
        click(listView.getChildAt(1));
        ImageLookActivity viewer = open(ImageLookActivity.class, started());
        assertEquals(imgs, viewer.getIntent().getStringArrayListExtra(ImageLookActivity.IMGS));
        // The ViewPager is taken as the first child of the content frame, so it must stay the root
        // of the viewer's layout for this cast to hold.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void aRecycledRowIgnoresTheLateImageOfItsOldPosition() throws Exception {
        String first = png(200, 100);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImgListAdapter adapter = new ImgListAdapter(new ArrayList<>(Arrays.asList(first, "file:///none.png")), host);
        View row = adapter.getView(0, null, null);
        // Rebinding row to position 1 points it at a file that does not exist. That leaves a late
        // bitmap for position 0 as the only thing that could fill it.
        adapter.getView(1, row, null);
        // The NonViewAware serves only as a key to ask the shared ImageLoader whether a load is
        // still recorded for the first URI.
        await(() -> ImageLoader.getInstance().getLoadingUriForView(
                new NonViewAware(first, new ImageSize(1, 1), ViewScaleType.CROP)) == null);
        // The row must end up with no drawable: the late result for position 0 has to be
        // discarded, and nothing may show for the missing file.
        assertNull(((ImageView) row.findViewById(R.id.imglist_img)).getDrawable());
    }
}
