/*
 * Shows two tabbed pages of PoetryTalkFragment, each told by a "type" argument what to list, under
 * a title chosen by the "type" intent extra. loadView does all the work: it reads the extra,
 * builds both fragments with their arguments, and hands them with the tab titles to
 * SlidingTabLayout. loadData is empty.
 */
package cn.com.bravalix.appreciation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.ui.fragment.PoetryTalkFragment;
import cn.com.bravalix.appreciation.util.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class LikeActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    private ArrayList<Fragment> mFragmentsList;
    /**
     * Two tab labels, one for each fragment added in loadView.
     */
    private String[] titles = {"作赋","织衣"};

    @BindView(R.id.tv_title_name)
    TextView title;

    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The launching intent must supply a non-null "type". "0" gives the first title and
        // fragment types "3" and "4"; any other value gives the second title and types "5" and
        // "6".
        type = getIntent().getStringExtra("type");
        if(type.equals("0")){
            title.setText("赞");
        }else{
            title.setText("评论");
        }
        mFragmentsList = new ArrayList<>();
        PoetryTalkFragment likeActivityFragment = new PoetryTalkFragment();
        Bundle b = new Bundle();
        if(type.equals("0")){
            b.putSerializable("type","3");
        }else{
            b.putSerializable("type","5");
        }
        likeActivityFragment.setArguments(b);
        mFragmentsList.add(likeActivityFragment);
        PoetryTalkFragment likeActivityFragment1 = new PoetryTalkFragment();
        Bundle b1 = new Bundle();
        if(type.equals("0")){
            b1.putSerializable("type","4");
        }else{
            b1.putSerializable("type","6");
        }
        likeActivityFragment1.setArguments(b1);
        mFragmentsList.add(likeActivityFragment1);
        // Tabs and pages are matched by index, so titles and mFragmentsList must stay in the same
        // order.
        slidingTabLayout.setViewPager(viewPager, titles, this, mFragmentsList);
    }

    @Override
    protected void loadData() {
    }
}
