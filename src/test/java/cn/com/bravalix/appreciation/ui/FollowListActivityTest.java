/*
 * Drives FollowListActivity through the two values of its "type" extra: "0" must title the screen
 * 粉丝 and list the logged-in user's fans, and "1" must title it 关注 and list the users they follow.
 * The first test checks that a fan row shows name and signature, and that tapping it starts
 * PeopleActivity with that user's id. The second test follows a user from a profile, then posts
 * the string "RecommendUpdata" on the default EventBus; that post must make the already open list
 * reload and show the new follow.
 */
package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.FollowListActivity;
import cn.com.bravalix.appreciation.ui.activity.PeopleActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Fans and follows (job 9). */
public class FollowListActivityTest extends AppTest {

    @Test
    public void fansRowsOpenProfiles() throws Exception {
        login("1");
        FollowListActivity activity = open(FollowListActivity.class, "type", "0");
        assertEquals("粉丝", text(activity, R.id.tv_title_name));
        ListView list = activity.findViewById(R.id.listview);
        // Rows are built through the adapter with a null convertView, so each row reflects the
        // adapter's data rather than whatever the ListView has laid out.
        await(() -> list.getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("杜甫", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("签名2", ((TextView) row.findViewById(R.id.signature)).getText().toString());
        click(row);
        Intent profile = started();
        assertEquals(PeopleActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("id"));
    }

    @Test
    public void followsReloadOnUpdate() throws Exception {
        login("3");
        FollowListActivity activity = open(FollowListActivity.class, "type", "1");
        assertEquals("关注", text(activity, R.id.tv_title_name));
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getCount() == 1);
        PeopleActivity people = open(PeopleActivity.class, "id", "1");
        // The click waits for the first count of 粉丝1, so the button acts on a loaded profile. A
        // fresh open then showing 粉丝2 proves the follow reached the server.
        await(() -> text(people, R.id.fans).equals("粉丝1"));
        click(people.findViewById(R.id.buttom));
        PeopleActivity followed = open(PeopleActivity.class, "id", "1");
        await(() -> text(followed, R.id.fans).equals("粉丝2"));
        EventBus.getDefault().post("RecommendUpdata");
        await(() -> list.getCount() == 2);
    }
}
