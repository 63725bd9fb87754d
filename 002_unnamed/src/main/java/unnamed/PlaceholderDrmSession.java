/*
 * A DrmSession that only keeps a MediaDrmHolder. acquire and release do nothing. It reports not
 * open, state 1 and the common DRM UUID, and returns null for the error, the offline key set id
 * and the key status.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

public final class PlaceholderDrmSession implements DrmSession {

    public final MediaDrmHolder mediaDrm;

    public PlaceholderDrmSession(MediaDrmHolder mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    @Override
    public final UUID getUuid() {
        return DrmUuids.COMMON;
    }

    @Override
    public final void acquire(AlertDialogImpl dispatcher) {
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final void release(AlertDialogImpl dispatcher) {
    }

    @Override
    public final FeedContentMarker getError() {
        return null;
    }

    @Override
    public final MediaDrmHolder getMediaDrmHolder() {
        return this.mediaDrm;
    }

    @Override
    public final byte[] getOfflineLicenseKeySetId() {
        return null;
    }

    @Override
    public final int getState() {
        // The same state is returned on every call, whatever acquire or release have done.
        return 1;
    }

    @Override
    public final Map queryKeyStatus() {
        return null;
    }
}
