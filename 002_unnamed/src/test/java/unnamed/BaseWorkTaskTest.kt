/*
 * Runs BaseWorkTask subclasses under Robolectric and checks how a doWork outcome is routed: a
 * thrown exception reaches onError and never onSuccess, and a returned value reaches onSuccess.
 * After either outcome, isRunning reads false. Each test calls execute, then polls in a loop that
 * idles the paused main looper, so queued callbacks run, and sleeps, so background work can move
 * on.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A task whose work throws reports the error to onError (its subclasses log and clear there), not onSuccess. */
@RunWith(RobolectricTestRunner::class)
class BaseWorkTaskTest {

    @Test
    fun failedWorkReachesOnError() {
        var error: Exception? = null
        var succeeded = false
        val task = object : BaseWorkTask<String, String>(DefaultDispatcherProvider()) {
            // The message embeds the input, so the assertion also proves that execute handed
            // "locale" through to doWork.
            override suspend fun doWork(input: String?): String? = throw IllegalStateException("no $input")

            override fun onSuccess(result: String?) {
                succeeded = true
            }

            override fun onError(e: Exception) {
                error = e
            }
        }
        task.execute("locale")
        // Polls up to 1000 turns of about 10 ms each, roughly ten seconds, and stops early once
        // onError has stored the exception.
        for (turn in 0 until 1000) {
            if (error != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("no locale", error?.message)
        assertFalse(succeeded)
        assertFalse(task.isRunning)
    }

    @Test
    fun finishedWorkIsNoLongerRunning() {
        var delivered: String? = null
        val task = object : BaseWorkTask<String, String>(DefaultDispatcherProvider()) {
            override suspend fun doWork(input: String?): String? = "done $input"

            override fun onSuccess(result: String?) {
                // The base onSuccess stays in the call chain, so whatever it does still runs
                // before the result is captured.
                super.onSuccess(result)
                delivered = result
            }
        }
        task.execute("locale")
        for (turn in 0 until 1000) {
            // Both conditions are awaited so the final isRunning assertion doesn't race the
            // delivery of the result.
            if (delivered != null && !task.isRunning) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("done locale", delivered)
        assertFalse(task.isRunning)
    }
}
