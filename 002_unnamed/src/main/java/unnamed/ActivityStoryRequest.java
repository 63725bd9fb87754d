/*
 * Answers EntityStoreBase's URL and patch-task hooks with activity story endpoints built by
 * urlBuilder. Listing targets the activity feed instead of a single story. Saving uses an RPC
 * patch URL taken from the story's own reference, not a passed one. Patch tasks and save URLs cast
 * the generic resource down, so they accept only activity stories.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;

import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

public class ActivityStoryRequest extends EntityStoreBase<ActivityStory> {
    /**
     * The base constructor takes the callbacks in a different order: item callback, then list key,
     * then list callback.
     */
    public ActivityStoryRequest(OkHttpClient client, AuthenticationProvider aggregator, ResourceConverter resourceConverter, EntityCallback<? extends EntityList<ActivityStory>> listCallback, EntityCallback<ActivityStory> itemCallback, TypedMarker<ActivityStory> listKey) {
        super(client, aggregator, resourceConverter, itemCallback, listKey, listCallback);
    }

    @Override
    public final URL getCreateUrl() {
        return this.urlBuilder.buildCreateActivityStoryUrl();
    }

    @Override
    public final URL getFetchUrl(Reference ref) {
        return this.urlBuilder.buildGetActivityStoryUrl(ref);
    }

    @Override
    public final URL getListUrl(EntityListRef ref) {
        return this.urlBuilder.buildGetActivityFeedUrl(ref);
    }

    @Override
    public final URL getDeleteUrl(Reference ref) {
        // Fetch, delete and patch all resolve to the same get-story URL.
        return this.urlBuilder.buildGetActivityStoryUrl(ref);
    }

    @Override
    public final URL getPatchUrl(Reference ref) {
        return this.urlBuilder.buildGetActivityStoryUrl(ref);
    }

    @Override
    public final Callable createPatchTask(Resource resource) {
        // Throws ClassCastException when the resource is not an ActivityStory.
        return newPatchTask((ActivityStory) resource);
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        ActivityStory entity = (ActivityStory) resource;
        // The resource must be an ActivityStoryImpl, or the cast throws. The save URL comes from
        // its self reference.
        return this.urlBuilder.buildRpcPatchActivityStoryUrl(((ActivityStoryImpl) entity).getRef());
    }
}
