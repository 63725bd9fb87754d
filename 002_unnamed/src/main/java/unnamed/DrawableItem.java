/*
 * Abstract item that supplies an icon drawable and an associated action.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableItem {
    public abstract Drawable getIcon();

    public abstract DrawableAction getAction();
}
