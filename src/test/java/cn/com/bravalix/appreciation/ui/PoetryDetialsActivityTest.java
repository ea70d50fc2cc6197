/*
 * Checks the poem screen opened with an "id" extra. Once the poem loads, the four buttons of its
 * RadioGroup switch the content view between the poem text, 注, 译 and 赏. The title is hidden on the
 * note tab, and the author shows again on the text tab. The follow button collects the poem: when
 * logged out it starts PassloadingActivity, and when logged in it toggles between p_follow and
 * p_follow_yes, a state that must survive a new open. With no server loaded, neither the tabs nor
 * collecting may act.
 */
package cn.com.bravalix.appreciation.ui;

import static cn.com.bravalix.appreciation.ui.CircleDetailsActivityTest.drawable;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioGroup;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;
import cn.com.bravalix.appreciation.ui.activity.PoetryDetialsActivity;

import org.junit.Test;

/** A poem (job 10). */
public class PoetryDetialsActivityTest extends AppTest {

    @Test
    public void showsThePoemAndItsTabs() throws Exception {
        PoetryDetialsActivity activity = open(PoetryDetialsActivity.class, "id", "1");
        await(() -> text(activity, R.id.title).equals("静夜思"));
        assertEquals("诗词详情", text(activity, R.id.tv_title_name));
        assertEquals("李白", text(activity, R.id.userName));
        assertEquals("床前明月光", text(activity, R.id.content));
        RadioGroup group = activity.findViewById(R.id.group);
        // RadioGroup.check fires the change listener just as a tap would, so the content must
        // switch synchronously, without an await.
        group.check(R.id.zs);
        assertEquals("注", text(activity, R.id.content));
        assertEquals(View.GONE, activity.findViewById(R.id.title).getVisibility());
        group.check(R.id.fy);
        assertEquals("译", text(activity, R.id.content));
        group.check(R.id.xs);
        assertEquals("赏", text(activity, R.id.content));
        group.check(R.id.wz);
        assertEquals("床前明月光", text(activity, R.id.content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userName).getVisibility());

        // Nobody is logged in during this test, so the collect tap must go to the login screen
        // rather than toggle.
        click(activity.findViewById(R.id.follow));
        assertEquals(PassloadingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void collectsAndUncollects() throws Exception {
        login("1");
        PoetryDetialsActivity activity = open(PoetryDetialsActivity.class, "id", "1");
        await(() -> text(activity, R.id.title).equals("静夜思"));
        assertEquals(R.drawable.p_follow, drawable(activity.findViewById(R.id.follow)));
        click(activity.findViewById(R.id.follow));
        assertEquals(R.drawable.p_follow_yes, drawable(activity.findViewById(R.id.follow)));
        // A reopened screen must already show p_follow_yes, so the collected state has to come
        // from the server's poem data rather than the first activity.
        PoetryDetialsActivity again = open(PoetryDetialsActivity.class, "id", "1");
        await(() -> text(again, R.id.title).equals("静夜思"));
        assertEquals(R.drawable.p_follow_yes, drawable(again.findViewById(R.id.follow)));
        click(again.findViewById(R.id.follow));
        assertEquals(R.drawable.p_follow, drawable(again.findViewById(R.id.follow)));
    }

    @Test
    public void tabsAndCollectWaitForThePoem() throws Exception {
        login("1");
        noServer();
        PoetryDetialsActivity activity = open(PoetryDetialsActivity.class, "id", "1");
        awaitToast("网络不给力啊");
        ((RadioGroup) activity.findViewById(R.id.group)).check(R.id.zs);
        // Without a loaded poem, the zs check just above and this collect tap must leave content
        // as the empty string.
        click(activity.findViewById(R.id.follow));
        assertEquals("", text(activity, R.id.content));
    }
}
