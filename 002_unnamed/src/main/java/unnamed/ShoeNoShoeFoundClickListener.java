/*
 * Click listener that forwards to one of two static handlers on the no-shoe-found fragment, chosen
 * by a type byte fixed at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeNoShoeFoundFragment;

public final class ShoeNoShoeFoundClickListener implements View.OnClickListener {
    public final byte type;
    public final ShoeOobeNoShoeFoundFragment fragment;

    public ShoeNoShoeFoundClickListener(ShoeOobeNoShoeFoundFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte i = this.type;
        ShoeOobeNoShoeFoundFragment shoeOobeNoShoeFoundFragment = this.fragment;
        switch (i) {
            // Type 0 calls the troubleshoot handler; any other value, not only 1, goes to the back
            // button handler.
            case 0:
                ShoeOobeNoShoeFoundFragment.onTroubleshootButtonClicked(shoeOobeNoShoeFoundFragment, view);
                return;
            default:
                ShoeOobeNoShoeFoundFragment.onBackButtonClicked(shoeOobeNoShoeFoundFragment, view);
                return;
        }
    }
}
