/*
 * Click listener that forwards the host, the purpose and the clicked view to tb.z when mode is 0,
 * and to tb.x for any other mode.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.models.InternalPurpose;
import io.didomi.sdk.tb;

public final class PurposeClickListener implements View.OnClickListener {
    public final tb host;
    public final InternalPurpose purpose;
    /**
     * 0 selects z; every other value selects x.
     */
    public final byte mode;

    public PurposeClickListener(tb purposesFragment, InternalPurpose purpose, byte mode) {
        this.mode = mode;
        this.host = purposesFragment;
        this.purpose = purpose;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                tb.z(host, this.purpose, view);
                break;
            default:
                tb.x(host, this.purpose, view);
                break;
        }
    }
}
