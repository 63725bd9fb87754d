/*
 * Computes where a view sits horizontally off screen for a slide transition. It shifts the view's
 * current translationX by the full width of the scene root, left or right according to the side
 * byte, and two of the sides flip under right-to-left layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideDistanceCalculator extends SerializationErrors {

    public final byte side;

    public SlideDistanceCalculator(byte b) {
        super((byte) 20);
        this.side = b;
    }

    @Override // unnamed.SerializationErrors
    public final float getOffscreenX(ViewGroup sceneRoot, View view) {
        // Side 0 always goes left and side 2 always goes right. Side 1 goes left in left-to-right
        // layout and right in RTL, and any other value does the reverse. For example, with width
        // 1080 and translationX 0, side 0 gives -1080 and side 2 gives 1080.
        switch (this.side) {
            case 0:
                return view.getTranslationX() - sceneRoot.getWidth();
            case 1:
                // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                if (sceneRoot.getLayoutDirection() == 1) {
                    return view.getTranslationX() + sceneRoot.getWidth();
                }
                return view.getTranslationX() - sceneRoot.getWidth();
            case 2:
                return view.getTranslationX() + sceneRoot.getWidth();
            default:
                if (sceneRoot.getLayoutDirection() == 1) {
                    return view.getTranslationX() - sceneRoot.getWidth();
                }
                return view.getTranslationX() + sceneRoot.getWidth();
        }
    }
}
