/*
 * Text watcher whose byte variant picks its role. Variant 0 copies the edited text, formatted as
 * two digits with "%02d", into the TextView field a of a ChipTextInputComboView. Every other
 * variant forwards afterTextChanged to the controller of a TimeSelectionHost. Only variant 1 also
 * forwards beforeTextChanged; the others fall back to the adapter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.timepicker.ChipTextInputComboView;

public final class TimeTextWatcher extends TextWatcherAdapter {
    public final byte variant;
    public final ViewGroup view;

    public TimeTextWatcher(ViewGroup viewGroup, byte b) {
        super((byte) 1);
        this.variant = b;
        this.view = viewGroup;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                boolean isEmpty = TextUtils.isEmpty(editable);
                ViewGroup viewGroup = this.view;
                // Variant 0 requires the view to be a ChipTextInputComboView, or the cast fails.
                TextView textView = ((ChipTextInputComboView) viewGroup).a;
                // Empty input shows a localized "00" instead of a blank field.
                if (isEmpty) {
                    textView.setText(TimePickerState.formatLocalized(((ChipTextInputComboView) viewGroup).getResources(), "00", "%02d"));
                    return;
                }
                int i = ChipTextInputComboView.e;
                String formatLocalized = TimePickerState.formatLocalized(((ChipTextInputComboView) viewGroup).getResources(), editable, "%02d");
                // If formatting gives an empty string, it falls back to "00", so the field is
                // never left blank.
                if (TextUtils.isEmpty(formatLocalized)) {
                    formatLocalized = TimePickerState.formatLocalized(((ChipTextInputComboView) viewGroup).getResources(), "00", "%02d");
                }
                textView.setText(formatLocalized);
                return;
            default:
                ((TimeSelectionHost) this.view).controller().afterChange();
                return;
        }
    }

    @Override // unnamed.TextWatcherAdapter, android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
            case 1:
                ((TimeSelectionHost) this.view).controller().beforeChange();
                return;
            default:
                super.beforeTextChanged(charSequence, i, i2, i3);
                return;
        }
    }
}
