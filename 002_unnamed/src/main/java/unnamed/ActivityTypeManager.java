package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeRef;

/**
 * The activity types the web API knows (run, ride, walk ...).
 */
public interface ActivityTypeManager {

    ActivityType getActivityType(ActivityTypeRef ref);

    EntityList getAllActivityTypes() throws ActivityTypeException;
}
