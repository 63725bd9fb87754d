package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeRef;

/**
 * The activity types the web API knows (run, ride, walk ...).
 */
public interface ActivityTypeManager {

    Cancelable getActivityTypeAsync(ActivityTypeRef ref, TosFetchCallback<ActivityType> callback);

    ActivityType getActivityType(ActivityTypeRef ref) throws ActivityTypeException;

    EntityList getAllActivityTypes() throws ActivityTypeException;

    /**
     * Fills the cache from the bundled list while nothing is cached yet.
     */
    void loadDefaultActivityTypes(InputStreamProvider inputStreamProvider);

    RefreshResult refresh();

    void clearCache();
}
