/*
 * Serves remote connection types through the shared ResourceRepository machinery. Its one query
 * reads the list straight from the network store, because ResourceRepository.getEntityList never
 * consults the memory or disk stores.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.LinkListRef;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's RemoteConnectionTypeManager: the services offered, read from the web API.
 */
public class RemoteConnectionTypeStore extends ResourceRepository<RemoteConnectionType> implements RemoteConnectionTypeManager {

    public RemoteConnectionTypeStore(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<RemoteConnectionType> diskCache,
                                     ActivityStoryObserver<RemoteConnectionType> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public EntityList<RemoteConnectionType> types() throws ActivityTypeException {
        // The cast selects the LinkListRef constructor that takes a String, so the reference
        // carries a null link.
        return getEntityList(new LinkListRef<RemoteConnectionType>((String) null));
    }
}
