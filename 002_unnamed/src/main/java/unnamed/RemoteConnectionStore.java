package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.LinkListRef;
import com.ua.zenvenix.remoteconnection.RemoteConnection;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's RemoteConnectionManager: the current user's connections, read from the web API, and their removal.
 */
public class RemoteConnectionStore extends ResourceRepository<RemoteConnection> implements RemoteConnectionManager {

    public RemoteConnectionStore(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<RemoteConnection> diskCache,
                                 ActivityStoryObserver<RemoteConnection> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public EntityList<RemoteConnection> fetchRemoteConnectionList() throws ActivityTypeException {
        // A ref with no href: the list URL is the collection's own path.
        return getEntityList(new LinkListRef<RemoteConnection>((String) null));
    }
}
