/*
 * Accessibility delegate that sets a view's background each time the node info is initialized. The
 * view gets a stroked highlight while it has accessibility focus and the stored default background
 * otherwise. The highlight is rebuilt from a drawable resource on every call, using a stroke width
 * from a dimension resource and a colour value.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.content.ContextCompat;

public final class FocusHighlightDelegate extends View.AccessibilityDelegate {
    public final android.view.View view;
    public final int focusedStrokeRes;
    public final int strokeWidthRes;
    public final int focusedStrokeColor;
    public final android.graphics.drawable.Drawable defaultBackground;

    public FocusHighlightDelegate(android.view.View view, int i, int i2, int i3, android.graphics.drawable.Drawable drawable) {
        this.view = view;
        this.focusedStrokeRes = i;
        this.strokeWidthRes = i2;
        this.focusedStrokeColor = i3;
        this.defaultBackground = drawable;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(android.view.View host, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        android.view.View view = this.view;
        if (accessibilityNodeInfo.isAccessibilityFocused()) {
            // The resource must be a GradientDrawable or this cast throws. mutate keeps the stroke
            // change from reaching other drawables that share the same constant state.
            android.graphics.drawable.Drawable drawable = ContextCompat.getDrawable(view.getContext(), this.focusedStrokeRes);
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.mutate();
            gradientDrawable.setStroke(view.getResources().getDimensionPixelSize(this.strokeWidthRes), this.focusedStrokeColor);
            view.setBackground(gradientDrawable);
            return;
        }
        view.setBackground(this.defaultBackground);
    }
}
