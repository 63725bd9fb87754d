/*
 * Runnable whose kind byte selects which component receives the stored boolean flag. The first two
 * kinds update a player-side flag only when it actually changes, so repeated runs with the same
 * value notify nobody.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchingRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean enabled;

    public DispatchingRunnable(byte b, Object obj, boolean z) {
        this.kind = b;
        this.target = obj;
        this.enabled = z;
    }

    /**
     * Always builds kind 2, which falls to the default branch.
     */
    public DispatchingRunnable(boolean z, io.didomi.sdk.f3 f3) {
        this.kind = 2;
        this.enabled = z;
        this.target = f3;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Object obj = this.target;
        boolean z = this.enabled;
        switch (b) {
            case 0: {
                PlayerOutputForwarder playerOutputForwarder = (PlayerOutputForwarder) ((SharedStateHolder) obj).secondary;
                int i = ArrayUtils.SDK_INT;
                PlayerCore player = playerOutputForwarder.player;
                if (player.skipSilenceEnabled != z) {
                    // State is updated before notifying, so the analytics collector and every
                    // listener see the new value.
                    player.skipSilenceEnabled = z;
                    player.analyticsCollector.onSkipSilenceEnabledChanged(z);
                    // The copy-on-write set is iterated over a snapshot, so listeners may add or
                    // remove themselves during the callback.
                    for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) player.listeners) {
                        listener.onSkipSilenceEnabledChanged(player.skipSilenceEnabled);
                    }
                }
                return;
            }
            case 1: {
                TextureSurfaceCallbacks textureSurfaceCallbacks = (TextureSurfaceCallbacks) ((ApiClientHolder) obj).payload;
                int i2 = AudioUtil.SDK_INT;
                LegacyPlayerCore owner = textureSurfaceCallbacks.owner;
                if (owner.enabledFlag != z) {
                    owner.enabledFlag = z;
                    // Sends event id 23 carrying the new flag to the owner's event listeners.
                    owner.eventListeners.sendEvent(23, new EnabledChangedEvent(z));
                }
                return;
            }
            default:
                io.didomi.sdk.notice.ctv.a.x(z, (io.didomi.sdk.f3) obj);
                return;
        }
    }
}
