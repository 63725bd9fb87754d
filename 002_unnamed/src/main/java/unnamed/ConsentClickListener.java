/*
 * Click listener that passes the clicked view to one of two static handlers on the captured cf
 * host: v for kind 0 and x for every other kind.
 */
package unnamed;

import android.view.View;

public final class ConsentClickListener implements View.OnClickListener {

    public final byte kind;
    public final io.didomi.sdk.cf host;

    public ConsentClickListener(io.didomi.sdk.cf host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        io.didomi.sdk.cf target = this.host;
        switch (b) {
            case 0:
                io.didomi.sdk.cf.v(target, view);
                return;
            default:
                io.didomi.sdk.cf.x(target, view);
                return;
        }
    }
}
