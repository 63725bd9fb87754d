/*
 * Click listener whose handler throws on every click and does nothing else.
 */
package unnamed;

import android.view.View;

public final class StubClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        throw null;
    }
}
