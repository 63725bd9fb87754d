/*
 * Runnable that forwards to one of three static methods of the TV preferences dialog activity,
 * chosen by a byte set at construction.
 */
package unnamed;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public final class TvPreferencesRunnable implements Runnable {
    public final byte action;
    public final TVPreferencesDialogActivity activity;

    public TvPreferencesRunnable(TVPreferencesDialogActivity activity, byte index) {
        this.action = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TVPreferencesDialogActivity.s(this.activity);
                break;
            case 1:
                TVPreferencesDialogActivity.u(this.activity);
                break;
            // Any action other than 0 or 1 runs w on the same activity.
            default:
                TVPreferencesDialogActivity.w(this.activity);
                break;
        }
    }
}
