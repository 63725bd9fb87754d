/*
 * One click listener class for two buttons of the troubleshooting fragment, chosen by kind. Kind 0
 * goes to the action-button handler and any other value to the secondary-button handler, each
 * receiving the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.device.oobe.troubleshooting.ShoeOobeTroubleShootingFragment;

public final class TroubleShootingClickListener implements View.OnClickListener {
    public final byte kind;
    public final ShoeOobeTroubleShootingFragment fragment;

    public TroubleShootingClickListener(ShoeOobeTroubleShootingFragment shoeOobeTroubleShootingFragment, byte kind) {
        this.kind = kind;
        this.fragment = shoeOobeTroubleShootingFragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        ShoeOobeTroubleShootingFragment fragment = this.fragment;
        // Only 0 is distinct; every other kind value falls through to the secondary handler.
        switch (kind) {
            case 0:
                ShoeOobeTroubleShootingFragment.onActionButtonClick(fragment, view);
                return;
            default:
                ShoeOobeTroubleShootingFragment.onSecondaryButtonClick(fragment, view);
                return;
        }
    }
}
