/*
 * Shows one user's profile above two tabs of PoetryTalkFragment pages, and lets the viewer follow
 * or unfollow that user. onCreate binds the views. loadView then reads the user id from the intent
 * and builds the tabs, and loadData asks HttpModel for the profile with request code 10001. The
 * reply reaches doResult, which fills the header and sets fansNum and isFollow. A tap on the
 * follow button sends request 10002 and updates the count and icon before the server answers.
 * EventBus strings "loading" and "signout" reload the profile, and a successful follow posts
 * "RecommendFollow".
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.fragment.PoetryTalkFragment;
import cn.com.bravalix.appreciation.util.Constants;
import cn.com.bravalix.appreciation.util.base.BaseActivity;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PeopleActivity extends BaseActivity implements RequestCallbackListener{

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.buttom)
    ImageView buttom;

    /**
     * Holds two fragments, one for each entry in titles and in the same order.
     */
    private ArrayList<Fragment> mFragmentsList;
    /**
     * HttpModel reports back to this activity through doResult and onErr, and the request code
     * tells the replies apart.
     */
    HttpModel httpModel = new HttpModel(this);
    private String[] titles={"作赋","织衣"};
    /**
     * id is the profile's user id from the intent extra "id". fansNum is the fan count as text. It
     * stays null until the first 10001 reply and is parsed and rewritten on each follow tap.
     */
    private String id,fansNum;
    /**
     * Local follow state. It is set from the server's "like" field and flipped on each tap.
     */
    private boolean isFollow = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        hideStatueBar(1);
        ButterKnife.bind(this);
        // loadView must run before loadData, because it sets id and the profile request needs it.
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        id = getIntent().getStringExtra("id");
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("君");
        mFragmentsList = new ArrayList<>();
        // Both tabs get the same user id and differ only in "type": "1" for the first title and
        // "2" for the second.
        PoetryTalkFragment homeFragment = new PoetryTalkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type","1");
        bundle.putSerializable("id",id);
        homeFragment.setArguments(bundle);
        mFragmentsList.add(homeFragment);

        PoetryTalkFragment homeFragment1 = new PoetryTalkFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("type","2");
        bundle1.putSerializable("id",id);
        homeFragment1.setArguments(bundle1);
        mFragmentsList.add(homeFragment1);
        slidingTabLayout.setViewPager(viewPager,titles, PeopleActivity.this, mFragmentsList);
    }

    @Override
    protected void loadData() {
        httpModel.getUser(id,10001);
    }

    @OnClick({R.id.buttom})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.buttom:
                // Nothing to toggle until the profile has answered with the fan count.
                if(fansNum==null) break;
                // The count and icon change optimistically, without waiting for 10002. If the user
                // is not followed and fansNum is "12", a tap shows 13; a second tap shows 12
                // again.
                httpModel.follow(id,10002);
                isFollow = !isFollow;
                if(isFollow){
                    fansNum = String.valueOf(Integer.parseInt(fansNum)+1);
                    fans.setText("粉丝"+fansNum);
                    buttom.setImageResource(R.drawable.people_follow_yes);
                }else{
                    fansNum = String.valueOf(Integer.parseInt(fansNum)-1);
                    fans.setText("粉丝"+fansNum);
                    buttom.setImageResource(R.drawable.people_follow);
                }
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject object = new JSONObject(result);
            // Only code "1" counts as success. Any other code shows the server's msg.
            if(object.getString("code").equals("1")){
                if(requestCode==10001){
                    JSONObject data = object.getJSONObject("data");
                    fansNum = data.getString("fans");
                    fans.setText("粉丝"+fansNum);
                    follow.setText("关注"+data.getString("guanzhu"));
                    ImageSelectUtil.showImg(head, data.getString("headUrl"));
                    name.setText(data.getString("userName"));
                    signature.setText(data.getString("signature"));
                    // A "like" value of "1" means the viewer already follows. Any other value
                    // counts as not following.
                    isFollow = data.getString("like").equals("1");
                    if(isFollow){
                        buttom.setImageResource(R.drawable.people_follow_yes);
                    }else{
                        buttom.setImageResource(R.drawable.people_follow);
                    }
                    // Hides the follow button when the logged-in user is viewing their own
                    // profile.
                    if(Constants.isLoging()&&Constants.user.getId().equals(id)){
                        buttom.setVisibility(View.GONE);
                    }
                }else if(requestCode==10002){
                    // After a follow call succeeds, other subscribers receive the plain string
                    // "RecommendFollow".
                    EventBus.getDefault().post("RecommendFollow");
                }
            }else{
                // A refused follow reloads the profile, so the local count and icon are undone.
                if(requestCode==10002) loadData();
                showToast(object.getString("msg"));
            }
        } catch (Exception e) {
            // A missing key or bad JSON in either reply ends here with a generic toast.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String error) {
        try {
            // Transport failures show the same toast as parse failures, and the error text itself
            // is not shown.
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadView so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String msg) {
        // Every String event reaches this method. Only "loading" and "signout" re-fetch the
        // profile.
        if(msg.equals("loading")||msg.equals("signout")){
            loadData();
        }
    }
}
