/*
 * Turns a JSON response stream into a RemoteConnectionListImpl. Gson reads the stream into a
 * RemoteConnectionsResponse, and each entity in its "remoteconnections" list is converted and
 * added. The response's links and total count are then copied onto the result.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionListImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RemoteConnectionListDeserializer implements EntityCallback<EntityList<RemoteConnection>> {
    private final com.google.gson.Gson gson;

    public RemoteConnectionListDeserializer(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object parse(InputStream inputStream) {
        // The caller keeps ownership of the stream, which is not closed here.
        RemoteConnectionsResponse remoteConnectionsResponse = this.gson.fromJson(new InputStreamReader(inputStream), RemoteConnectionsResponse.class);
        RemoteConnectionListImpl remoteConnectionListImpl = new RemoteConnectionListImpl();
        // A missing map and a missing list under that key both give an empty result list instead
        // of an error.
        ArrayList<RemoteConnectionEntity> arrayList = remoteConnectionsResponse.remoteConnections == null ? null
                : remoteConnectionsResponse.remoteConnections.get("remoteconnections");
        for (RemoteConnectionEntity remoteConnection : arrayList == null ? new ArrayList<RemoteConnectionEntity>() : arrayList) {
            remoteConnectionListImpl.add(RemoteConnectionEntity.toRemoteConnection(remoteConnection));
        }
        remoteConnectionListImpl.setLinks(remoteConnectionsResponse.getLinks());
        // The total count comes from the response field, not from the number of entries added.
        remoteConnectionListImpl.setTotalCount(remoteConnectionsResponse.totalRemoteConnectionsCount);
        return remoteConnectionListImpl;
    }
}
