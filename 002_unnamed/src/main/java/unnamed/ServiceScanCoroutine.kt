/*
 * Builds a fixed list of two service providers and then initializes each one inside a
 * main-dispatcher context.
 */
package unnamed

import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal val negateFlag: suspend (Boolean) -> Boolean = { !it }

internal val serviceScan: suspend CoroutineScope.() -> Unit = {
    val iterator: Iterator<ServiceProvider> = try {
        Arrays.asList<ServiceProvider>(
            FirstServiceProvider(), SecondServiceProvider()
        ).iterator()
    } catch (e: Throwable) {
        // Any failure while creating the providers is rethrown as ServiceConfigurationError,
        // keeping the original message and cause.
        throw ServiceConfigurationError(e.message, e)
    }
    // The providers are handed over on the main thread.
    withContext(Dispatchers.Main) {
        iterator.forEach { it.initialize() }
    }
}
