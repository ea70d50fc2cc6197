/*
 * Shows a list of image strings passed in the "img" extra, under a title taken from the "title"
 * extra. loadView reads both extras and loadData hands the list to ImgListAdapter, so loadView
 * must run first, as onCreate does.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.adapter.ImgListAdapter;
import cn.com.bravalix.appreciation.util.base.BaseActivity;

import java.util.List;

public class ImgListActivity extends BaseActivity {

    @BindView(R.id.imglist_listview)
    ListView listView;

    ImgListAdapter adapter;

    private List<String> imgs;
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imglist);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The list is passed to the adapter as read, with no null check.
        imgs = getIntent().getStringArrayListExtra("img");
        title.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void loadData() {
        adapter = new ImgListAdapter(imgs, this);
        listView.setAdapter(adapter);
    }
}
