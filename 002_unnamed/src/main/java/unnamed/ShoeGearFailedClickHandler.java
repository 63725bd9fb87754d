/*
 * A single OnClickListener class serves three actions of a ShoeOobeGearCreationFailedFragment; the
 * byte fixed at construction decides which static fragment method receives each click along with
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.device.oobe.ShoeOobeGearCreationFailedFragment;

// Listener: passes the click to one of the fragment's handlers, chosen by actionType
public final class ShoeGearFailedClickHandler implements View.OnClickListener {
    /**
     * 0 means cancel, 1 retry, and any other value, such as 2 or -1, support.
     */
    public final byte actionType;
    public final ShoeOobeGearCreationFailedFragment fragment;

    public ShoeGearFailedClickHandler(ShoeOobeGearCreationFailedFragment shoeOobeGearCreationFailedFragment, byte b) {
        this.actionType = b;
        this.fragment = shoeOobeGearCreationFailedFragment;
    }

    @Override
    public final void onClick(View view) {

        byte b = this.actionType;
        ShoeOobeGearCreationFailedFragment shoeOobeGearCreationFailedFragment = this.fragment;
        // The view is passed on unchanged, and onClick returns nothing to its caller.
        switch (b) {
            case 0:
                ShoeOobeGearCreationFailedFragment.onCancelClicked(shoeOobeGearCreationFailedFragment, view);
                break;
            case 1:
                ShoeOobeGearCreationFailedFragment.onRetryClicked(shoeOobeGearCreationFailedFragment, view);
                break;
            default:
                ShoeOobeGearCreationFailedFragment.onSupportClicked(shoeOobeGearCreationFailedFragment, view);
                break;
        }
    }
}
