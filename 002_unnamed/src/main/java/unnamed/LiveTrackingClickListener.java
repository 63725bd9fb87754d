/*
 * A callback for a click on a live tracking item, passed together with its User.
 */
package unnamed;

import com.ua.zenvenix.premium.livetracking.LiveTracking;
import com.ua.zenvenix.user.User;

public interface LiveTrackingClickListener {
    void onViewItemClick(LiveTracking livetracking, User user);
}
