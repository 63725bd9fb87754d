package unnamed;

import com.ua.zenvenix.activitystory.ActivityStoryBase;

public class DefaultActivityStory extends ActivityStoryBase {

    /**
     * Always builds the base with the value from GsonProvider.get().
     */
    public DefaultActivityStory() {
        super(GsonProvider.get());
    }

}
