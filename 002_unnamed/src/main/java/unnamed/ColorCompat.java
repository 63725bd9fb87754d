package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The resource lookups its callers make on a context (androidx's ContextCompat under another name).
 */
public final class ColorCompat {

    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
