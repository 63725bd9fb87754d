/*
 * Builds one of four results for a ComponentActivity, chosen by kind. The results are a
 * StateViewModelFactory seeded with the intent extras, a reportFullyDrawn call, a ListenerRegistry
 * that pairs the fully-drawn executor with a kind-1 copy of itself, or an OnBackPressedDispatcher.
 * Only the dispatcher path deals with threads, and only on API 33 and above.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class ActivityInitializer(

    val activity: ComponentActivity,

    val kind: Byte

) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {

        when (kind.toInt()) {

            0 -> {

                val application =
                    activity.application

                val owner =
                    activity

                // Null when the activity has no intent or the intent carries no extras, so the
                // factory then gets null default arguments.
                val defaultArgs =
                    owner.intent?.extras

                return StateViewModelFactory(
                    application,
                    owner,
                    defaultArgs
                )
            }

            1 -> {

                activity.reportFullyDrawn()

                return Unit
            }

            2 -> {

                // The registry holds the nested kind-1 instance, so running it reports the
                // activity as fully drawn.
                return ListenerRegistry(
                    activity.reportFullyDrawnExecutor,
                    ActivityInitializer(
                        activity,
                        1
                    )
                )
            }

            else -> {

                val dispatcher =
                    OnBackPressedDispatcher(
                        ActivityAction(
                            activity,
                            1
                        )
                    )

                if (Build.VERSION.SDK_INT >= 33) {

                    // The back-invoker observer is added on the main thread. When called from any
                    // other thread, the work is posted to the main looper and runs after this
                    // method has already returned the dispatcher.
                    if (
                        Looper.myLooper() !=
                        Looper.getMainLooper()
                    ) {

                        Handler(
                            Looper.getMainLooper()
                        ).post(
                            DeferredAction(
                                activity,
                                dispatcher,
                                12
                            )
                        )

                    } else {

                        ComponentActivity
                            .`_access$addObserverForBackInvoker`(
                                activity,
                                dispatcher
                            )
                    }
                }

                return dispatcher
            }
        }
    }
}
