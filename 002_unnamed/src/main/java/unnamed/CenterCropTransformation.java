/*
 * Scales a bitmap until it fills the target width and height while keeping its aspect ratio. It
 * centres the result, crops the overflow and draws into a bitmap taken from the pool. Every
 * instance is equal to every other and shares one hash and one set of cache-key bytes, so caches
 * treat them as a single transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Paint paint = BitmapUtils.PAINT;
        // Already the target size, so the source is returned with no pool allocation.
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        int scaledWidth = bitmap.getWidth() * i2;
        int scaledHeight = bitmap.getHeight() * i;
        float dx = 0.0f;
        float scale;
        float dy;
        // Compares aspect ratios by cross-multiplying. Example: a 200x100 source into 100x100
        // gives 20000 > 10000, so height sets the scale (1.0) and dx = (100 - 200) * 0.5 = -50,
        // cropping 50 pixels from each side.
        if (scaledWidth > scaledHeight) {
            scale = (float) i2 / bitmap.getHeight();
            dx = (i - bitmap.getWidth() * scale) * 0.5f;
            dy = 0.0f;
        } else {
            scale = (float) i / bitmap.getWidth();
            dy = (i2 - bitmap.getHeight() * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds the offsets.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // Falls back to ARGB_8888 when the source bitmap has no config.
        Bitmap result = bitmapPool.get(i, i2, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(bitmap.hasAlpha());
        BitmapUtils.drawBitmap(bitmap, result, matrix);
        return result;
    }
}
