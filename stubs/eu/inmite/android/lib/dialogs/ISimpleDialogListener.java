// Stand-in for android-styled-dialogs' ISimpleDialogListener (eu.inmite), not the maker's code.
package eu.inmite.android.lib.dialogs;

public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);
}
