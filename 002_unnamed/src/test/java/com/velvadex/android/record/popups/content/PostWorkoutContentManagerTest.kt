/*
 * Checks that PostWorkoutContentManager holds pushed content until it is enabled, and then gives
 * it out by priority. A stub content with a fixed priority is pushed at LOW and HIGH, and canShow
 * and pop are probed before and after `enabled` is set.
 */
package com.velvadex.android.record.popups.content

import com.velvadex.android.activity.core.HostActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.PostWorkoutContent

class PostWorkoutContentManagerTest {

    /**
     * Stub content: only its priority matters, and displaying it does nothing.
     */
    private class Content(private val priority: ContentPriority) : PostWorkoutContent {
        override fun getPriority(): ContentPriority = priority
        override fun displayContent(activity: HostActivity) {}
    }

    @Test
    fun queuedContentWaitsUntilEnabledThenComesOutHighestPriorityFirst() {
        val manager = PostWorkoutContentManager()
        val low = Content(ContentPriority.LOW)
        val high = Content(ContentPriority.HIGH)
        manager.push(low)
        manager.push(high)

        assertFalse(manager.canShow(ContentPriority.LOW))
        // While disabled, nothing comes out even though two items are queued.
        assertNull(manager.pop())

        manager.enabled = true
        assertTrue(manager.canShow(ContentPriority.HIGH))
        assertSame(high, manager.pop())
        assertFalse(manager.canShow(ContentPriority.NORMAL))
        // With only LOW left, nothing at NORMAL or above can be shown or popped, while a plain pop
        // still returns LOW.
        assertNull(manager.pop(ContentPriority.NORMAL))
        assertSame(low, manager.pop())
        assertNull(manager.pop())
    }
}
