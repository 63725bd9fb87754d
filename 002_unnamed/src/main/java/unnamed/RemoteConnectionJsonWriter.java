package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;

import java.io.OutputStreamWriter;

/**
 * Writes a remote connection for its create, with the shared Gson its adapter reads with.
 */
public class RemoteConnectionJsonWriter extends JsonBodyWriter<RemoteConnectionInternal> {

    public RemoteConnectionJsonWriter() {
        super(GsonProvider.getGson());
    }

    @Override
    public void writeJson(RemoteConnectionInternal connection, Gson gson, OutputStreamWriter writer) {
        gson.toJson(connection, connection.getClass(), writer);
    }
}
