/*
 * Event listener bound to a captions button controller, whose kind byte picks which of two static
 * controller methods receives each event.
 */
package unnamed;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.CaptionsButtonController;

public final class CaptionsEventListener implements EventListener {
    public final byte kind;
    public final CaptionsButtonController controller;

    public CaptionsEventListener(CaptionsButtonController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void processEvent(Event event) {
        switch (kind) {
            // Kind 0 goes to b; every other kind value, not only 1, goes to a.
            case 0:
                CaptionsButtonController.b(controller, event);
                return;
            default:
                CaptionsButtonController.a(controller, event);
                return;
        }
    }
}
