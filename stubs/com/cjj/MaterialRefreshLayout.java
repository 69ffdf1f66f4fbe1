// Stand-in for MaterialRefreshLayout (com.cjj), not the maker's code: AndroidX SwipeRefreshLayout
// (pull down to refresh) that also asks for more when its content is scrolled to the end.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaterialRefreshLayout extends SwipeRefreshLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean loadingMore;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh(this);
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // the content (not the refresh circle) reports its scrolling
        if (!child.getClass().getName().startsWith("androidx.swiperefreshlayout")) {
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (loadMore && !loadingMore && listener != null && !isRefreshing()
                        && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    loadingMore = true;
                    listener.onRefreshLoadMore(this);
                }
            });
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }
}
