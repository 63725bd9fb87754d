/*
 * A DRM provider that supports no protected content. A format with drmInitData gets a session
 * carrying a DrmSessionException with code 6001 and crypto type 1. A format without it gets a null
 * session and type 0. prepare does nothing.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionManagerFactory implements DrmSessionManagerProvider {
    @Override
    public final ConfigurationCallbackWrapper createSession(MediaSourceEventDispatcher eventDispatcher, ImageStyle format) {
        if (format.drmInitData != null) {
            return new ConfigurationCallbackWrapper((byte) 27, new DrmSessionException(new DecodeException(), 6001));
        }
        return null;
    }

    @Override
    public final int getCryptoType(ImageStyle format) {
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public final void prepare(Looper playbackLooper, PlaybackSessionId playerId) {
    }
}
