/*
 * A focus listener that forwards each focus change to one of five static rg methods. It passes
 * along the stored handler, the index, the view and the gain flag.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.rg;

public final class DidomiFocusListener implements View.OnFocusChangeListener {
    public final byte variant;
    public final int index;
    public final rg target;

    public DidomiFocusListener(rg consentFocusHandler, int i, byte variant) {
        this.variant = variant;
        this.target = consentFocusHandler;
        this.index = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean gainFocus) {
        // variant 0 to 3 picks n, o, h or m; any other value, negative ones included, falls
        // through to g.
        int i = this.variant;
        int i2 = this.index;
        rg consentFocusHandler = this.target;
        switch (i) {
            case 0:
                rg.n(consentFocusHandler, i2, view, gainFocus);
                return;
            case 1:
                rg.o(consentFocusHandler, i2, view, gainFocus);
                return;
            case 2:
                rg.h(consentFocusHandler, i2, view, gainFocus);
                return;
            case 3:
                rg.m(consentFocusHandler, i2, view, gainFocus);
                return;
            default:
                rg.g(consentFocusHandler, i2, view, gainFocus);
                return;
        }
    }
}
