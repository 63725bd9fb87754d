/*
 * Forwards a ViewStub inflation callback to one of two handlers chosen by the kind byte: kind 0
 * casts the target to dk and calls dk.x, and any other value casts it to vi and calls vi.y.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import io.didomi.sdk.dk;
import io.didomi.sdk.vi;
import io.didomi.sdk.yi;

public final class DidomiViewInflateListener implements ViewStub.OnInflateListener {
    public final byte kind;
    public final yi target;

    public DidomiViewInflateListener(yi target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub stub, View inflated) {
        switch (this.kind) {
            case 0:
                dk.x((dk) this.target, stub, inflated);
                // A target of the wrong type for its kind throws ClassCastException when the stub
                // inflates.
                return;
            default:
                vi.y((vi) this.target, stub, inflated);
                return;
        }
    }
}
