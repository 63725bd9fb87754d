package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;

import java.util.UUID;

/** The answer to a V2 pod's workout start (id 0) or stop (id 1) write. */
public final class SubscriptionCallback extends BleConnectionCallback {
    public final byte id;
    public final AtlasV2WorkoutReader manager;
    public final CompletionListener listener;

    public SubscriptionCallback(AtlasV2WorkoutReader atlasV2WorkoutReader,
                                            CompletionListener listener, byte id) {
        this.id = id;
        this.manager = atlasV2WorkoutReader;
        this.listener = listener;
    }


    @Override
    public final void onWrite(UUID uuid, byte[] data, int status) {
        // The status is never handled on the calling thread: status 0 completes the listener with
        // no error, any other fails it. uuid and data are ignored.
        String request = this.id == 0 ? "startWorkout" : "stopWorkout";
        this.manager.executor.execute(() -> listener.onComplete(status == 0 ? null
                : new DownloadError("tg0- " + request + ": failed with status " + status)));
    }
}
