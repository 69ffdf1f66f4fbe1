// Stand-in for ButterKnife's DebouncingOnClickListener, not the maker's code.
// Ignores further clicks until the current frame's work is done.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        // A re-enable that was dropped unrun (a looper reset, as between tests) counts as done.
        if (enabled || !MAIN.hasCallbacks(ENABLE_AGAIN)) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
