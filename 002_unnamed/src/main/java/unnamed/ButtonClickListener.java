/*
 * Click handler that passes its label and button, both fixed at construction, plus the clicked
 * view, to one of two static methods chosen by kind: kind 0 goes to wl.B and every other value
 * goes to wl.z.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonClickListener implements View.OnClickListener {
    public final AppCompatButton button;
    public final String label;
    public final byte kind;

    public ButtonClickListener(String s, AppCompatButton appCompatButton, byte b) {
        this.kind = b;
        this.label = s;
        this.button = appCompatButton;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        String label = this.label;
        AppCompatButton button = this.button;
        switch (kind) {
            case 0: {
                io.didomi.sdk.wl.B(label, button, view);
                break;
            }
            default: {
                io.didomi.sdk.wl.z(label, button, view);
                break;
            }
        }
    }
}
