/*
 * One click listener class covers two actions: kind 0 forwards the target and the clicked view to
 * tb.A, and any other kind forwards them to tb.y.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.tb;

public final class DidomiButtonClickListener implements View.OnClickListener {
    public final byte kind;
    public final tb target;

    public DidomiButtonClickListener(tb target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        tb target = this.target;
        switch (kind) {
            case 0:
                tb.A(target, view);
                break;
            default:
                tb.y(target, view);
                break;
        }
    }
}
