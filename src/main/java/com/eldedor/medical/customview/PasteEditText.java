package com.eldedor.medical.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that reports the text context-menu action (paste, copy, cut …) before it runs.
 */
public class PasteEditText extends EditText {

    public interface TextContextMenuInterface {
        void textContextMenu(int id);
    }

    private TextContextMenuInterface textContextMenuInterface;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextContextMenu(TextContextMenuInterface textContextMenuInterface) {
        this.textContextMenuInterface = textContextMenuInterface;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Told first, so a TextWatcher fired by the paste already sees the flag it sets.
        if (textContextMenuInterface != null) {
            textContextMenuInterface.textContextMenu(id);
        }
        return super.onTextContextMenuItem(id);
    }
}
