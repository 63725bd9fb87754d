package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical slide offset: direction 0 moves up by the parent's height, any other value moves down.
 */
public final class SlideTranslationCalculator extends UiUtils {
    public final byte direction;

    public SlideTranslationCalculator(byte direction) {
        super();
        this.direction = direction;
    }

    @Override
    public final float computeTranslationY(ViewGroup sceneRoot, View view) {
        if (direction != 0) {
            // Example: a height of 800 with translationY 50 gives 850 downward, or -750 for
            // direction 0.
            return sceneRoot.getHeight() + view.getTranslationY();
        }
        return view.getTranslationY() - (float) sceneRoot.getHeight();
    }
}
