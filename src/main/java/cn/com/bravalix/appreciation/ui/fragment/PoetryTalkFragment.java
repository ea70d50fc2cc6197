/*
 * Each load asks HttpModel.getTravelList for the current pageNum, using the fragment's type and id
 * arguments. doResult appends the page's rows and advances pageNum when the page was full;
 * otherwise it tells the layout that no more data exists. Pull-to-refresh and the EventBus string
 * "RecommendUpdata" both start over by setting homeListBeans to null before loadData, which then
 * builds a fresh list and adapter. Load-more keeps the list, so it asks for the next page.
 */
package cn.com.bravalix.appreciation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.HomeListBean;
import cn.com.bravalix.appreciation.ui.adapter.HomeListAdapter;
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

/**
 * Paged list of posts, 10 a page. The "type" argument picks them: "1" and "2" the posts of user
 * "id" in the two categories, "3" and "4" those the user liked, "5" and "6" those the user
 * commented on.
 */
public class PoetryTalkFragment extends Fragment implements RequestCallbackListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.listview)
    ListView listView;

    /**
     * Takes this fragment, which implements RequestCallbackListener, so page replies arrive in
     * doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);

    /**
     * Replaced on every start-over together with the list it wraps. doResult notifies whichever
     * adapter is current.
     */
    HomeListAdapter adapter;

    /**
     * The next page to request; back to 1 whenever homeListBeans is rebuilt.
     */
    int pageNum = 1;

    /**
     * Null means start over: the next loadData rebuilds the list and asks for page 1.
     */
    private List<HomeListBean> homeListBeans;

    /**
     * Read from the arguments in onCreateView and sent unchanged with every page request. Missing
     * arguments make getArguments() null, and onCreateView then throws.
     */
    private String type, id;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poetrytalk, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Checked first because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(20000) only schedules a delayed finish as a fallback. doResult and
                // onErr finish sooner.
                refreshlayout.finishRefresh(20000);
                homeListBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The list is kept, so loadData asks for pageNum, the page after the last full
                // one.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
        // The field can outlive onDestroyView. Nulling it makes loadData build a new adapter for
        // this new ListView instead of the one that was destroyed.
        homeListBeans = null;
        loadData();
        return view;
    }

    private void loadData() {
        if (homeListBeans == null) {
            // Starting over resets the page counter along with the list. Otherwise a refresh would
            // ask for a later page.
            pageNum = 1;
            homeListBeans = new ArrayList<>();
            adapter = new HomeListAdapter(homeListBeans, getActivity());
            adapter.setEvent(type);
            listView.setAdapter(adapter);
        }
        // pageNum goes out as a string. The id 10001 is not checked in doResult.
        httpModel.getTravelList(type, id, String.valueOf(pageNum), 10001);
    }

    @Override
    public void doResult(String result, int requestType) {
        // Replies that arrive after onDestroyView find refreshLayout null, because unbind clears
        // the bound views, and are dropped.
        if (refreshLayout == null) return;
        try {
            // Both spinners stop before parsing, so they stop even when parsing throws.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("rows");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Rows are appended. A start-over reply fills the fresh empty list, and a
                    // load-more reply extends the current one.
                    homeListBeans.add(JSON.parseObject(jsonArray.getString(i), HomeListBean.class));
                }
                adapter.notifyDataSetChanged();
                // A full page means more may follow.
                if (jsonArray.length() >= 10) {
                    pageNum += 1;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A refusal is shown as the server's msg. A missing msg throws into the catch.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Catches both malformed replies and missing keys such as data or rows.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String result) {
        if (refreshLayout == null) return;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showToast("网络不给力哦");
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so no events arrive while the views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Nulls the bound views. The null checks in doResult and onErr rely on this.
        unbinder.unbind();
    }

    @Subscribe
    public void handleEvent(String event) {
        // Only this exact string reloads. Other strings, such as "loading" from
        // PassloadingActivity, are ignored.
        if (event.equals("RecommendUpdata")) {
            homeListBeans = null;
            loadData();
        }
    }
}
