/*
 * Single callback passing an Android View together with its int position.
 */
package com.eldedor.medical.interfaces.discover;

import android.view.View;

public interface RecyclerViewDeleteItemInterface {
    void RecyclerViewDelete(View view, int position);
}
