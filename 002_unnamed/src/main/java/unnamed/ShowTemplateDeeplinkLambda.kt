/*
 * Resolves a deeplink to a routine intent, fetching the routine on the IO dispatcher and falling
 * back when fetching fails. A missing routine sends signed-out users to sign-up and returns no
 * intent.
 */
package unnamed

import android.content.Intent
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowTemplateDeeplinkLambda(private val helper: ShowTemplateFromDeeplinkHelper<Any>) {
    suspend fun invokeSuspend(): Intent? {
        try {
            val routine = withContext(Dispatchers.IO) {
                helper.fetchRoutine()
            }
            if (routine == null) {
                throw FetchException(
                    "\"Can't find routine (id:" + helper.intentFactory.lookup(helper.routineId) + ")"
                )
            }
            return helper.intentFactory.create(routine)
        } catch (e: FetchException) {
            Log.e(ShowTemplateFromDeeplinkHelper::class.java.name, "Error: " + e.message, e)
            return handleFetchError(e)
        } catch (e: Exception) {
            Log.e(
                ShowTemplateFromDeeplinkHelper::class.java.name,
                "Failed fetching routine",
                e
            )
            return helper.intentFactory.createFallback()
        }
    }

    private fun handleFetchError(e: FetchException): Intent? {
        if (helper.isSignedIn()) {
            return helper.intentFactory.createFallback()
        }
        // Signed-out users get the sign-up screen and no intent to launch.
        helper.navigator().showSignUpScreen(true)
        return null
    }
}
