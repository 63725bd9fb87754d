package unnamed;

import com.velvadex.android.analytics.ViewTrackingSession;

/**
 * A row that can be view-tracked; null when it has no tracking event.
 */
public interface ViewTrackable {
    ViewTrackingSession toViewTrackingModel();
}
