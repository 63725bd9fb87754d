/*
 * Forwards a dialog click to one of two static handlers on an HrConnectFragment, chosen by the
 * byte passed at construction. A value of 0 goes to the picker-item handler, and any other value
 * goes to the Bluetooth error dialog handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.activity.device.heartrate.HrConnectFragment;

public final class HrConnectDialogClickListener implements DialogInterface.OnClickListener {
    public final byte handlerIndex;
    public final HrConnectFragment fragment;

    public HrConnectDialogClickListener(HrConnectFragment hrConnectFragment, byte b) {
        this.handlerIndex = b;
        this.fragment = hrConnectFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the clicked position are passed through unchanged with the fragment.
        byte i = this.handlerIndex;
        HrConnectFragment hrConnectFragment = this.fragment;
        switch (i) {
            case 0:
                HrConnectFragment.onBtlePickerItemClick(hrConnectFragment, dialog, which);
                return;
            default:
                HrConnectFragment.onBluetoothErrorDialogClick(hrConnectFragment, dialog, which);
                return;
        }
    }
}
