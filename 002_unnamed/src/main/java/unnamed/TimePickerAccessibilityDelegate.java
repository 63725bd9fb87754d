/*
 * Supplies accessibility descriptions for a time picker's hour or minute control. At construction,
 * a mode byte of 1 picks the minute-selection label and any other value picks the hour one. When
 * node info is built, mode 0 describes the current display hour and every other mode describes the
 * current minute, both read from the presenter's time state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.milenex.android2.R;

public final class TimePickerAccessibilityDelegate extends ClickActionAccessibilityDelegate {
    public final byte mode;
    public final TimeInputPresenter picker;

    public TimePickerAccessibilityDelegate(TimeInputPresenter presenter, Context context, byte b) {
        super(context, b == 1 ? R.string.material_minute_selection : R.string.material_hour_selection);
        this.mode = b;
        this.picker = presenter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                Resources resources = host.getResources();
                TimePickerState timePickerState = this.picker.time;
                // An hourFormat of 1 selects the 24-hour suffix string, and any other value
                // selects the plain hour suffix. The inserted number comes from getDisplayHour
                // rather than a raw hour field.
                info.setContentDescription(resources.getString(timePickerState.hourFormat == 1 ? R.string.material_hour_24h_suffix : R.string.material_hour_suffix, String.valueOf(timePickerState.getDisplayHour())));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The minute is inserted as a plain decimal string, so 5 reads as "5" and is not
                // zero-padded.
                info.setContentDescription(host.getResources().getString(R.string.material_minute_suffix, String.valueOf(this.picker.time.minute)));
                return;
        }
    }
}
