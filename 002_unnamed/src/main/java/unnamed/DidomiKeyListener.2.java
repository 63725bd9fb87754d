package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Key listener chosen by kind. target is an rg for kinds 0 and 1 and a RecyclerView for kind 2.
 */
public final class DidomiKeyListener implements View.OnKeyListener {
    public final byte kind;
    public final View view;
    public final Object target;

    public DidomiKeyListener(io.didomi.sdk.rg owner, View view, byte kind) {
        this.kind = kind;
        this.target = owner;
        this.view = view;
    }

    public DidomiKeyListener(RecyclerView recyclerView, View view) {
        // This constructor always sets kind 2, which makes onKey cast target to RecyclerView.
        this.kind = (byte) 2;
        this.view = view;
        this.target = recyclerView;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                // Both the captured view and the view receiving the event are passed on.
                return io.didomi.sdk.rg.l((io.didomi.sdk.rg) this.target, this.view, view, i, keyEvent);
            case 1:
                return io.didomi.sdk.rg.e((io.didomi.sdk.rg) this.target, this.view, view, i, keyEvent);
            default:
                return io.didomi.sdk.oi.v(this.view, (RecyclerView) this.target, view, i, keyEvent);
        }
    }
}
