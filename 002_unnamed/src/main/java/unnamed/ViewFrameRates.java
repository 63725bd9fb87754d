/*
 * Static helper that forwards a requested frame rate to View.setRequestedFrameRate.
 */
package unnamed;

import android.view.View;

public abstract class ViewFrameRates {
    public static final void setFrameRate(View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}
