/*
 * Returns the given resource unchanged for any target size, through one shared INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class NoOpTransformation implements Transformation {
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds no bytes to the digest.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
