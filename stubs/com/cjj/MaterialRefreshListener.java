// Stand-in for MaterialRefreshLayout's listener (com.cjj), not the maker's code.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Called when the list is scrolled to its end while load-more is on. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
