package unnamed;

import com.velvadex.android.analytics.ViewTrackingSession;
import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition;

public abstract class CoachingModule implements ViewTrackable {

    /**
     * Defaults to true, so a module is shown unless it opts out through setShouldShow.
     */
    private boolean shouldShow = true;

    /* ======================================================================================= */
    // Begin abstracts.

    public abstract FormCoachingModulePosition getPosition();

    // End abstracts.
    /* ======================================================================================= */

    /*
     * Some modules want us to show them under certain conditions. They will set this
     * when they want us to show them.
     */
    public final boolean getShouldShow() {
        return shouldShow;
    }

    // Sets whether this module should be shown
    public final void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    /* ======================================================================================= */
    // Begin ViewTrackable implementation.

    @Override
    public ViewTrackingSession toViewTrackingModel() {
        // Returns null unless a subclass overrides it, so callers must handle a null model.
        return null;
    }

    // End ViewTrackable implementation.
    /* ======================================================================================= */
}
