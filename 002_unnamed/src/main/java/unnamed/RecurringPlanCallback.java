package unnamed;

import com.ua.zenvenix.Resource;

/**
 * Callback invoked when a resource has been created.
 */
public interface RecurringPlanCallback<T extends Resource> {

    void onCreated(Resource resource, ActivityTypeException e);

}
