/*
 * Callback that receives the chosen activity type and its favorite flag.
 */
package unnamed;

import com.ua.zenvenix.activitytype.ActivityType;

public interface ActivityTypeSelectionListener {

    void onActivityTypeSelected(ActivityType activityType, boolean favorite);

}
