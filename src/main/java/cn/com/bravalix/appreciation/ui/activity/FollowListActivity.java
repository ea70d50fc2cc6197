/*
 * Shows a paged list of either the user's fans or the accounts they follow, chosen by the "type"
 * intent extra, with pull-to-refresh and load-more. loadView wires the refresh listeners and the
 * EventBus subscription. loadData asks HttpModel for the current page, and the reply comes back to
 * doResult or onErr, both of which stop the refresh indicators. A null followBeans is the shared
 * signal to restart: loadData then resets pageNum to 1 and builds a new list and adapter.
 * Pull-to-refresh and the "RecommendUpdata" event both use that signal, while load-more keeps the
 * list and appends the next page.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.FollowBean;
import cn.com.bravalix.appreciation.ui.adapter.FollowAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class FollowListActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.listview)
    ListView listView;

    /**
     * HttpModel is given this activity as its callback, so the responses it delivers land in
     * doResult or onErr below.
     */
    HttpModel httpModel = new HttpModel(this);

    FollowAdapter adapter;

    /**
     * 1-based page to request next; it advances only after a full page arrives.
     */
    int pageNum = 1;

    /**
     * Null means the next loadData starts over from page 1 with a fresh adapter.
     */
    private List<FollowBean> followBeans;

    private String type;

    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followlist);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The launching intent must carry a non-null "type": "0" selects the fans title and
        // request, and any other value selects the follow ones.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            title.setText("粉丝");
        } else {
            title.setText("关注");
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The delayed finish ends the indicator after 20000 ms at the latest; doResult and
                // onErr end it sooner when a reply arrives.
                refreshlayout.finishRefresh(20000);
                followBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (followBeans == null) {
            pageNum = 1;
            followBeans = new ArrayList<FollowBean>();
            adapter = new FollowAdapter(followBeans, FollowListActivity.this);
            listView.setAdapter(adapter);
        }
        if (type.equals("0")) {
            // The request type 10001 is echoed back to doResult, whose switch handles only that
            // value.
            httpModel.getMyFans(String.valueOf(pageNum), 10001);
        } else {
            httpModel.getMyFollow(String.valueOf(pageNum), 10001);
        }
    }

    @Override
    public void doResult(String result, int requestType) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                switch (requestType) {
                    case 10001:
                        // Each row is turned back into a string and mapped to FollowBean by
                        // fastjson, then appended, so pages pile up in the list the adapter shows.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("rows");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FollowBean followBean = JSON.parseObject(jsonArray.getString(i),
                                    FollowBean.class);
                            followBeans.add(followBean);
                        }
                        adapter.notifyDataSetChanged();
                        // A page of 10 or more rows means more may follow. After page 1 returns 10
                        // rows, the next load-more asks for page 2; a page of 7 rows marks the
                        // list as ended and leaves pageNum unchanged.
                        if (jsonArray.length() >= 10) {
                            pageNum += 1;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String result) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String event) {
        // Another screen posting this exact string makes the list reload from page 1.
        if (event.equals("RecommendUpdata")) {
            followBeans = null;
            loadData();
        }
    }
}
