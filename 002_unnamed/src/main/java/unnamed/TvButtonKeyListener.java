/*
 * Key listener bound to one button. It passes each key event, together with that button, to one of
 * two static handlers on the TV preferences dialog activity.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public final class TvButtonKeyListener implements View.OnKeyListener {
    public final byte mode;
    public final Button button;

    public TvButtonKeyListener(Button button, byte mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        byte mode = this.mode;
        Button button = this.button;
        // Mode 0 uses t and any other mode uses q; the handler's boolean result reports whether
        // the key event was consumed.
        switch (mode) {
            case 0:
                return TVPreferencesDialogActivity.t(button, view, keyCode, event);
            default:
                return TVPreferencesDialogActivity.q(button, view, keyCode, event);
        }
    }
}
