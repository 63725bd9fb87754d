/*
 * FrameLayout that takes a ContentHolder's view as a child at match-parent width and wrap-content
 * height; a null holder throws NullPointerException in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ContentFrameLayout2 extends FrameLayout {
    public final ContentHolder content;

    public ContentFrameLayout2(Context context, ContentHolder contentHolder) {
        super(context);
        contentHolder.getClass();
        this.content = contentHolder;
        View contentView = contentHolder.getView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.addView(contentView, layoutParams);
    }
}
