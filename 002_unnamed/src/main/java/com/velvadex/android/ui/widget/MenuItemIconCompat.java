package com.velvadex.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

/**
 * Helper for accessing {@link MenuItem} methods in a backwards compatible
 * fashion.
 */
public abstract class MenuItemIconCompat {
   /**
    * Loads the drawable through ContextCompat and sets it on the item; the item is not checked for
    * null.
    */
   @Deprecated
   public static void setIcon(final Context context, final MenuItem item, int iconRes) {
      Drawable d = ContextCompat.getDrawable(context, iconRes);
      item.setIcon(d);
   }
}
