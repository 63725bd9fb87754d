/*
 * Click listener that forwards each view click, with the clicked view, to a static handler on
 * ConnectIntroFragment chosen by the mode byte fixed at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.device.connectionintro.ConnectIntroFragment;

public final class ConnectIntroClickListener implements View.OnClickListener {
    public final byte mode;
    public final ConnectIntroFragment fragment;

    public ConnectIntroClickListener(ConnectIntroFragment connectIntroFragment, byte mode) {
        this.mode = mode;
        this.fragment = connectIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        ConnectIntroFragment connectIntroFragment = this.fragment;
        // Mode 0 calls onPrimaryClicked; every other mode value falls to onSecondaryClicked.
        switch (mode) {
            case 0:
                ConnectIntroFragment.onPrimaryClicked(connectIntroFragment, view);
                return;
            default:
                ConnectIntroFragment.onSecondaryClicked(connectIntroFragment, view);
                return;
        }
    }
}
