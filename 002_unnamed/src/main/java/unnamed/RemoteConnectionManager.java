package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.remoteconnection.RemoteConnection;

/**
 * The SDK's manager of the user's connections to outside services that share workouts.
 */
public interface RemoteConnectionManager {

    /** The current user's connections, read from the web API. */
    EntityList<RemoteConnection> fetchRemoteConnectionList() throws ActivityTypeException;
}
