package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.net.json.ApiGsonFactory;

/**
 * The web API's JSON form of the SDK's entities.
 */
public final class JsonProvider {

    private static final JsonProvider INSTANCE = new JsonProvider();

    private final Gson gson = ApiGsonFactory.createGson(false);

    public static JsonProvider getInstance() {
        return INSTANCE;
    }

    public String toJson(Object entity) {
        return gson.toJson(entity);
    }
}
