/*
 * Checks PeopleActivity, the profile of the user named by its "id" extra. It covers the header
 * fields and follow counts, and a follow button that toggles its image and the fan count together.
 * That button must be hidden on one's own profile. It also covers two tabs of posts under a
 * SlidingTabLayout. With no server, the last test requires the button to do nothing, since no
 * profile loaded.
 */
package cn.com.bravalix.appreciation.ui;

import static cn.com.bravalix.appreciation.ui.CircleDetailsActivityTest.drawable;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.PeopleActivity;

import org.junit.Test;

/** A profile (job 6). */
public class PeopleActivityTest extends AppTest {

    @Test
    public void showsTheUserFollowsAndTabsOfPosts() throws Exception {
        login("3");
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        // User 3 already follows user 2, so the button starts as people_follow_yes with one fan.
        // The click unfollows, and since nothing is awaited, the count must drop to 粉丝0 at once.
        await(() -> text(activity, R.id.fans).equals("粉丝1"));
        assertEquals("君", text(activity, R.id.tv_title_name));
        assertEquals("杜甫", text(activity, R.id.name));
        assertEquals("签名2", text(activity, R.id.signature));
        assertEquals("关注1", text(activity, R.id.follow));
        assertEquals(R.drawable.people_follow_yes, drawable(activity.findViewById(R.id.buttom)));
        click(activity.findViewById(R.id.buttom));
        assertEquals("粉丝0", text(activity, R.id.fans));
        assertEquals(R.drawable.people_follow, drawable(activity.findViewById(R.id.buttom)));

        // Tab 0 must fill a first page of ten posts, and tab 1 must hold a single post.
        await(() -> tabList(activity, 0).getCount() == 10 && tabList(activity, 1).getCount() == 1);
        ViewGroup tabs = activity.findViewById(R.id.slidingTabLayout);
        // The stub SlidingTabLayout adds one TextView per title directly to itself, which is why
        // tabs are counted and clicked as direct children here.
        assertEquals(2, tabs.getChildCount());
        click(tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(true, tabs.getChildAt(1).isSelected());

        // A new profile screen must load 粉丝0, which shows the unfollow reached the server and was
        // not only drawn.
        PeopleActivity again = open(PeopleActivity.class, "id", "2");
        await(() -> text(again, R.id.fans).equals("粉丝0"));
    }

    @Test
    public void ownProfileHasNoFollowButton() throws Exception {
        login("2");
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        await(() -> text(activity, R.id.name).equals("杜甫"));
        assertEquals(View.GONE, activity.findViewById(R.id.buttom).getVisibility());
    }

    @Test
    public void followWaitsForTheProfile() throws Exception {
        login("3");
        noServer();
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        awaitToast("网络不给力哦");
        String fans = text(activity, R.id.fans);
        click(activity.findViewById(R.id.buttom));
        assertEquals(fans, text(activity, R.id.fans));
    }
}
