/*
 * Reacts to the platform AUDIO_BECOMING_NOISY broadcast, which is sent for example when headphones
 * are unplugged. Receiving it posts this object to the handler, so run executes on that handler's
 * thread. run then checks the ConnectivityMonitor flag and calls update(-1, 3, false) on a player.
 * The kind byte decides which controller type supplies that player.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {

    /**
     * 0 selects the PlayerOutputForwarder path. Any other value selects TextureSurfaceCallbacks.
     */
    public final byte kind;

    public final Handler handler;

    public final Object target;

    public final Object controller;

    public NoisyAudioReceiver(Object target, Handler handler, Object controller, byte kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(kind) {
            case 0:
                // Any other action is ignored. The work is deferred by posting instead of running
                // inside onReceive.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    handler.post(this);
                }
                break;
            default:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    handler.post(this);
                }
                break;
        }

    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                // When the flag is false, the broadcast has no effect.
                if (((ConnectivityMonitor) target).flag) {
                    ((PlayerOutputForwarder) controller).player.update(-1, 3, false);
                }
                break;
            default:
                if (((ConnectivityMonitor) target).flag) {
                    ((TextureSurfaceCallbacks) controller).owner.update(-1, 3, false);
                }
                break;
        }

    }
}
