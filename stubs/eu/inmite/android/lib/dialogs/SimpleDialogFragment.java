// Stand-in for android-styled-dialogs' SimpleDialogFragment (eu.inmite), not the maker's code:
// an AndroidX DialogFragment with a title, a message and a button; its click goes to the target
// fragment or the activity when it is an ISimpleDialogListener.
package eu.inmite.android.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builder packs the title, message, button text and request code into arguments and shows the
 * fragment under its tag, and onCreateDialog rebuilds the dialog from them. Only a positive button
 * exists here, so onNegativeButtonClicked is never called, and createBuilder ignores its Context.
 */
public class SimpleDialogFragment extends DialogFragment {

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle a = requireArguments();
        final int requestCode = a.getInt("requestCode");
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext())
                .setTitle(a.getCharSequence("title"))
                .setMessage(a.getCharSequence("message"));
        if (a.getCharSequence("positive") != null) {
            b.setPositiveButton(a.getCharSequence("positive"), (d, w) -> {
                ISimpleDialogListener l = listener();
                if (l != null) l.onPositiveButtonClicked(requestCode);
            });
        }
        return b.create();
    }

    private ISimpleDialogListener listener() {
        if (getTargetFragment() instanceof ISimpleDialogListener) return (ISimpleDialogListener) getTargetFragment();
        if (getActivity() instanceof ISimpleDialogListener) return (ISimpleDialogListener) getActivity();
        return null;
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private String tag = "simple_dialog";

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public Builder setPositiveButtonText(CharSequence text) {
            args.putCharSequence("positive", text);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment f = new SimpleDialogFragment();
            f.setArguments(args);
            f.show(fragmentManager, tag);
            return f;
        }
    }
}
