/*
 * Reads the current window bounds from the platform WindowManager, either for an Activity or, with
 * display density added, for any ContextWrapper; two shared stateless instances are offered. Both
 * paths use getCurrentWindowMetrics, which exists only from API level 30, and requireNonNull makes
 * null bounds fail with a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculatorImpl implements ConfigInterface, WindowMetricsSource {
    public static final WindowMetricsCalculatorImpl INSTANCE = new WindowMetricsCalculatorImpl();
    public static final WindowMetricsCalculatorImpl ALT_INSTANCE = new WindowMetricsCalculatorImpl();

    @Override
    public Rect getWindowBounds(Activity activity) {
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        Objects.requireNonNull(bounds);
        return bounds;
    }

    @Override
    public WindowBoundsInfo computeWindowMetrics(ContextWrapper contextWrapper, DisplayContext displayContext) {
        WindowManager windowManager = (WindowManager) contextWrapper.getSystemService(WindowManager.class);
        // Density is the display-metrics scale factor, for example 2.0 where one dp spans two
        // pixels; it is bundled with the bounds unchanged.
        float density = contextWrapper.getResources().getDisplayMetrics().density;
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        Objects.requireNonNull(bounds);
        return new WindowBoundsInfo(bounds, density);
    }
}
