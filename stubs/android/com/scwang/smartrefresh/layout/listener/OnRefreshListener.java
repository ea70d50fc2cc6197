/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: the members that this app
 * calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
