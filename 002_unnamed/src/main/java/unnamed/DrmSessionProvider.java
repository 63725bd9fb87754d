/*
 * DRM factory with no real DRM: formats without DRM init data get no session and no session class,
 * while protected formats get a placeholder session holding a DrmSessionFailure.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements DrmSessionFactory {
    @Override
    public final DrmSessionHandle createSession(Looper looper, EventDispatcher3 eventDispatcher3, Format format) {
        return format.drmInitData == null ? null : new PlaceholderDrmSession(new DrmSessionFailure(new DataLoadException()));
    }

    @Override
    public final Class getSessionClass(Format format) {
        if (format.drmInitData != null) {
            return ViewHelper.class;
        }
        return null;
    }
}
