/*
 * Releases a session reference by handing a DispatchRunnable of kind 25, which holds this object,
 * to the session manager's playback handler through HandlerUtils.postOrRun.
 */
package unnamed;

import android.os.Handler;

public final class HandlerReleaser implements SessionReference {
    public AcquiredSession session;
    public boolean released;
    public final SessionManager manager;
    public final EventDispatcher3 eventDispatcher;

    public HandlerReleaser(SessionManager manager, EventDispatcher3 eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void release() {
        Handler handler = this.manager.playbackHandler;
        // getClass() fails with NullPointerException when playbackHandler is null, before anything
        // is posted.
        handler.getClass();
        HandlerUtils.postOrRun(handler, new DispatchRunnable((byte) 25, this));
    }
}
