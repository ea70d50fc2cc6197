package cn.com.bravalix.appreciation.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.bravalix.appreciation.AppTest;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.activity.CircleDetailsActivity;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;
import cn.com.bravalix.appreciation.ui.activity.PeopleActivity;
import cn.com.imageselect.ImageLookActivity;

import org.junit.Test;

/** A post's details (job 5). */
public class CircleDetailsActivityTest extends AppTest {

    /**
     * Gives the resource id a view's drawable was made from, so icons can be compared with
     * R.drawable ids.
     */
    static int drawable(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsThePostLikesFollowsAndComments() throws Exception {
        login("1");
        CircleDetailsActivity activity = open(CircleDetailsActivity.class, "id", "14");
        // The comment count label is awaited as the sign that the details have arrived.
        await(() -> text(activity, R.id.num).equals("共1条评论"));
        assertEquals("详情", text(activity, R.id.tv_title_name));
        assertEquals("杜甫", text(activity, R.id.community_name));
        assertEquals("织", text(activity, R.id.community_title));
        assertEquals("春衫", text(activity, R.id.community_content));
        // Post 14 has one image, so it shows in the single image card and the grid stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.community_image_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.community_grid).getVisibility());
        assertEquals(1, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
        click(activity.findViewById(R.id.community_img));
        assertEquals("file:///c.png", started().getStringArrayListExtra(ImageLookActivity.IMGS).get(0));

        // Post 14 starts with one like, from user 3; user 1's tap makes it 2 and turns the icon to
        // liked.
        assertEquals("1", text(activity, R.id.community_like));
        click(activity.findViewById(R.id.community_like_linear));
        assertEquals("2", text(activity, R.id.community_like));
        assertEquals(R.drawable.list_like, drawable(activity.findViewById(R.id.community_like_image)));
        assertEquals(R.drawable.follow, drawable(activity.findViewById(R.id.community_buttom)));
        // User 1 does not yet follow the author, user 2, so the follow icon flips once tapped.
        click(activity.findViewById(R.id.community_buttom));
        assertEquals(R.drawable.follow_yes, drawable(activity.findViewById(R.id.community_buttom)));

        EditText edit = activity.findViewById(R.id.edittext);
        edit.setText("妙");
        // The comment is sent from the keyboard's send action.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> text(activity, R.id.num).equals("共2条评论"));

        // the server kept the like and the follow
        CircleDetailsActivity again = open(CircleDetailsActivity.class, "id", "14");
        // The count is awaited because it comes from the reload's answer.
        await(() -> text(again, R.id.community_like).equals("2"));
        assertEquals(R.drawable.follow_yes, drawable(again.findViewById(R.id.community_buttom)));
    }

    @Test
    public void refusesAnEmptyCommentAndSendsTheLoggedOutToLogin() throws Exception {
        CircleDetailsActivity activity = open(CircleDetailsActivity.class, "id", "14");
        await(() -> text(activity, R.id.num).equals("共1条评论"));
        EditText edit = activity.findViewById(R.id.edittext);
        // With nothing typed, the screen shows a toast rather than sending a logged-out viewer to
        // login.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        awaitToast("请输入要搜索的内容");
        edit.setText("妙");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A non-empty comment from a logged-out viewer opens the login screen instead.
        assertEquals(PassloadingActivity.class.getName(), started().getComponent().getClassName());
        click(activity.findViewById(R.id.community_like_linear));
        assertEquals(PassloadingActivity.class.getName(), started().getComponent().getClassName());
        // The refused like leaves the count at 1.
        assertEquals("1", text(activity, R.id.community_like));
    }

    @Test
    public void refreshRebuildsTheHeaderForTheNewUser() throws Exception {
        CircleDetailsActivity activity = open(CircleDetailsActivity.class, "id", "14");
        await(() -> text(activity, R.id.num).equals("共1条评论"));
        assertEquals(R.drawable.list_like_no, drawable(activity.findViewById(R.id.community_like_image)));
        login("3");
        // User 3 liked post 14, so after the refresh the same header shows the liked icon.
        pull(activity.findViewById(R.id.refreshLayout), 500);
        await(() -> drawable(activity.findViewById(R.id.community_like_image)) == R.drawable.list_like);
        // a refresh that fails keeps the header working
        noServer();
        pull(activity.findViewById(R.id.refreshLayout), 500);
        awaitToast("网络不给力啊");
        click(activity.findViewById(R.id.community_like_linear));
        // Still user 3, so this tap undoes the like and the count goes from 1 to 0.
        assertEquals("0", text(activity, R.id.community_like));
        click(activity.findViewById(R.id.community_head));
        // After the failed refresh, the head still leads to the author, user 2.
        assertEquals("2", started().getStringExtra("id"));
    }

    @Test
    public void headOpensTheProfileAndImagesTheViewer() throws Exception {
        // Post 1 has two images and an empty title.
        CircleDetailsActivity activity = open(CircleDetailsActivity.class, "id", "1");
        GridView grid = activity.findViewById(R.id.community_grid);
        await(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.community_title).getVisibility());
        click(activity.findViewById(R.id.community_head));
        Intent profile = started();
        assertEquals(PeopleActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("id"));
        // Builds the grid's second item view and taps it; the viewer must open at position 1 with
        // the whole list.
        click(grid.getAdapter().getView(1, null, grid));
        Intent viewer = started();
        assertEquals(ImageLookActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(ImageLookActivity.POSITION, -1));
        assertEquals("file:///b.png", viewer.getStringArrayListExtra(ImageLookActivity.IMGS).get(1));
    }
}
