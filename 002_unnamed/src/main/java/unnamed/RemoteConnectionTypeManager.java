package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

/**
 * The SDK's manager of the outside services that the user can connect.
 */
public interface RemoteConnectionTypeManager {

    /** The services offered, read from the web API. */
    EntityList<RemoteConnectionType> types() throws ActivityTypeException;
}
