/*
 * Endpoint for activity types that only reads. Fetch and list URLs come from the inherited
 * urlBuilder, while the create, save, delete and patch URL methods throw
 * UnsupportedOperationException. Fetches use the CLIENT authentication type. newRequestBuilder
 * turns a URL into an OkHttp request, forcing a network round trip for NETWORK_ONLY and then
 * signing it through authProvider with that fetch policy. execute runs a fetch task on the calling
 * thread and surfaces any failure as ActivityTypeException.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeList;
import com.ua.zenvenix.activitytype.ActivityTypeListJsonParser;

import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ActivityTypeEndpoint extends EntityStoreBase<ActivityType> {

    /**
     * Standard HTTP caching header names: Cache-Control and Age describe freshness, and
     * If-Modified-Since/Last-Modified and If-None-Match/ETag are the pairs used for conditional
     * revalidation.
     */
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";

    private static final String HEADER_AGE = "Age";

    private static final String HEADER_IF_MODIFIED_SINCE = "If-Modified-Since";

    private static final String HEADER_LAST_MODIFIED = "Last-Modified";

    private static final String HEADER_IF_NONE_MATCH = "If-None-Match";

    private static final String HEADER_ETAG = "ETag";

    /**
     * Parser for activity type list responses, handed out through the static getListParser.
     */
    private final ActivityTypeListJsonParser listParser;

    public ActivityTypeEndpoint(OkHttpClient httpClient, AuthenticationProvider authenticationProvider, ResourceConverter resourceConverter, EntityCallback<ActivityType> entityCallback, TypedMarker<ActivityType> activityTypeTypedMarker, EntityCallback<ActivityTypeList> activityTypeListEntityCallback, ActivityTypeListJsonParser listParser) {
        super(httpClient, authenticationProvider, resourceConverter, entityCallback, activityTypeTypedMarker, activityTypeListEntityCallback);

        this.listParser = listParser;
    }

    @Override
    public URL getCreateUrl() {
        // Create, save, delete and patch all throw here instead of returning a URL, so callers
        // must only fetch or list activity types.
        throw new UnsupportedOperationException("Activity types may not be created.");
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException("Activity types may not be saved.");
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return urlBuilder.buildGetActivityTypeUrl(reference);
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException("Activity types may not be deleted.");
    }

    @Override
    public AuthenticationType getFetchPolicy() {
        // Requests from newRequestBuilder are signed with this policy, so changing it changes how
        // every fetch is authenticated.
        return AuthenticationType.CLIENT;
    }

    /**
     * Returns the same CLIENT type as the fetch policy.
     */
    public AuthenticationType getSavePolicy() {
        return AuthenticationType.CLIENT;
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException("Activity types may not be patched.");
    }

    @Override
    public URL getListUrl(EntityListRef listRef) {
        return urlBuilder.buildGetActivityTypeListUrl(listRef);
    }

    /**
     * Static accessors that return the parser and the HTTP client of the given endpoint instance.
     */
    public static ActivityTypeListJsonParser getListParser(ActivityTypeEndpoint endpoint) {
        return endpoint.listParser;
    }

    public static OkHttpClient getOkHttpClient(ActivityTypeEndpoint endpoint) {
        return endpoint.client;
    }

    /**
     * A request on {@code url} signed for this endpoint's fetches; NETWORK_ONLY keeps the HTTP
     * client's cache from answering it.
     */
    public Request.Builder newRequestBuilder(URL url, CachePolicy cachePolicy) throws ActivityTypeException {
        Request.Builder builder = new Request.Builder().url(url);
        // FORCE_NETWORK makes OkHttp skip its cache for this request; other policies leave cache
        // control at the client's default.
        if (cachePolicy == CachePolicy.NETWORK_ONLY) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        // If addAuthentication returns null, the unsigned builder, which already carries any cache
        // control, is returned instead.
        Request.Builder signed = authProvider.addAuthentication(builder, getFetchPolicy());
        return signed != null ? signed : builder;
    }

    /**
     * Runs a fetch task of this endpoint on the caller's thread; a failure that is no
     * ActivityTypeException comes wrapped in one.
     */
    public <R> R execute(Callable<R> task, boolean network) throws ActivityTypeException {
        try {
            return task.call();
        } catch (ActivityTypeException e) {
            throw e;
        } catch (Exception e) {
            // The network flag only picks the message, "request failed" for network tasks and
            // "task failed" otherwise; the original exception is kept as the cause.
            throw new ActivityTypeException(network ? "activity type request failed" : "activity type task failed", e);
        }
    }
}
