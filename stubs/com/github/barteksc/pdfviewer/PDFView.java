// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc), not the maker's code: shows one
// page at a time, drawn by PDFBox (Robolectric has no pdfium behind Android's PdfRenderer); a swipe
// turns the page, a double tap zooms 2x.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Draws one page at a time, unlike the library, which scrolls all pages in one strip.
 */
public class PDFView extends AppCompatImageView {
    private PDDocument document;
    private int page;
    private boolean horizontal;
    private boolean swipe = true;
    private boolean doubleTap = true;
    private OnPageChangeListener pageListener;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // One fling of 50 pixels or more turns one page; the library scrolls instead.
                if (!swipe || e1 == null) return false;
                float d = horizontal ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                if (Math.abs(d) < 50) return false;
                jumpTo(d < 0 ? page + 1 : page - 1);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTap) return false;
                // Toggles 1x/2x by scaling the whole view, while the library steps through its
                // zoom levels.
                float s = getScaleX() > 1f ? 1f : 2f;
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    public void jumpTo(int index) {
        if (document == null || index < 0 || index >= getPageCount()) return;
        page = index;
        int w = Math.max(1, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
        BufferedImage image;
        try {
            image = new PDFRenderer(document).renderImage(index, w / document.getPage(index).getMediaBox().getWidth());
        } catch (IOException e) {
            throw new IllegalStateException("cannot draw page " + index, e);
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        setImageBitmap(Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
        if (pageListener != null) pageListener.onPageChanged(page, getPageCount());
    }

    public void recycle() {
        try {
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
        document = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubleTap = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean h) {
            horizontal = h;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        /**
         * Loads on the calling thread and throws on failure; the library decodes in the background
         * and reports errors to its listener.
         */
        public void load() {
            recycle();
            try {
                document = Loader.loadPDF(file);
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot open " + file, e);
            }
            jumpTo(defaultPage);
        }
    }
}
