package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Routes key events to one of six handlers by mode. target must be the type that mode casts to, or
 * a ClassCastException follows. Every mode above 4 goes to vi.
 */
public final class DidomiKeyListener implements View.OnKeyListener {
    public final byte mode;
    public final Object target;

    public DidomiKeyListener(byte mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Returns whether the handler consumed the key.
                return io.didomi.sdk.cf.w((io.didomi.sdk.cf) target, view, keyCode, keyEvent);
            case 1:
                return io.didomi.sdk.dk.z((io.didomi.sdk.dk) target, view, keyCode, keyEvent);
            case 2:
                return io.didomi.sdk.ek.f((io.didomi.sdk.ek) target, view, keyCode, keyEvent);
            case 3:
                return io.didomi.sdk.rg.k((io.didomi.sdk.rg) target, view, keyCode, keyEvent);
            case 4:
                return io.didomi.sdk.sj.x((io.didomi.sdk.sj) target, view, keyCode, keyEvent);
            default:
                return io.didomi.sdk.vi.x((io.didomi.sdk.vi) target, view, keyCode, keyEvent);
        }
    }
}
