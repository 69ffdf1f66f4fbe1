// Stand-in for SpotsDialog (dmax.dialog), not the maker's code: a small modal progress dialog
// with a spinner and a message.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SpotsDialog extends AlertDialog {
    private final TextView message;

    public SpotsDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(pad, 0, 0, 0);
        box.addView(message);
        setView(box);
        setCancelable(false);
    }

    @Override
    public void setMessage(CharSequence text) {
        message.setText(text);
    }
}
