/*
 * Routes Brightcove player events to one of two static methods on FullScreenButtonController,
 * chosen once by the kind byte. The stored controller and the incoming event are passed straight
 * through.
 */
package unnamed;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.FullScreenButtonController;

public final class FullScreenEventHandler implements EventListener {
    public final byte kind;
    public final FullScreenButtonController controller;

    public FullScreenEventHandler(FullScreenButtonController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void processEvent(Event event) {
        // Kind 0 goes to b; every other value, including negative bytes, goes to a.
        switch(this.kind) {
            case 0: {
                FullScreenButtonController.b(this.controller, event);
                return;
            }
            default: {
                FullScreenButtonController.a(this.controller, event);
            }
        }
    }
}
