/*
 * Describes a center-inside bitmap transform with a fixed identity: any two instances are equal,
 * share one hash code and feed the same ID bytes into the disk cache key.
 */
package unnamed;

import java.security.MessageDigest;

public final class CenterInsideTransform extends BitmapTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterInsideTransform;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
