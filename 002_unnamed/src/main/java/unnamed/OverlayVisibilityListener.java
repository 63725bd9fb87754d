/*
 * Callbacks around overlay show and hide: pre-phase calls get the view and size, drawing phases
 * get progress and a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

public interface OverlayVisibilityListener {
    void clearState();

    void onHide(int progress, Canvas canvas);

    void onPreHide(View view, int width, int height);

    void onPreShow(View view, int width, int height);

    void onShow(int progress, Canvas canvas);
}
