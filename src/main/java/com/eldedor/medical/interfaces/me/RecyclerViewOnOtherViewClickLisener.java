/*
 * A second click callback, kept apart from item clicks, that passes the clicked View and its
 * position.
 */
package com.eldedor.medical.interfaces.me;

import android.view.View;

public interface RecyclerViewOnOtherViewClickLisener {
    void OnOtherViewClickListener(View view, int position);
}
