/*
 * Reports a click by passing the clicked View and its int position to the implementer.
 */
package com.eldedor.medical.interfaces.me;

import android.view.View;

public interface RecyclerViewOnItemClick {
    //点击事件
    void OnItemClickListener(View view, int position);
}
