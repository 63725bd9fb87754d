/*
 * Forwards a player event to one of BrightcoveMediaController's static handlers, chosen by the
 * actionIndex fixed at construction, so one listener class can serve several event registrations.
 */
package unnamed;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;

public final class MediaControllerEventListener implements EventListener {
   public final byte actionIndex;
   public final BrightcoveMediaController controller;

   public MediaControllerEventListener(BrightcoveMediaController controller, byte actionIndex) {
      this.actionIndex = actionIndex;
      this.controller = controller;
   }

   @Override
   public final void processEvent(Event event) {
      byte actionIndex = this.actionIndex;
      BrightcoveMediaController controller = this.controller;
      switch(actionIndex) {
      case 0:
         BrightcoveMediaController.c(controller, event);
         return;
      case 1:
         BrightcoveMediaController.e(controller, event);
         return;
      case 2:
         BrightcoveMediaController.d(controller, event);
         return;
      case 3:
         BrightcoveMediaController.b(controller, event);
         return;
      // Indexes 0 to 3 pick the handlers above; every other byte value, negatives included, falls
      // through to this one.
      default:
         BrightcoveMediaController.a(controller, event);
      }
   }
}
