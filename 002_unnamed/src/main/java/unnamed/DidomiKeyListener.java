/*
 * Key listener that forwards each key event to a static handler, picked by mode and by whether a
 * view was captured at construction. With a captured view, modes 0 and 1 call handlers on an rg
 * owner, and any other mode calls oi.v with the view and a RecyclerView. Without a view, modes 0
 * to 4 and the default each reach a different owner class. target is cast to the type its branch
 * expects, so mode and target must be passed as a matching pair.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DidomiKeyListener implements View.OnKeyListener {
    public final byte mode;
    public final Object target;

    /** The captured view of the second form; null for the first. */
    public final View view;

    public DidomiKeyListener(byte mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.view = null;
    }

    public DidomiKeyListener(io.didomi.sdk.rg owner, View view, byte kind) {
        this.mode = kind;
        this.target = owner;
        this.view = view;
    }

    /**
     * Fixes mode 2, which with this non-null view falls to the default branch of the first switch
     * and reaches oi.v.
     */
    public DidomiKeyListener(RecyclerView recyclerView, View view) {
        this.mode = (byte) 2;
        this.view = view;
        this.target = recyclerView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        byte mode = this.mode;
        Object target = this.target;
        if (this.view != null) {
            switch (mode) {
                case 0:
                    return io.didomi.sdk.rg.l((io.didomi.sdk.rg) target, this.view, view, keyCode, keyEvent);
                case 1:
                    return io.didomi.sdk.rg.e((io.didomi.sdk.rg) target, this.view, view, keyCode, keyEvent);
                default:
                    return io.didomi.sdk.oi.v(this.view, (RecyclerView) target, view, keyCode, keyEvent);
            }
        }
        switch (mode) {
            case 0:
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
