/*
 * ViewStub inflate listener that passes the stub and its inflated view, together with the stored
 * host, to one of two static methods on the host's class.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

public final class DidomiViewStubListener implements ViewStub.OnInflateListener {
    public final io.didomi.sdk.x0 host;
    public final byte kind;

    public DidomiViewStubListener(io.didomi.sdk.x0 host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void onInflate(ViewStub stub, View inflated) {
        // Kind 0 routes to l; any other kind routes to j.
        switch (this.kind) {
            case 0:
                io.didomi.sdk.x0.l(this.host, stub, inflated);
                return;
            default:
                io.didomi.sdk.x0.j(this.host, stub, inflated);
                return;
        }
    }
}
