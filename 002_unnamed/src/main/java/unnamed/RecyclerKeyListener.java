/*
 * Key listener that passes the RecyclerView, view, key code and event to a static handler chosen
 * by kind: io.didomi.sdk.bi.v for 0 and io.didomi.sdk.zg.v for any other value. The handler's
 * result is returned as onKey's consumed flag.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerKeyListener implements View.OnKeyListener {
    public final byte kind;
    public final RecyclerView recyclerView;

    public RecyclerKeyListener(RecyclerView recyclerView, byte kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                return io.didomi.sdk.bi.v(this.recyclerView, view, keyCode, event);
            default:
                return io.didomi.sdk.zg.v(this.recyclerView, view, keyCode, event);
        }
    }
}
