/*
 * A ResourceCodec whose kind byte selects the input type: 0 for File, 1 for Bitmap and any other
 * value for Drawable. canHandle accepts the input after a cast, and decode wraps it in the
 * matching resource type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class FileBitmapDrawableCoder implements ResourceCodec {
    public final byte kind;

    public FileBitmapDrawableCoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object o, DecodeOptions options) {
        // The casts are the only check here. An input of the wrong type throws ClassCastException
        // instead of returning false, and any input that passes the cast, null included, gets
        // true.
        switch (kind) {
            case 0:
                File file = (File) o;
                break;
            case 1:
                Bitmap bitmap = (Bitmap) o;
                break;
            default:
                Drawable drawable = (Drawable) o;
                break;
        }
        return true;
    }

    @Override
    public final DecodedResource decode(Object o, int width, int height, DecodeOptions options) {
        switch (kind) {
            case 0:
                File file = (File) o;
                return new NotificationHandler(file);
            case 1:
                Bitmap bitmap = (Bitmap) o;
                return new NotificationHandler((byte) 3, bitmap);
            default:
                Drawable drawable = (Drawable) o;
                // Only the Drawable branch tests for null, and it returns null in that case. The
                // File and Bitmap branches wrap their input as given.
                return drawable != null ? new DrawableResource(drawable, (byte) 1) : null;
        }
    }
}
