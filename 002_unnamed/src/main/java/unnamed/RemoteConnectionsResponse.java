/*
 * A Gson-mapped response: the _embedded object is read into a map from keys to lists of
 * RemoteConnectionEntity, and total_count into a nullable Integer.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.internal.BaseEntity;

import java.util.ArrayList;
import java.util.Map;

public class RemoteConnectionsResponse extends BaseEntity {
    public static final String KEY_REMOTE_CONNECTIONS = "remoteconnections";

    @SerializedName("_embedded")
    public Map<String, ArrayList<RemoteConnectionEntity>> remoteConnections;

    @SerializedName("total_count")
    public Integer totalRemoteConnectionsCount;
}
