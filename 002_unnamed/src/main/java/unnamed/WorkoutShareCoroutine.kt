/*
 * Runs one job for a WorkoutShareActivity, with kind choosing both the job and which of the two
 * view models it drives. Load jobs start the view model with the share input and branding, then
 * load content and pass either the content to updateContent or the error to onLoadFailed. Refresh
 * jobs send the view model's current activity story and apply the story returned with the content.
 * Effect jobs suspend while collect runs and hand each effect to a ShareEffectCollector, whose
 * byte marks the view-model version.
 */
package unnamed

import com.milenex.android2.R
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import kotlinx.coroutines.CoroutineScope

class WorkoutShareCoroutine(
    @JvmField val activity: WorkoutShareActivity,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            V2_LOAD -> {
                // start runs before loading, so the view model already has its input, brand style
                // and share text when content or an error arrives.
                activity.workoutV2ViewModel.start(
                    shareInput = activity.input,
                    brandContent = activity.branding.run {
                        ShareBrandStyle(
                            primaryColorRes = brandColorRes,
                            logoRes = lockupIconRes,
                            headerFontRes = ShareFonts.barlow_condensed_bold,
                            bodyFontRes = ShareFonts.barlow_bold,
                            appNameUpperCase = appNameUpperCase,
                        )
                    },
                    shareText = ShareTextFormats(
                        withStoryFormat = activity.getString(R.string.share_text_with_activity),
                        withoutStoryFormat = activity.getString(R.string.share_text_without_activity),
                        appName = activity.branding.appName,
                    ),
                )

                // The story passed to updateContent is the same one from the input that was sent
                // to loadContent.
                activity.loadShareContent.loadContent(
                    workoutId = activity.input.workoutId,
                    activityStory = activity.input.activityStory
                ).onSuccess { shareContent ->
                    activity.workoutV2ViewModel.updateContent(shareContent, activity.input.activityStory)
                }.onFailure { error ->
                    activity.workoutV2ViewModel.onLoadFailed(error)
                }
            }

            V2_HANDLE_EVENTS -> {
                // Collector byte 0 marks effects from the V2 view model; the V1 branch passes 1.
                activity.workoutV2ViewModel.effects.collect(ShareEffectCollector(activity, 0.toByte()))
            }

            V1_LOAD -> {
                activity.workoutViewModel.start(
                    shareInput = activity.input,
                    brandIcon = activity.branding.brandIconRes,
                    shareRecordedWithText = activity.getString(R.string.share_recorded_with),
                )

                activity.loadShareContent.loadContent(
                    workoutId = activity.input.workoutId,
                    activityStory = activity.input.activityStory
                ).onSuccess { shareContent ->
                    activity.workoutViewModel.updateContent(shareContent, activity.input.activityStory)
                }.onFailure { error ->
                    activity.workoutViewModel.onLoadFailed(error)
                }
            }

            V1_HANDLE_EVENTS -> {
                activity.workoutViewModel.effects.collect(ShareEffectCollector(activity, 1.toByte()))
            }

            V1_REFRESH -> {
                // The request sends the view model's current story, but updateContent receives the
                // story returned with the content rather than the one sent.
                activity.refreshShareContent.refreshContent(
                    workoutId = activity.input.workoutId,
                    activityStory = activity.workoutViewModel.activityStory,
                ).onSuccess { (actualStory, shareContent) ->
                    activity.workoutViewModel.updateContent(shareContent, actualStory)
                }.onFailure { error ->
                    activity.workoutViewModel.onLoadFailed(error)
                }
            }

            else -> {
                // Every kind other than 0 to 4 runs this V2 refresh, which mirrors the V1 refresh
                // against workoutV2ViewModel.
                activity.refreshShareContent.refreshContent(
                    workoutId = activity.input.workoutId,
                    activityStory = activity.workoutV2ViewModel.activityStory,
                ).onSuccess { (actualStory, shareContent) ->
                    activity.workoutV2ViewModel.updateContent(shareContent, actualStory)
                }.onFailure { error ->
                    activity.workoutV2ViewModel.onLoadFailed(error)
                }
            }
        }
    }

    companion object {
        /**
         * Kinds 0 to 4 are named here; the V2 refresh has no constant and is reached only through
         * the else branch.
         */
        private const val V2_LOAD = 0.toByte()
        private const val V2_HANDLE_EVENTS = 1.toByte()
        private const val V1_LOAD = 2.toByte()
        private const val V1_HANDLE_EVENTS = 3.toByte()
        private const val V1_REFRESH = 4.toByte()
    }
}
