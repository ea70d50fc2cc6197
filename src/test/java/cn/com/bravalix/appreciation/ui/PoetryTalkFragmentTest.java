/*
 * Checks the post lists in PeopleActivity's two tabs. It covers paging ten rows at a time through
 * a pull up on the surrounding refresh layout, stopping once the posts run out, and a pull down
 * that returns the list to its first page. It also checks what rows do: they open the post and its
 * author, send logged-out likes and follows to PassloadingActivity, and update the like count and
 * follow icon in place, with the server keeping both. A reused row must also recompute whether its
 * follow button shows for the current user.
 */
package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.CircleDetailsActivity;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;
import cn.com.bravalix.appreciation.ui.activity.PeopleActivity;

import org.junit.Test;

/** Lists of posts (job 7), in the tabs of a profile. */
public class PoetryTalkFragmentTest extends AppTest {

    /**
     * Builds a fresh row from the adapter with no convertView, so the row reflects the adapter's
     * current data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void pagesByTenUntilNoMoreAndRefreshes() throws Exception {
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        await(() -> tabList(activity, 0).getCount() == 10);
        ListView list = tabList(activity, 0);
        // The list's parent is the SmartRefreshLayout that takes the pulls. The stub only counts a
        // pull that starts with the list already at its end or top, and that travels more than 60
        // dp times the display density. That is why setSelection and idle come before each pull.
        View refresh = (View) list.getParent();
        list.setSelection(9);
        idle();
        pull(refresh, -500);
        // Twelve posts in all, so the second page brings only two more; row 11, the last, must be
        // post T1.
        await(() -> list.getCount() == 12);
        assertEquals("T1", ((TextView) row(list, 11).findViewById(R.id.community_title)).getText().toString());
        pull(refresh, -500);
        // Nothing should change here, so nothing can be awaited. The sleep and idle give a wrongly
        // started load time to land before checking that the count is still 12.
        Thread.sleep(300);
        idle();
        assertEquals(12, list.getCount());
        list.setSelection(0);
        idle();
        // Back at the top, a pull down must refresh the list to its first page of ten. In the
        // stub, a refresh also clears the no-more-data stop.
        pull(refresh, 500);
        await(() -> tabList(activity, 0).getCount() == 10);
    }

    @Test
    public void rowsOpenPostsAndProfilesAndAskTheLoggedOutToLogIn() throws Exception {
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        await(() -> tabList(activity, 1).getCount() == 1);
        View row = row(tabList(activity, 1), 0);
        click(row);
        Intent post = started();
        assertEquals(CircleDetailsActivity.class.getName(), post.getComponent().getClassName());
        // Post 14 is the single post in tab 1 of user 2's profile.
        assertEquals("14", post.getStringExtra("id"));
        click(row.findViewById(R.id.community_head));
        assertEquals(PeopleActivity.class.getName(), started().getComponent().getClassName());
        click(row.findViewById(R.id.community_like_linear));
        // With no login, both the like area and the follow button must lead to the login screen
        // instead of acting.
        assertEquals(PassloadingActivity.class.getName(), started().getComponent().getClassName());
        click(row.findViewById(R.id.community_buttom));
        assertEquals(PassloadingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void likeAndFollowFromARow() throws Exception {
        login("1");
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        await(() -> tabList(activity, 1).getCount() == 1);
        ListView list = tabList(activity, 1);
        click(row(list, 0).findViewById(R.id.community_like_linear));
        // The like count shown must rise to 2 right after the click, without waiting for the
        // server.
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.community_like)).getText().toString());
        click(row(list, 0).findViewById(R.id.community_buttom));
        assertEquals(R.drawable.follow_yes, CircleDetailsActivityTest.drawable(row(list, 0).findViewById(R.id.community_buttom)));
        // the server kept both: a new list shows them
        PeopleActivity again = open(PeopleActivity.class, "id", "2");
        await(() -> tabList(again, 1).getCount() == 1 && "2".equals(((TextView) row(tabList(again, 1), 0)
                .findViewById(R.id.community_like)).getText().toString()));
        assertEquals(R.drawable.follow_yes, CircleDetailsActivityTest.drawable(row(tabList(again, 1), 0).findViewById(R.id.community_buttom)));
    }

    @Test
    public void followShowsAgainOnARowRecycledForAnotherUser() throws Exception {
        // Logged in as user 2, the row's post is the user's own, so its follow button is hidden.
        login("2");
        PeopleActivity activity = open(PeopleActivity.class, "id", "2");
        await(() -> tabList(activity, 1).getCount() == 1);
        ListView list = tabList(activity, 1);
        View row = row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.community_buttom).getVisibility());
        login("3");
        // The same row view is rebound as a convertView after the login changes to user 3. The
        // adapter must make the button visible again rather than keep the GONE from the earlier
        // bind.
        list.getAdapter().getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.community_buttom).getVisibility());
    }
}
