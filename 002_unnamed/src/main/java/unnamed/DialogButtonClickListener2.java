/*
 * Click handler for a picker dialog's buttons, with mode choosing the role: 0 runs every positive
 * listener and then dismisses, 1 does the same with the negative listeners, and any other mode
 * flips the dialog's input mode and refreshes the mode button.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class DialogButtonClickListener2 implements View.OnClickListener {
   public final PickerDialog dialog;
   public final byte mode;

   public DialogButtonClickListener2(PickerDialog dialog, byte mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      byte mode = this.mode;
      PickerDialog dialog = this.dialog;
      switch (mode) {
         case 0:
            Iterator positive = dialog.positiveButtonListeners.iterator();

            while (positive.hasNext()) {
               ((View.OnClickListener)positive.next()).onClick(view);
            }

            dialog.dismiss();
            return;
         case 1:
            Iterator negative = dialog.negativeButtonListeners.iterator();

            while (negative.hasNext()) {
               ((View.OnClickListener)negative.next()).onClick(view);
            }

            dialog.dismiss();
            return;
         default:
            // Toggles between 0 and 1: any nonzero mode becomes 0, and 0 becomes 1.
            int current = dialog.inputMode;
            byte toggled = 1;
            if (current != 0) {
               toggled = 0;
            }

            dialog.inputMode = toggled;
            dialog.updateInputMode(dialog.modeButton);
      }
   }
}
