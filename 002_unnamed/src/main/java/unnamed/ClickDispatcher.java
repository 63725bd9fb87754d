/*
 * Routes a view click to one of four static methods on the owner, choosing the method by the
 * action byte fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final byte action;
    public final io.didomi.sdk.uc owner;

    public ClickDispatcher(io.didomi.sdk.uc owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        io.didomi.sdk.uc owner = this.owner;
        // Actions 0, 1 and 2 pick z, A and y; any other value, such as 3 or -1, falls through to
        // x.
        switch (action) {
            case 0:
                io.didomi.sdk.uc.z(owner, view);
                break;
            case 1:
                io.didomi.sdk.uc.A(owner, view);
                break;
            case 2:
                io.didomi.sdk.uc.y(owner, view);
                break;
            default:
                io.didomi.sdk.uc.x(owner, view);
                break;
        }
    }
}
