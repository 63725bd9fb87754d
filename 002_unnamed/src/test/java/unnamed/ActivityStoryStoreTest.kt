package unnamed

import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryListJsonParser
import com.velvadex.android.auth.LocalAccounts
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer

/**
 * The SDK's activity story store as BaseUaProvider.getActivityStoryManager wires it (ActivityStoryRequest with the story parser,
 * the feed parser and the story writer), for a signed-in account against the local web API (stubs/phone-server): a story it
 * writes is read back by its reference.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityStoryStoreTest {

    private lateinit var server: PhoneServer
    private lateinit var accounts: LocalAccounts
    private val executor = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        server = PhoneServer.start()
        accounts = LocalAccounts(ApplicationProvider.getApplicationContext(), executor, "story_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun aStoryWrittenThroughTheStoreIsReadBackByItsReference() {
        accounts.authenticationManager.login("runner@example.com", "s3cret")
        val request = ActivityStoryRequest(OkHttpClient(), accounts.authenticationManager, BaseUrlBuilder(), DefaultActivityStory(), DefaultSetup(), ActivityStoryListJsonParser())
        val stories = ActivityStoryStore(null, null, null, null, ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null, request, executor)

        val created = stories.create(ActivityStoryImpl())
        val read = stories.getResource(created.ref)

        assertEquals(created.ref.id, read.ref.id)
        assertEquals("/v7.2/activity_story/${created.ref.id}/", read.ref.href)
    }
}
