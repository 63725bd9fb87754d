/*
 * Checks that refreshContent first refetches the story through the gateway and then loads the
 * content with the refetched story. It returns the pair of story and content, or a failure when
 * that load fails. The gateway is a recording fake, and the stories are dynamic proxies compared
 * only by identity.
 */
package com.pelritor.workout.share

import com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase_Factory
import com.ua.zenvenix.activitystory.ActivityStory
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ShareContent
import unnamed.ShareContentGateway

/**
 * Each test drives the use case built from its generated factory through a Provider that hands out
 * the recording gateway.
 */
class RefreshShareContentUseCaseTest {

    /**
     * Every method of the proxy returns null; tests only compare instances with assertSame, so
     * each call yields a distinct story.
     */
    private fun story(): ActivityStory =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityStory::class.java)) { _, _, _ -> null } as ActivityStory

    private fun content(id: String) =
        ShareContent(id, emptyList(), emptyList(), emptyList(), null, false, null, 0.0, null, null)

    /** Records what the use case asks of the gateway; the load of [failLoadFor] fails. */
    private class RecordingGateway(val refetched: ActivityStory, val failLoadFor: ActivityStory? = null) : ShareContentGateway {
        // The story argument of each load call, null included, in call order.
        val loads = mutableListOf<ActivityStory?>()

        override suspend fun load(workoutId: String, story: ActivityStory?): Result<ShareContent> {
            loads += story
            // Only the one failLoadFor instance makes the load fail; null never fails, and the
            // content's sixth argument records whether a story was given.
            return if (story != null && story === failLoadFor) Result.failure(IllegalStateException("load"))
            else Result.success(ShareContent(workoutId, emptyList(), emptyList(), emptyList(), null, story != null, null, 0.0, null, null))
        }

        // Always returns the refetched story, whatever story is passed in.
        override suspend fun refetchStory(story: ActivityStory?): Result<ActivityStory> = Result.success(refetched)
    }

    @Test
    fun refreshRefetchesTheStoryThenLoadsWithTheNewOne() = runBlocking {
        val old = story()
        val fresh = story()
        val gateway = RecordingGateway(fresh)
        val refresh = RefreshShareContentUseCase_Factory.create(Provider { gateway }).get()!!

        val (newStory, loaded) = refresh.refreshContent("w1", old).getOrThrow()
        assertSame(fresh, newStory)
        assertEquals("w1", loaded.workoutId)
        assertEquals(1, gateway.loads.size)
        // Only the refetched story reaches load; the old one is never loaded.
        assertSame(fresh, gateway.loads[0])

        // Without a story only the content is loaded, and no story comes back.
        val (noStory, plain) = refresh.refreshContent("w2", null).getOrThrow()
        assertNull(noStory)
        // content("w2") has the story flag false, which shows that load received null.
        assertEquals(content("w2"), plain)

        // A failed reload fails the refresh: a new story never comes back without its content.
        val failing = RefreshShareContentUseCase_Factory.create(Provider { RecordingGateway(fresh, failLoadFor = fresh) }).get()!!
        // The refetch succeeds but the load of fresh fails, so the whole Result is a failure.
        assertTrue(failing.refreshContent("w3", old).isFailure)
    }
}
