/*
 * JSON adapter on the shared Gson instance. parseReader reads the concrete
 * RemoteConnectionInternalImpl from the reader and returns it as the RemoteConnectionInternal
 * interface.
 */
package unnamed;

import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalImpl;

public class RemoteConnectionAdapter extends JsonModelAdapter<RemoteConnectionInternal> {
    public RemoteConnectionAdapter() {
        super(GsonProvider.getGson());
    }

    @Override
    public final Object parseReader(com.google.gson.Gson gson, com.google.gson.stream.JsonReader tree) {
        return (RemoteConnectionInternal) gson.fromJson(tree, RemoteConnectionInternalImpl.class);
    }
}
