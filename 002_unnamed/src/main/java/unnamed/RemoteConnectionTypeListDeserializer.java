/*
 * Turns one JSON page from the web API into a RemoteConnectionTypeListImpl. The stream is parsed
 * as a JSON object, and the injected Gson binds each element of the "remoteconnectiontypes" array
 * inside "_embedded" to a RemoteConnectionTypeImpl, which is added in array order.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeListImpl;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads one page of remote connection types (under "_embedded", key "remoteconnectiontypes").
 */
public class RemoteConnectionTypeListDeserializer implements EntityCallback<EntityList<RemoteConnectionType>> {
    private final com.google.gson.Gson gson;

    public RemoteConnectionTypeListDeserializer(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object parse(InputStream inputStream) {
        // The root must be a JSON object, because getAsJsonObject throws for any other kind of
        // root.
        JsonObject page = JsonParser.parseReader(new InputStreamReader(inputStream)).getAsJsonObject();
        RemoteConnectionTypeListImpl list = new RemoteConnectionTypeListImpl();
        // A page without "_embedded", or whose "_embedded" lacks the array, yields an empty list
        // rather than an error.
        JsonObject embedded = page.has("_embedded") ? page.getAsJsonObject("_embedded") : null;
        if (embedded != null && embedded.has("remoteconnectiontypes")) {
            for (JsonElement type : embedded.getAsJsonArray("remoteconnectiontypes")) {
                list.add(gson.fromJson(type, RemoteConnectionTypeImpl.class));
            }
        }
        return list;
    }
}
