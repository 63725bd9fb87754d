/*
 * Focus listener that forwards each focus change, with the view and its new focus flag, to one of
 * two static methods on the preferences dialog activity, picked by the which byte given at
 * construction.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public final class TvFocusListener implements View.OnFocusChangeListener {
    public final byte which;
    public final TVPreferencesDialogActivity activity;

    public TvFocusListener(TVPreferencesDialogActivity activity, byte which) {
        this.which = which;
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.which) {
            case 0:
                TVPreferencesDialogActivity.n(this.activity, view, z);
                return;
            // Any value other than 0 lands here, not only 1.
            default:
                TVPreferencesDialogActivity.o(this.activity, view, z);
                return;
        }
    }
}
