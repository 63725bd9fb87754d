/*
 * Deserializes an ActivityStory from a JsonReader using the Gson handed to parseReader. The
 * no-argument constructor passes the parent a Gson built by ApiGsonFactory.createGson(false).
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class ActivityStoryParser extends JsonModelAdapter<ActivityStory> {
    public ActivityStoryParser(com.google.gson.Gson gson) {
        super(gson);
    }

    public ActivityStoryParser() {
        this(ApiGsonFactory.createGson(false));
    }

    @Override
    public final ActivityStory parseReader(com.google.gson.Gson gson, com.google.gson.stream.JsonReader jsonReader) {
        return gson.fromJson(jsonReader, ActivityStory.class);
    }
}
