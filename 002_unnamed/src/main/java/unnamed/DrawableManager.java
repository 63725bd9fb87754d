/*
 * Lazily creates one process-wide DrawableManager that forwards drawable lookups to the
 * DrawableResourceCache returned by DrawableResourceCache.get(). On creation it installs a
 * Container as that cache's hooks while holding the cache's lock. Every method is synchronized:
 * the static ones on the class and getDrawable on the instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
   public static final PorterDuff.Mode tintMode;
   public static DrawableManager sInstance;
   public DrawableResourceCache manager;

   static {
      tintMode = PorterDuff.Mode.SRC_IN;
   }

   /**
    * Both getInstance and createInstance lock the class, so the null check and the creation cannot
    * race.
    */
   public static synchronized DrawableManager getInstance() {
      if (sInstance == null) {
         createInstance();
      }

      return sInstance;
   }

   public final synchronized Drawable getDrawable(Context context, int resId) {
      return this.manager.getDrawable(context, resId);
   }

   public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
      return DrawableResourceCache.getPorterDuffColorFilter(color, mode);
   }

   public static synchronized void createInstance() {
      if (sInstance == null) {
         sInstance = new DrawableManager();
         sInstance.manager = DrawableResourceCache.get();
         DrawableResourceCache cache = sInstance.manager;
         Container hooks = new Container((byte)2);
         synchronized(cache) {
            cache.hooks = hooks;
         }
      }
   }
}
