package unnamed;

import com.ua.zenvenix.Resource;

/**
 * Takes the result of a background fetch: the resource, or the error that stopped it.
 */
public abstract class ResourceResponseHandler<T extends Resource> {
    public abstract void onResult(Object resource, ActivityTypeException activityTypeException);
}
