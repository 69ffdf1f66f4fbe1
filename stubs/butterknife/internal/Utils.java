// Stand-in for ButterKnife 8.x internal.Utils (view lookups of the _ViewBinding classes), not the maker's code.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // This message gives only the numeric id, while the library also names the view's
            // resource entry.
            throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + id + " for " + who + " is not a " + cls.getSimpleName() + ".", e);
        }
    }
}
