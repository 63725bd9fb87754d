/*
 * Text watcher that acts only after each edit: it calls into the TextInputLayout and tracks the
 * EditText's line count so that a drop in lines resets the minimum height to the layout's T0
 * value. The before and during hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextLineWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    /**
     * Seeded from the line count at construction, then updated whenever the count changes.
     */
    public int lastLineCount;

    public EditTextLineWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // w runs on every edit with the negation of a1; p and x run only when l or t is set.
        this.layout.w(!this.layout.a1, false);
        if (this.layout.l) {
            this.layout.p(s);
        }
        if (this.layout.t) {
            this.layout.x(s);
        }
        EditText editText = this.editText;
        int lines = editText.getLineCount();
        int numLines = this.lastLineCount;
        if (lines != numLines) {
            // Only a shrink touches the height: going from 3 lines to 2 sets the minimum to T0 if
            // it differs, while growing from 2 to 3 just records 3.
            if (lines < numLines) {
                int eMinHeight = this.editText.getMinimumHeight();
                int maxPossibleEditTextHeight = this.layout.T0;
                if (eMinHeight != maxPossibleEditTextHeight) {
                    this.editText.setMinimumHeight(maxPossibleEditTextHeight);
                }
            }
            this.lastLineCount = lines;
        }
    }
}
