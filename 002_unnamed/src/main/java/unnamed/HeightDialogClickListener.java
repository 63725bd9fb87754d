/*
 * Dialog click listener that forwards to HeightDialog's static handlers. Type 0 calls
 * onPositiveClick, and any other type calls onNegativeClick, each with the dialog and the click
 * arguments.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.activity.dialog.HeightDialog;

public final class HeightDialogClickListener implements DialogInterface.OnClickListener {

    public final byte type;
    public final HeightDialog dialog;

    public HeightDialogClickListener(HeightDialog dialog, byte type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                HeightDialog.onPositiveClick(dialog, dialogInterface, i);
                return;
            default:
                HeightDialog.onNegativeClick(dialog, dialogInterface, i);
        }
    }
}
