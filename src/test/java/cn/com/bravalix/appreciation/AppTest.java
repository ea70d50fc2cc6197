package cn.com.bravalix.appreciation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import appserver.AppServer;
import cn.com.bravalix.appreciation.bean.UserBean;
import cn.com.bravalix.appreciation.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the server's stand-in on a free loopback port with data made here, points the app at
 * it, and opens screens as the host does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A fresh server per test, so likes, follows and comments made in one test never leak into the
     * next.
     */
    protected AppServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Users 1 to 3 (password 123456); user 2 wrote 12 posts of category 1 and one of 2. */
    protected static String data() {
        // Post i of the loop gets id i + 1, so the twelve category-1 posts take ids 2 to 13,
        // between post 1 and post 14.
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            posts.append("{\"id\":\"").append(i + 1).append("\",\"userId\":\"2\",\"category\":\"1\",\"title\":\"T")
                    .append(i).append("\",\"content\":\"C").append(i).append("\",\"time\":\"2024-01-").append(10 + i)
                    .append("\"},");
        }
        // Likes and follows are pairs with the acting user first, as the details tests bear out:
        // user 3 starts out liking post 14, and post 14 counts one like.
        return "{\"users\":[" + user(1, "李白") + "," + user(2, "杜甫") + "," + user(3, "王维") + "],"
                + "\"posts\":[{\"id\":\"1\",\"userId\":\"1\",\"category\":\"2\",\"title\":\"\",\"content\":\"素衣\","
                + "\"images\":[\"file:///a.png\",\"file:///b.png\"],\"time\":\"2024-01-01\"}," + posts
                + "{\"id\":\"14\",\"userId\":\"2\",\"category\":\"2\",\"title\":\"织\",\"content\":\"春衫\","
                + "\"images\":[\"file:///c.png\"],\"time\":\"2024-02-01\"}],"
                + "\"comments\":[{\"id\":\"1\",\"postId\":\"14\",\"userId\":\"3\",\"content\":\"好\",\"time\":\"t\"}],"
                + "\"likes\":[[\"3\",\"14\"],[\"1\",\"2\"]],\"follows\":[[\"3\",\"2\"],[\"2\",\"1\"]],"
                + "\"poems\":[{\"id\":\"1\",\"name\":\"静夜思\",\"author\":\"李白\",\"content\":\"床前<b>明月</b>光\","
                + "\"zhu\":\"注\",\"yi\":\"译\",\"shang\":\"赏\"}],\"collections\":[]}";
    }

    /**
     * Each user's phone ends in its id, so user 1 logs in with 13800000001.
     */
    private static String user(int id, String name) {
        return "{\"id\":\"" + id + "\",\"phone\":\"1380000000" + id + "\",\"password\":\"123456\",\"userName\":\""
                + name + "\",\"headUrl\":\"\",\"signature\":\"签名" + id + "\"}";
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, which is read back with port().
        server = AppServer.start(data(), 0);
        Constants.URL = "http://127.0.0.1:" + server.port() + "/";
        // Constants is static state that outlives a test, so the user is cleared each time.
        Constants.user = null;
    }

    @After
    public void stopServer() {
        // Runs answers already posted before the screens go; the second idle runs work their
        // teardown posts.
        idle();
        // Takes each screen through pause, stop and destroy, in the order the system would.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        idle();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at a port where no server listens, so each request fails. */
    protected static void noServer() {
        // Nothing listens on port 1, so each connection is refused and HttpModel answers through
        // onErr.
        Constants.URL = "http://127.0.0.1:1/";
    }

    protected static void login(String id) {
        Constants.user = new UserBean();
        Constants.user.setId(id);
    }

    /** Opens a screen from an Intent with these extras (name, value pairs), as the host does. */
    protected <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras must come in name, value pairs; an odd count runs past the array.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(screen, intent);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s. Each round runs the main looper and checks the condition, then
        // sleeps 20 ms so the request threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void awaitToast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The next screen that the app started, or null. */
    protected static Intent started() {
        // Each call takes the next started Intent off Robolectric's queue, so two calls in a row
        // return two different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list of the index'th tab of a screen with PoetryTalkFragment tabs. */
    protected static android.widget.ListView tabList(android.support.v4.app.FragmentActivity activity, int index) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewPager);
        android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment)
                pager.getAdapter().instantiateItem(pager, index);
        return fragment.getView().findViewById(R.id.listview);
    }

    /** A finger pulling the refresh layout down (dy > 0) or up. */
    protected static void pull(View refreshLayout, float dy) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one time stamp, and the finger moves dy pixels from y 300; the
        // refresh tests pull by 500.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        idle();
    }
}
