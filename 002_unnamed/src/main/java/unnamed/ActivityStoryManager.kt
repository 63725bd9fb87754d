package unnamed

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryList
import com.ua.zenvenix.net.json.ApiGsonFactory
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/**
 * Fetches and updates activity stories on the web API through the story store, off the caller's
 * thread; each callback gets the result, or the error that ended the request.
 */
class ActivityStoryManager(
    private val store: ActivityStoryNetworkStore,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) {

    /** Wires the store on the API's Gson. */
    constructor(client: OkHttpClient, authenticationProvider: AuthenticationProvider, urlBuilder: BaseUrlBuilder) : this(
        ActivityStoryNetworkStore(
            client, authenticationProvider, urlBuilder,
            EntityCallback<ActivityStory> { stream -> gson().fromJson(InputStreamReader(stream, Charsets.UTF_8), ActivityStory::class.java) },
            // A story set to send only its attachments is written with the attachments Gson.
            TypedMarker<ActivityStory> { entity, out ->
                val onlyAttachments = (entity as? ActivityStoryImpl)?.isOnlySendAttachments == true
                OutputStreamWriter(out, Charsets.UTF_8).also { gson(onlyAttachments).toJson(entity, it) }.flush()
            },
            EntityCallback<ActivityStoryList> { stream -> gson().fromJson(InputStreamReader(stream, Charsets.UTF_8), ActivityStoryList::class.java) },
        ),
    )

    fun fetchActivityStoryList(ref: EntityListRef<ActivityStory>, callback: (ActivityStoryList?, Throwable?) -> Unit) =
        run(callback) { store.fetchPage(ref) as ActivityStoryList? }

    fun fetchActivityStory(ref: EntityRef<*>, callback: (ActivityStory?, Throwable?) -> Unit) =
        run(callback) { store.fetch(ref) }

    /** Patches the story at the reference with the changed story; the callback gets the story the server keeps. */
    fun updateActivityStory(story: ActivityStoryImpl, ref: EntityRef<*>, callback: (ActivityStory?, Throwable?) -> Unit) =
        run(callback) { store.patch(ref, story) }

    private fun <T> run(callback: (T?, Throwable?) -> Unit, request: () -> T?) {
        executor.execute {
            val result = try {
                request()
            } catch (t: Throwable) {
                callback(null, t)
                return@execute
            }
            callback(result, null)
        }
    }

    private companion object {
        fun gson(withAttachments: Boolean = false) = ApiGsonFactory.createGson(withAttachments)
    }
}
