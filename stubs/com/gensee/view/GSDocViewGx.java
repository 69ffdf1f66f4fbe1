// Stand-in for the Gensee live SDK (GSDocViewGx), not the maker's code: the room's document area.
package com.gensee.view;

import android.content.Context;
import android.widget.FrameLayout;

public class GSDocViewGx extends FrameLayout {
    private boolean touchForbidden;

    public GSDocViewGx(Context context) {
        super(context);
    }

    public void setTouchforbidden(boolean forbidden) {
        touchForbidden = forbidden;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return touchForbidden || super.onInterceptTouchEvent(ev);
    }
}
