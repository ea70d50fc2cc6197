/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: the members that this app
 * calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh or load-more listener is handed, to end what it started after a delay.
 */
public interface RefreshLayout {

    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
