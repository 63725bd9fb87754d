/*
 * Starts the messaging SDK and caches the resulting Zendesk instance in Zendesk.h, holding the
 * lock Zendesk.g for the whole check-and-build. startSdk returns the cached instance when one
 * exists. Otherwise it reads the key's configuration, gets a lifecycle observer on the main
 * dispatcher, builds the component graph, runs the initializer and caches only a successful
 * result. getInstance returns the cached instance, or builds a new one from fallback and no-op
 * parts without storing it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zendesk.android.Zendesk
import zendesk.android.events.internal.ZendeskEventDispatcher
import zendesk.android.internal.di.ZendeskModule
import zendesk.android.internal.network.NetworkModule
import zendesk.core.android.internal.di.CoroutineDispatchersModule
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

class ZendeskInstance {
    suspend fun startSdk(
        context: Context,
        key: String,
        params: InitParams,
        option: Boolean
    ): LoadState2 {
        // The lock is taken before the try, so the unlock in finally runs on every later path: the
        // cached early return, a failed start and any thrown error.
        Zendesk.g.lock()
        return try {
            val existing = Zendesk.h
            if (existing != null) {
                LoadSuccess(existing)
            } else {
                val config = SdkKey(key).let { SdkConfigReader.read(it) }
                val observer = withContext(Dispatchers.Main, LifecycleObserverCoroutine(2, null)) as ProcessLifecycleEventObserver
                val wm = ComponentGraph(
                    ZendeskModule(
                        context.applicationContext,
                        Zendesk.f,
                        config,
                        observer
                    ), 
                    NetworkModule(),
                    CoroutineDispatchersModule()
                )
                val s = ZendeskInitializer.initialize(wm, params, option)
                // Only a success is cached. A failure leaves Zendesk.h null, so the next call
                // repeats the whole setup.
                if (s is LoadSuccess) {
                    Zendesk.h = s.value as Zendesk
                }
                s
            }
        } catch (e: Throwable) {
            LoadFailure(e)
        } finally {
            Zendesk.g.unlock(null)
        }
    }

    companion object {
        fun getInstance(): Zendesk {
            // The instance built here is never assigned to Zendesk.h, so each call made before a
            // successful start creates a new one.
            return Zendesk.h ?: run {
                val dispatcher = Dispatchers.Main
                val eventDispatcher = ZendeskEventDispatcher(dispatcher)
                Zendesk(MessagingStrategy.VDE_MESSAGING, Zendesk.f, eventDispatcher, FallbackStub, NoOpStub)
            }
        }
    }
}
