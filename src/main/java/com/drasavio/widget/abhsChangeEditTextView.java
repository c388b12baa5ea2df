package com.drasavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * An amount on the mine page: shown as text, editable in place (locally only) while edit mode is
 * on; the input's done action tells the listener that composing has finished.
 */
public class abhsChangeEditTextView extends EditText {

    private OnFinishComposingListener listener;

    public abhsChangeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setPadding(0, 0, 0, 0);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Starts read-only; setEditEnble(true) is needed before the user can type.
        setEditEnble(false);
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
                listener.onFinishComposing();
            }
            // Returning false lets the default done handling run as well, such as hiding the
            // keyboard.
            return false;
        });
    }

    /** Turns editing on or off; off, the view reads as plain text and takes no focus. */
    public void setEditEnble(boolean enable) {
        // Off, the view cannot take focus, so no keyboard opens; text set from code still shows.
        setFocusable(enable);
        setFocusableInTouchMode(enable);
        setCursorVisible(enable);
        setLongClickable(enable);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.listener = listener;
    }

    public interface OnFinishComposingListener {
        void onFinishComposing();
    }
}
