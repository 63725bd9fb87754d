/*
 * Serves as the click listener for two buttons of the firmware activity, using a kind byte to
 * choose which static activity handler runs.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.device.fota.ShoeFirmwareActivity;

public final class ClickHandler2 implements View.OnClickListener {

    public final byte kind;
    public final ShoeFirmwareActivity activity;

    public ClickHandler2(ShoeFirmwareActivity firmwareActivity, byte kind) {
        this.kind = kind;
        this.activity = firmwareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the primary handler; every other value, not only 1, goes to the secondary
        // handler.
        switch (kind) {
            case 0:
                ShoeFirmwareActivity.onPrimaryClick(activity, view);
                return;
            default:
                ShoeFirmwareActivity.onSecondaryClick(activity, view);
                return;
        }
    }
}
