package com.eldedor.medical.customview;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator without the change cross-fade, so notifyItemChanged does not flash the row.
 */
public class NoItemAnimator extends DefaultItemAnimator {

    public NoItemAnimator() {
        setSupportsChangeAnimations(false);
        setChangeDuration(0);
    }
}
