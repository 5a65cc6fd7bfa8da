// Stand-in for SmartRefreshLayout 1.x (not served): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A pull-to-refresh / pull-to-load-more container, as handed to its listeners. */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the refresh started by a pull down. */
    RefreshLayout finishRefresh();

    /** Ends the load started by a pull up. */
    RefreshLayout finishLoadMore();

    /** true: there is nothing more to load, pulling up no longer loads. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as a pull down would; false when refresh is disabled or busy. */
    boolean autoRefresh();

    /** Starts a load as a pull up would; false when loading is off, busy or there is no more data. */
    boolean autoLoadMore();
}
