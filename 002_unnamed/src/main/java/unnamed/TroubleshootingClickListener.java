/*
 * A click listener that routes each click to one of two static handlers on the troubleshooting
 * fragment, chosen by the action byte fixed at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.device.shoehome.troubleshooting.ShoeTroubleshootingFragment;

public final class TroubleshootingClickListener implements View.OnClickListener {
    public final byte action;
    public final ShoeTroubleshootingFragment fragment;

    public TroubleshootingClickListener(ShoeTroubleshootingFragment shoeTroubleshootingFragment, byte action) {
        this.action = action;
        this.fragment = shoeTroubleshootingFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 means dismiss and any other byte means continue. The return keeps case 0 from falling
        // into the default branch.
        switch (action) {
            case 0:
                ShoeTroubleshootingFragment.handleDismissClick(this.fragment, view);
                return;
            default:
                ShoeTroubleshootingFragment.handleContinueButtonClick(this.fragment, view);
        }
    }
}
