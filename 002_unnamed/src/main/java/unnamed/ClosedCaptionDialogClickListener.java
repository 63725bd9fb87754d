/*
 * Routes a dialog button click, with the dialog and the button index, to one of three static
 * handlers on the closed-captioning controller, using the classId fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.brightcove.player.controller.BrightcoveClosedCaptioningController;

public final class ClosedCaptionDialogClickListener implements DialogInterface.OnClickListener {
    public final byte classId;
    public final BrightcoveClosedCaptioningController controller;

    public ClosedCaptionDialogClickListener(BrightcoveClosedCaptioningController brightcoveClosedCaptioningController, byte b) {
        this.classId = b;
        this.controller = brightcoveClosedCaptioningController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 and 1 have their own handlers. Every other byte value, not just 2, falls through
        // to the default handler.
        switch (this.classId) {
            case 0:
                BrightcoveClosedCaptioningController.d(this.controller, dialogInterface, i);
                return;
            case 1:
                BrightcoveClosedCaptioningController.f(this.controller, dialogInterface, i);
                return;
            default:
                BrightcoveClosedCaptioningController.b(this.controller, dialogInterface, i);
                return;
        }
    }
}
