package com.eldedor.medical.customview.DragGridView;

/**
 * Adapter side of DragGridView: the grid hides the cell being dragged and tells the adapter about
 * moves and removals.
 */
public interface DragGridBaseAdapter {

    /**
     * 重新排列数据
     */
    void reorderItems(int oldPosition, int newPosition);

    /**
     * 设置某个item隐藏，-1 表示都显示
     */
    void setHideItem(int hidePosition);

    /**
     * 删除某个item
     */
    void removeItem(int position);
}
