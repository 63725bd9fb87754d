package unnamed;

import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/**
 * An {@link EventListener} implementation that routes received events to one of the
 * {@link ExoAdPlayer} handlers, selected by the event type index.
 */
public final class ExoAdEventRouter implements EventListener {

    public final ExoAdPlayer player;
    /**
     * Fixed at construction, so every event this listener receives goes to the same handler.
     */
    public final byte eventType;

    /**
     * @param player The player to which event processing will be delegated.
     * @param eventType Index of the player handler that receives the events.
     */
    public ExoAdEventRouter(ExoAdPlayer player, byte eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void processEvent(Event event) {
        // Indexes 0 to 4 each select one static handler on the player; any other value, negatives
        // included, falls through to the default.
        switch (eventType) {
            case 0:
                ExoAdPlayer.b(player, event);
                break;
            case 1:
                ExoAdPlayer.d(player, event);
                break;
            case 2:
                ExoAdPlayer.f(player, event);
                break;
            case 3:
                ExoAdPlayer.a(player, event);
                break;
            case 4:
                ExoAdPlayer.e(player, event);
                break;
            default:
                ExoAdPlayer.c(player, event);
        }
    }
}
