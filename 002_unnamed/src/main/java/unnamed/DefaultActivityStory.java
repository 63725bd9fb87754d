package unnamed;

import com.ua.zenvenix.activitystory.ActivityStoryBase;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class DefaultActivityStory extends ActivityStoryBase {

    /**
     * Always builds the base with the API's Gson, where the story's adapters are registered.
     */
    public DefaultActivityStory() {
        super(ApiGsonFactory.createGson(false));
    }

}
