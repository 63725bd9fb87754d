package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * The network store of activity stories: a story under /v7.2/activity_story/{id}/, pages of stories
 * under /v7.2/activity_story/ with the list reference's query.
 */
public class ActivityStoryNetworkStore extends EntityStoreBase<ActivityStory> {

    public static final String ACTIVITY_STORY = "/v7.2/activity_story/%s/";
    public static final String ACTIVITY_STORY_LIST = "/v7.2/activity_story/";

    private final BaseUrlBuilder baseUrlBuilder;

    public ActivityStoryNetworkStore(OkHttpClient client, AuthenticationProvider authProvider, BaseUrlBuilder urlBuilder,
                                     EntityCallback<ActivityStory> parser, TypedMarker<ActivityStory> writer,
                                     EntityCallback<? extends EntityList<ActivityStory>> listParser) {
        super(client, authProvider, urlBuilder, parser, writer, listParser);
        this.baseUrlBuilder = urlBuilder;
    }

    private URL storyUrl(Reference reference) {
        return BaseUrlBuilder.getUrl(reference, baseUrlBuilder.getBaseUrl(), ACTIVITY_STORY, reference.getId());
    }

    @Override
    public URL getCreateUrl() {
        return BaseUrlBuilder.getUrl(null, baseUrlBuilder.getBaseUrl(), ACTIVITY_STORY_LIST);
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        return storyUrl(((ActivityStoryImpl) resource).getRef());
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return storyUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        return storyUrl(reference);
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        return BaseUrlBuilder.getUrl(entityListRef, baseUrlBuilder.getBaseUrl(), ACTIVITY_STORY_LIST);
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        return storyUrl(reference);
    }
}
