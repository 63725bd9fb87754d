package unnamed;

import com.ua.zenvenix.Resource;

/**
 * Called when a terms-of-service fetch ends, with the resource and any error.
 */
public interface TosFetchCallback<T extends Resource> {
    void onFetched(Resource tos, ActivityTypeException error);
}
