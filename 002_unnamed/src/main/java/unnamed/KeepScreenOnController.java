/*
 * Shared controller, created with volume 0 on the first getInstance call, whose onToggle passes a
 * playing flag on to ScreenWakeManager: true calls acquire, and false removes the manager's
 * pending runnable from its handler.
 */
package unnamed;

import android.os.Handler;

public final class KeepScreenOnController implements BooleanCallback {
    public static KeepScreenOnController instance;
    public float volume;
    public PlayerListener playerListener;
    public PendingCallback pendingCallback;

    public static KeepScreenOnController getInstance() {
        KeepScreenOnController current = instance;
        if (current == null) {
            new SetupHelper((byte) 4);
            current = new KeepScreenOnController();
            current.volume = 0.0F;
            instance = current;
        }
        return current;
    }

    @Override
    public final void onToggle(boolean isPlaying) {
        if (isPlaying) {
            ScreenWakeManager.acquire();
            return;
        }
        Handler handler = ScreenWakeManager.handler;
        if (handler != null) {
            handler.removeCallbacks(ScreenWakeManager.pendingRunnable);
            // Clearing the shared handler makes a second false toggle do nothing until
            // ScreenWakeManager holds a handler again.
            ScreenWakeManager.handler = null;
        }
    }
}
