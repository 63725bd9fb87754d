/*
 * Handles clicks from three controls of one picker object, chosen by mode. Mode 0 reports the
 * current selection, picker.w().a, to each listener in picker.o and then dismisses. Mode 1
 * forwards the click to each listener in picker.p and then dismisses. Any other mode switches
 * picker.A between two input modes. In modes 0 and 1, every listener runs before dismiss is
 * called.
 */
package unnamed;

import android.view.View;

import com.milenex.android2.R;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final byte mode;
    public final com.google.android.material.datepicker.a picker;

    public DatePickerClickListener(com.google.android.material.datepicker.a picker, byte mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        com.google.android.material.datepicker.a picker = this.picker;
        switch (mode) {
            case 0:
                Iterator it = picker.o.iterator();
                while (it.hasNext()) {
                    ((PositiveButtonListener) it.next()).onPositiveButtonClick(picker.w().a);
                }
                picker.dismiss();
                return;
            case 1:
                Iterator it2 = picker.p.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                picker.dismiss();
                return;
            default:
                picker.N.setEnabled(picker.w().a != null);
                picker.L.toggle();
                // Any value other than 1 becomes 1. The content description then names the other
                // mode: for example, A going from 0 to 1 selects the calendar-input string, and 1
                // going to 0 selects the text-input string.
                picker.A = picker.A == 1 ? 0 : 1;
                View toggleButton = picker.L;
                int inputMode = picker.A;
                String contentDescription = inputMode == 1 ? toggleButton.getContext().getString(R.string.mtrl_picker_toggle_to_calendar_input_mode) : toggleButton.getContext().getString(R.string.mtrl_picker_toggle_to_text_input_mode);
                toggleButton.setContentDescription(contentDescription);
                picker.A();
                return;
        }
    }
}
