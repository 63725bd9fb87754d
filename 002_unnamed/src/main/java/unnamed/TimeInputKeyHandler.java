/*
 * Keyboard navigation between the hour and minute chip inputs of a time picker. applySelectionMode
 * checks the minute chip for mode 12, the hour chip for 10, and neither for other values. It
 * records the mode in the shared TimeSelectionModel that onKey branches on.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.timepicker.ChipTextInputComboView;

public final class TimeInputKeyHandler implements TextView.OnEditorActionListener, View.OnKeyListener {
    public final ChipTextInputComboView hourInput;
    // Guards against re-entrant key handling.
    public boolean isHandlingKey = false;
    public final ChipTextInputComboView minuteInput;
    public final TimeSelectionModel state;

    public TimeInputKeyHandler(ChipTextInputComboView hourInput, ChipTextInputComboView minuteInput, TimeSelectionModel state) {
        this.hourInput = hourInput;
        this.minuteInput = minuteInput;
        this.state = state;
    }

    public final void applySelectionMode(int i) {
        boolean isMinute = i == 12;
        this.minuteInput.setChecked(isMinute);
        boolean isHour = i == 10;
        this.hourInput.setChecked(isHour);
        this.state.selection = i;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        // Action id 5 is EditorInfo.IME_ACTION_NEXT. It moves to the minute field and is consumed;
        // other actions pass through.
        if (i == 5) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            applySelectionMode(12);
        }
        return z;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (this.isHandlingKey) {
            return false;
        }
        // handled starts true and is cleared on every path that lets the key reach the EditText.
        boolean handled = true;
        this.isHandlingKey = true;
        EditText editText = (EditText) view;
        if (this.state.selection == 12) {
            // Keycode 67 is KEYCODE_DEL and action 0 is ACTION_DOWN, so deleting in an empty
            // minute field returns to the hour field.
            if (i == 67 && keyEvent.getAction() == 0 && TextUtils.isEmpty(editText.getText())) {
                applySelectionMode(10);
            } else {
                // Keycodes 7 to 16 are the digits 0 to 9. A digit typed at the start of a full
                // two-character field clears it first, so the digit begins a new value.
                if (i >= 7 && i <= 16 && editText.getSelectionStart() == 0 && editText.length() == 2) {
                    editText.getText().clear();
                }
                handled = false;
            }
        } else {
            CharSequence text = editText.getText();
            if (text != null) {
                // Example: the hour field holds 12, the cursor sits after both characters, and a
                // digit key is released (action 1). The mode switches to minutes and the key is
                // consumed.
                if (i >= 7 && i <= 16 && keyEvent.getAction() == 1 && editText.getSelectionStart() == 2 && text.length() == 2) {
                    applySelectionMode(12);
                } else {
                    if (i >= 7 && i <= 16 && editText.getSelectionStart() == 0 && editText.length() == 2) {
                        editText.getText().clear();
                    }
                    handled = false;
                }
            } else {
                handled = false;
            }
        }
        this.isHandlingKey = false;
        return handled;
    }
}
