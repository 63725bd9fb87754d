package unnamed

import com.pelritor.workout.share.presentation.ChallengeShareActivity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default view-model factory (kind 0), its view-model store (kind 1)
 * or its default view-model creation extras (any other kind).
 */
class ChallengeShareViewModelProvider(
    val activity: ChallengeShareActivity,
    val kind: Byte,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 or 1 yields the creation extras rather than failing.
        return when (kind.toInt()) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
