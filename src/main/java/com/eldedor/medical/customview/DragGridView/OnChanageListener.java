package com.eldedor.medical.customview.DragGridView;

/**
 * Called by DragGridView each time the dragged cell moves onto another slot.
 */
public interface OnChanageListener {

    void onChange(int from, int to);
}
