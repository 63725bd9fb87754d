package unnamed;

import java.util.UUID;

public final class SubscriptionCallback extends BleListener {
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
    public final void onDataReceived(UUID uuid, byte[] data, int errorCode) {
        // The data is never handled on the calling thread. errorCode goes to the manager's
        // executor, with id 0 posting runnable kind 2 and any other id kind 3. uuid and data are
        // ignored.
        switch (this.id) {
            case 0:
                this.manager.executor.execute(new CallbackRunnable2((byte) 2, errorCode, this));
                return;
            default:
                this.manager.executor.execute(new CallbackRunnable2((byte) 3, errorCode, this));
                return;
        }
    }
}
