/*
 * Pairs a Context with a name, and keeps one static HashMap, instances, shared across the whole
 * class.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class CacheKey {
    public final Context context;
    public final String name;
    public static final HashMap instances = new HashMap();

    public CacheKey(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
