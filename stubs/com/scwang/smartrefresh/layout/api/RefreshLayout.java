// Stand-in for the SmartRefreshLayout library: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();

    void finishRefresh();

    void finishLoadmore();

    void setLoadmoreFinished(boolean finished);
}
