/*
 * Sends a radio group's checked-change event to one of two controllers' static handlers, chosen by
 * a kind byte fixed at construction.
 */
package unnamed;

import android.widget.RadioGroup;

import com.brightcove.player.controller.BrightcoveAudioTracksController;
import com.brightcove.player.controller.BrightcoveClosedCaptioningController;
import com.brightcove.player.event.AbstractComponent;

public final class ControllerCheckedListener implements RadioGroup.OnCheckedChangeListener {

   public final byte kind;
   public final AbstractComponent controller;

   public ControllerCheckedListener(AbstractComponent component, byte kind) {
      this.kind = kind;
      this.controller = component;
   }

   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      byte kind = this.kind;
      AbstractComponent controller = this.controller;
      switch (kind) {
         case 0:
            BrightcoveAudioTracksController.c((BrightcoveAudioTracksController) controller, radioGroup, checkedId);
            break;
         // Any kind other than 0 lands here, so the stored component must really be a closed
         // captioning controller or the cast throws ClassCastException.
         default:
            BrightcoveClosedCaptioningController.c((BrightcoveClosedCaptioningController) controller, radioGroup, checkedId);
            break;
      }
   }
}
