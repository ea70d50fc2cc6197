/*
 * Opens LikeActivity with "type" "0" for the posts a user liked, titled 赞, and with "type" "1" for
 * the posts they commented on, titled 评论. Each is split over two category tabs. When logged out,
 * the screen must show the 请先登录 toast.
 */
package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.LikeActivity;

import org.junit.Test;

/** My likes and my comments (job 8), in the categories of the two tabs. */
public class LikeActivityTest extends AppTest {

    @Test
    public void likedPostsByCategory() throws Exception {
        login("1");
        LikeActivity activity = open(LikeActivity.class, "type", "0");
        assertEquals("赞", text(activity, R.id.tv_title_name));
        // User 1's single liked post must land in tab 0 and none in tab 1, while user 3's single
        // comment lands in tab 1. So each tab filters by its own category.
        await(() -> tabList(activity, 0).getCount() == 1);
        assertEquals("T1", ((TextView) tabList(activity, 0).getAdapter().getView(0, null, null)
                .findViewById(R.id.community_title)).getText().toString());
        assertEquals(0, tabList(activity, 1).getCount());
    }

    @Test
    public void commentedPostsByCategory() throws Exception {
        login("3");
        LikeActivity activity = open(LikeActivity.class, "type", "1");
        assertEquals("评论", text(activity, R.id.tv_title_name));
        await(() -> tabList(activity, 1).getCount() == 1);
        assertEquals(0, tabList(activity, 0).getCount());
    }

    @Test
    public void loggedOutIsRefused() throws Exception {
        open(LikeActivity.class, "type", "0");
        awaitToast("请先登录");
    }
}
