/*
 * Shows one post's details and its comment list, and lets the user like the post, follow its
 * author and send comments. loadData asks HttpModel for the details under request id 10001, and
 * every reply arrives in doResult. doResult parses the post header into homeListBean once, renders
 * it with setData, and rebuilds the comment list on each reply. The like and follow taps send
 * their requests and change homeListBean at once. Later reloads therefore leave the header alone
 * unless a pull-to-refresh has set the refresh flag. doResult and onErr close both refresh
 * spinners.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.CommentBean;
import cn.com.bravalix.appreciation.bean.HomeListBean;
import cn.com.bravalix.appreciation.ui.adapter.CircleDetailsAdapter;
import cn.com.bravalix.appreciation.ui.adapter.ImgAdapter;
import cn.com.bravalix.appreciation.util.AndroidBug5497Workaround;
import cn.com.bravalix.appreciation.util.Constants;
import cn.com.bravalix.appreciation.util.base.BaseActivity;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HttpModel reports back through doResult and onErr, passing along the request id given when each
 * call was made.
 */
public class CircleDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.community_head)
    ImageView head;
    @BindView(R.id.community_name)
    TextView name;
    @BindView(R.id.community_content)
    TextView content;
    @BindView(R.id.community_image_card)
    CardView imageCard;
    @BindView(R.id.community_img)
    ImageView img;
    @BindView(R.id.community_grid)
    GridView gridView;
    @BindView(R.id.community_time)
    TextView time;
    @BindView(R.id.community_like)
    TextView like;
    @BindView(R.id.community_like_linear)
    LinearLayout likelinear;
    @BindView(R.id.community_like_image)
    ImageView likeImg;
    @BindView(R.id.community_title)
    TextView communitytitle;
    @BindView(R.id.community_buttom)
    ImageView buttom;
    @BindView(R.id.community_toplinear)
    LinearLayout toplinear;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.num)
    TextView num;


    /**
     * Post id read from the launching intent's "id" extra; the detail and comment requests both
     * send it.
     */
    private String id;
    /**
     * Given this activity, which implements the callback interface, so replies come back to
     * doResult and onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Replaced with a fresh list on each detail reply rather than appended to.
     */
    private List<CommentBean> commentBeans;

    CircleDetailsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circledetails);
        AndroidBug5497Workaround.assistActivity(this);
        hideStatueBar(1);
        // Binding must come before loadView, which touches the bound views, and loadView must read
        // id before loadData sends it.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        id = getIntent().getStringExtra("id");
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("详情");
        imageSelectUtil = new ImageSelectUtil(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action sends a comment. Other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String comment = editText.getText().toString().trim();
                    // Blank or whitespace-only input is rejected with a toast, and the key event
                    // is still consumed.
                    if (TextUtils.isEmpty(comment)) {
                        showToast("请输入要搜索的内容");
                        return true;
                    }
                    // A logged-out user is sent to Constants.loading, and the typed text stays in
                    // the box.
                    if (!Constants.isLoging()) {
                        Constants.loading(CircleDetailsActivity.this);
                        return true;
                    }
                    httpModel.setTravelComment(id, comment, 10004);
                    // The box is cleared as soon as the request is sent; the new comment shows
                    // only after the 10004 reply triggers a reload.
                    editText.setText("");
                    hideSoftKeyboard();
                    return true;
                }
                return false;

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 20000 ms delay is only an upper bound on the spinner; doResult and onErr
                // close it as soon as any reply arrives.
                refreshlayout.finishRefresh(20000);
                // The flag lets doResult rebuild the header with setData. Otherwise only the
                // comments would refresh. The bean stays, so the header's taps keep working.
                refresh = true;
                loadData();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more repeats the full detail request, since the list is not paged.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // One request returns both the post header and its whole comment list.
        httpModel.getTravelDetails(id, 10001);
    }

    /**
     * Null until the first successful detail reply; setData and the like and follow taps read and
     * change it.
     */
    HomeListBean homeListBean;
    /**
     * Set by pull-to-refresh and cleared by doResult once the header is rebuilt.
     */
    boolean refresh;
    ImageSelectUtil imageSelectUtil;

    /**
     * Requires homeListBean to be set, and only doResult calls it, right after parsing. It can run
     * again on refresh, so the image card and grid are both hidden before one of them is shown
     * again.
     */
    private void setData() {
        // The follow button is hidden when the signed-in user wrote the post.
        if (Constants.isLoging() && homeListBean.getUserId().equals(Constants.user.getId()))
            buttom.setVisibility(View.GONE);
        ImageSelectUtil.showImg(head, homeListBean.getHeadUrl());
        name.setText(homeListBean.getUserName());
        imageCard.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        time.setText(homeListBean.getTime());
        // An empty title hides the title view; empty or all-space content hides the content view.
        if (homeListBean.getTitle().equals(""))
            communitytitle.setVisibility(View.GONE);
        else {
            communitytitle.setText(homeListBean.getTitle());
            communitytitle.setVisibility(View.VISIBLE);
        }
        if (homeListBean.getContent().trim().equals(""))
            content.setVisibility(View.GONE);
        else {
            content.setText(homeListBean.getContent());
            content.setVisibility(View.VISIBLE);
        }
        // A zan value of "0" draws the unliked style, and any other value draws the liked one.
        if (homeListBean.getZan().equals("0")) {
            like.setTextColor(getResources().getColor(R.color.nblack));
            likeImg.setImageResource(R.drawable.list_like_no);
        } else {
            like.setTextColor(getResources().getColor(R.color.colorAccent));
            likeImg.setImageResource(R.drawable.list_like);
        }
        likelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constants.isLoging()) {
                    Constants.loading(CircleDetailsActivity.this);
                    return;
                }
                // The request goes out first, then the count and zan flag flip locally without
                // waiting for the reply. For example, zan "0" and dz "5" become zan "1" and dz
                // "6"; tapping again restores "0" and "5".
                httpModel.like(homeListBean.getId(), 10002);
                if (homeListBean.getZan().equals("0")) {
                    homeListBean.setDz(String.valueOf(Integer.parseInt(homeListBean.getDz()) + 1));
                } else {
                    homeListBean.setDz(String.valueOf(Integer.parseInt(homeListBean.getDz()) - 1));
                }
                homeListBean.setZan(homeListBean.getZan().equals("0") ? "1" : "0");
                if (homeListBean.getZan().equals("0")) {
                    like.setTextColor(getResources().getColor(R.color.nblack));
                    likeImg.setImageResource(R.drawable.list_like_no);
                } else {
                    like.setTextColor(getResources().getColor(R.color.colorAccent));
                    likeImg.setImageResource(R.drawable.list_like);
                }
                like.setText(homeListBean.getDz());
            }
        });
        like.setText(homeListBean.getDz());
        // One image fills the card, two or more fill the grid through ImgAdapter, and none leaves
        // both hidden.
        if (homeListBean.getImages().size() > 0) {
            if (homeListBean.getImages().size() == 1) {
                imageCard.setVisibility(View.VISIBLE);
                ImageSelectUtil.showImg(img, homeListBean.getImages().get(0));
            } else {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new ImgAdapter(homeListBean.getImages(), this));
            }
        } else {
            imageCard.setVisibility(View.GONE);
        }
        // The card is visible only when there is exactly one image, so index 0 exists whenever
        // this view can be tapped.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectUtil.lookImage(homeListBean.getImages().get(0));
            }
        });
        // A getLike value of "0" draws the follow icon and anything else draws the followed icon;
        // the tap below flips it the same way after sending its request.
        if (homeListBean.getLike().equals("0"))
            buttom.setImageResource(R.drawable.follow);
        else
            buttom.setImageResource(R.drawable.follow_yes);
        buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constants.isLoging()) {
                    Constants.loading(CircleDetailsActivity.this);
                    return;
                }
                // Follow reuses request id 10002, so its reply is handled the same way as a like
                // reply.
                httpModel.follow(homeListBean.getUserId(), 10002);
                homeListBean.setLike(homeListBean.getLike().equals("0") ? "1" : "0");
                if (homeListBean.getLike().equals("0"))
                    buttom.setImageResource(R.drawable.follow);
                else
                    buttom.setImageResource(R.drawable.follow_yes);
            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(CircleDetailsActivity.this, PeopleActivity.class, "id", homeListBean.getUserId());
            }
        });

        if (Constants.isLoging() && homeListBean.getUserId().equals(Constants.user.getId()))
            buttom.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no view has focus; otherwise asks the input method to hide the keyboard
     * for that view's window.
     */
    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void doResult(String json, int requestId) {
        try {
            // Both spinners are closed on every reply, whatever triggered the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(json);
            // Any code other than "1" shows the server's msg, or shows result when msg is null.
            if (jsonObject.getString("code").equals("1")) {
                if (requestId == 10001) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The header is parsed only when none is held yet or on a refresh, so a plain
                    // reload keeps the like and follow state set locally.
                    if (homeListBean == null || refresh) {
                        refresh = false;
                        homeListBean = JSON.parseObject(data.toString(), HomeListBean.class);
                        setData();
                    }
                    // The list and adapter are rebuilt from scratch each time, so a reload after
                    // posting shows the whole current list.
                    commentBeans = new ArrayList<>();
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        CommentBean commentBean = JSON.parseObject(array.getString(i), CommentBean.class);
                        commentBeans.add(commentBean);
                    }
                    // The count comes from this reply's array length; for example, 3 entries give
                    // 共3条评论.
                    num.setText("共" + array.length() + "条评论");
                    adapter = new CircleDetailsAdapter(commentBeans, this);
                    listView.setAdapter(adapter);
                    // Marks load-more as exhausted, since one reply already holds every comment.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Like, follow and 10003 replies post the "RecommendUpdata" string on the default
                // EventBus for any subscriber.
                if (requestId == 10002 || requestId == 10003) {
                    EventBus.getDefault().post("RecommendUpdata");
                }
                // A posted comment also triggers loadData; refresh is false here, so only the
                // comment list is redrawn.
                if (requestId == 10004) {
                    EventBus.getDefault().post("RecommendUpdata");
                    loadData();
                }
            } else
                if (jsonObject.isNull("msg"))
                    showToast(jsonObject.getString("result"));
                else
                    showToast(jsonObject.getString("msg"));
        } catch (Exception e) {
            // Malformed JSON or a missing key ends up here and shows a generic failure toast.
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String result) {
        // Network failures close both spinners and show a toast, and any exception while doing so
        // is swallowed.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }
}
