/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: the members that this app
 * calls, written from its callers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one scrolling child. A pull down that starts with the child at its top refreshes; a pull
 * up that starts with the child at its end loads more, until finishLoadMoreWithNoMoreData, which
 * holds until the next refresh. Neither starts while one of them runs.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, atTop, atEnd;
    private float downY;

    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
        }
    };

    private final Runnable endLoadMore = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            atTop = content == null || !content.canScrollVertically(-1);
            atEnd = content == null || !content.canScrollVertically(1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && !loading) {
            float pulled = event.getY() - downY;
            float trigger = 60 * getResources().getDisplayMetrics().density;
            if (pulled > trigger && atTop && refreshListener != null) {
                removeCallbacks(endRefresh);
                refreshing = true;
                noMoreData = false;
                refreshListener.onRefresh(this);
            } else if (-pulled > trigger && atEnd && !noMoreData && loadMoreListener != null) {
                removeCallbacks(endLoadMore);
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void finishRefresh() {
        removeCallbacks(endRefresh);
        endRefresh.run();
    }

    @Override
    public void finishRefresh(int delayed) {
        removeCallbacks(endRefresh);
        postDelayed(endRefresh, delayed);
    }

    public void finishLoadMore() {
        removeCallbacks(endLoadMore);
        endLoadMore.run();
    }

    @Override
    public void finishLoadMore(int delayed) {
        removeCallbacks(endLoadMore);
        postDelayed(endLoadMore, delayed);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }
}
