package unnamed;

import android.view.View;

/**
 * classId picks between two Didomi nh handlers for the same item and position.
 */
public final class DidomiFocusChangeListener implements View.OnFocusChangeListener {

    public final byte classId;
    public final io.didomi.sdk.hh.a item;
    public final int position;

    public DidomiFocusChangeListener(io.didomi.sdk.hh.a aVar, int i, byte b) {
        this.classId = b;
        this.item = aVar;
        this.position = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Both branches forward the view and focus flag unchanged. classId 0 calls nh.c, and any
        // other value calls nh.d.
        switch (this.classId) {
            case 0:
                io.didomi.sdk.nh.c(this.item, this.position, view, z);
                return;
            default:
                io.didomi.sdk.nh.d(this.item, this.position, view, z);
                return;
        }
    }
}
