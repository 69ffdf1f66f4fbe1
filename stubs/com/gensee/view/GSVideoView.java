// Stand-in for the Gensee live SDK (GSVideoView), not the maker's code: the room's video area, filled with its default colour.
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class GSVideoView extends View {
    public enum RenderMode { RM_ADPT_XY, RM_FILL_XY }

    private int defColor = Color.BLACK;
    private RenderMode renderMode = RenderMode.RM_ADPT_XY;

    public GSVideoView(Context context) {
        super(context);
        renderDefault();
    }

    public void setDefColor(int color) {
        defColor = color;
    }

    public void setRenderMode(RenderMode mode) {
        renderMode = mode;
    }

    /** Shows the default colour instead of a picture. */
    public void renderDefault() {
        setBackgroundColor(defColor);
    }
}
