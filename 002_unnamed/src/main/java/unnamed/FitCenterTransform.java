/*
 * Glide bitmap transformation that scales a bitmap to fit within the requested size through
 * TransformationUtils.fitCenter. All instances are interchangeable: equals accepts any
 * FitCenterTransform, hashCode returns one fixed constant, and the disk cache key is the fixed
 * bytes of a class-name string. As a result, cached output is shared across instances.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends BitmapTransform {
    public static final byte[] CACHE_KEY_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKeys.CHARSET);

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
    }
}
