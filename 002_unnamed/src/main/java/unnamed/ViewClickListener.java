/*
 * Click handler that passes its fixed target and the clicked view to dj.b when kind is 0, and to
 * oj.b for any other kind.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final io.didomi.sdk.bj.a target;
    public final byte kind;

    public ViewClickListener(io.didomi.sdk.bj.a target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        io.didomi.sdk.bj.a target = this.target;
        switch (kind) {
            case 0: {
                io.didomi.sdk.dj.b(target, view);
                break;
            }
            default: {
                io.didomi.sdk.oj.b(target, view);
                break;
            }
        }
    }
}
