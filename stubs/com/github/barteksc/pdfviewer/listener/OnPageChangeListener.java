// Stand-in for android-pdf-viewer's OnPageChangeListener (com.github.barteksc), not the maker's code.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page is 0-based */
    void onPageChanged(int page, int pageCount);
}
