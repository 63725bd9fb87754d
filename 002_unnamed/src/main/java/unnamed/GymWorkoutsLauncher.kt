/*
 * Opens the gym-workouts screens from a host app by building Bundles and Intents for the workout
 * tabs and routine details activities; before routine details opens, a
 * FitnessSessionTemplateBuilder is put into RoutineDetailsCache. Creating an instance sets
 * InjectorHolder.sdkComponent, while most methods read SdkHolder.uacfGymWorkoutsUiSdkInitParams,
 * which must already hold the init params when they run. Draft and premium-routine checks run in
 * coroutines that launchCoroutine starts on the main dispatcher. The SharedPreferences store named
 * after DraftsRoutineManager's class loses its PREMIUM_ROUTINE_KEY entry when launchFromActivity
 * opens a premium routine, and all of its entries on logout.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.velvadex.android.activity.core.HostActivity
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager

class GymWorkoutsLauncher : GymWorkoutsSdk {
    init {
        // Each new instance replaces the component held in InjectorHolder, so the launcher created
        // last wins.
        InjectorHolder.sdkComponent = SdkComponentBuilder(0).build()
    }

    fun launchFromActivity(activity: HostActivity) {
        launchCoroutine {
            // ClickAction case 28, which the first commit launched here (ClickAction stays listed):
            // true opens the workout tabs; false opens a saved premium routine, if there is one,
            // after clearing it so that it opens only once. The launch block that handed case 28
            // its Boolean is in no file; the Boolean is whether no premium routine waits.
            val openTabs = DraftsRoutineManager.getPremiumRoutine(activity) == null
            if (openTabs) {
                openWorkoutTabs(activity)
            } else {
                // The routine is read a second time instead of reusing the first read, and the
                // null check covers the case where it no longer exists at this point.
                val routine = DraftsRoutineManager.getPremiumRoutine(activity)
                if (routine != null) {
                    // Putting null removes PREMIUM_ROUTINE_KEY from this store, since
                    // SharedPreferences treats a null value as removal; this happens before the
                    // intent is built, so the entry is gone even if building the intent throws.
                    activity.getSharedPreferences(DraftsRoutineManager.javaClass.simpleName, 0).edit()
                        .putString("PREMIUM_ROUTINE_KEY", null).apply()
                    // The routine is fetched through the service, which blocks.
                    val intent = withContext(Dispatchers.IO) { createRoutineDetailsIntent(activity, routine) }
                    // withContext comes back to the main dispatcher of launchCoroutine, so
                    // startActivity runs on the main thread.
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun openWorkoutTabs(context: Context) {
        // Null for both arguments gives GYM_WORKOUTS_SELECTED_TAB -1 and no BRAND_ROUTINE_ID.
        val args = buildArgs(null, null)
        GymWorkoutsTabsActivity.Launcher.start(context, args)
    }

    fun createWorkoutTabsIntent(
        context: Context,
        isPrivacyPerWorkoutEnabled: Boolean,
    ): Intent {
        // A non-null flag picks a tab: true gives index 0 and false gives index 1.
        val args = buildArgs(null, isPrivacyPerWorkoutEnabled)

        return GymWorkoutsTabsActivity.Launcher.createIntent(context, args)
    }

    fun openNewRoutine(activity: HostActivity) {
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams
        val routineState = RoutineDetailsCache.getFitnessSessionTemplateBuilder()
        val newRoutine = FitnessSessionTemplateBuilder()
        newRoutine.setPrivacyLevel(sdk.gymWorkoutsCurrentUserPreferences.getDefaultSessionPrivacy())
        newRoutine.setOwnerId(sdk.userProvider.getCurrentUserId())
        // The selection is stored before startActivity, so the cache already holds the new routine
        // when the activity is launched.
        routineState.value = BrandTemplateSelection(newRoutine)

        val intent = Intent(activity, RoutineDetailsActivity::class.java)
        // resumeWorkout sends the same two extras, so a resumed draft enters routine details in
        // the same FROM_BUILD_NEW_ROUTINE mode as a new routine.
        intent.putExtra("key_routine_details_mode", RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE)
        intent.putExtra("extra_from_entry_point", true)
        activity.startActivity(intent)
    }

    /**
     * Each constant supplies its own config key string through the abstract key property; for
     * example, VIDEO_PLAYER.key is videoPlayerConfig.
     */
    enum class ScreenType {
        ACTIVITY_SELECTION {
            override val key: String
                get() = "activitySelectionConfig"
        },
        WORKOUT_TABS {
            override val key: String
                get() = "workoutTabsConfig"
        },
        ROUTINE_DETAILS {
            override val key: String
                get() = "routineDetailsConfig"
        },
        VIDEO_PLAYER {
            override val key: String
                get() = "videoPlayerConfig"
        },
        PLANS_ROUTINE_DETAILS {
            override val key: String
                get() = "plansRoutineDetailsConfig"
        },
        ;

        abstract val key: String
    }

    /**
     * A null context does nothing. Otherwise only the coachmark flag is removed from its store,
     * while every entry of video_player_prefs is cleared.
     */
    fun clearPrivacyPrefs(context: Context?) {
        if (context != null) {
            context.getSharedPreferences(
                "GYM_WORKOUTS_PRIVACY_COACHMARK_PREFS",
                Context.MODE_PRIVATE,
            )
                .edit()
                .remove("COACHMARK_HAS_BEEN_SHOWN")
                .apply()
        }

        if (context != null) {
            context.getSharedPreferences("video_player_prefs", Context.MODE_PRIVATE)
                ?.edit()
                ?.clear()
                ?.apply()
        }
    }

    override fun createRoutineDetailsIntent(context: Context, routineId: String): Intent {
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams

        // isLoggedIn is true whenever the current user id is not blank; this call differs from
        // createPlansIntent only in the JsonPad passed as eventLogger.
        return RoutineIntentFactory(
            fitnessSessionServiceSdk = sdk.fitnessSessionServiceSdk,
            routineId = routineId,
            isLoggedIn = sdk.userProvider.getCurrentUserId().isNotBlank(),
            context = context,
            uacfGymWorkoutsUiSdkCallback = sdk.uacfGymWorkoutsUiSdkCallback,
            eventLogger = JsonPad(24),
            rolloutManager = sdk.gymWorkoutsRolloutManager,
        ).createIntent()
    }

    fun createPlansIntent(context: Context, routineId: String): Intent {
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams

        return RoutineIntentFactory(
            fitnessSessionServiceSdk = sdk.fitnessSessionServiceSdk,
            routineId = routineId,
            isLoggedIn = sdk.userProvider.getCurrentUserId().isNotBlank(),
            context = context,
            uacfGymWorkoutsUiSdkCallback = sdk.uacfGymWorkoutsUiSdkCallback,
            eventLogger = JsonPad(23),
            rolloutManager = sdk.gymWorkoutsRolloutManager,
        ).createIntent()
    }

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) {
        // A fresh scope is made on every call and no Job is returned, so callers cannot cancel or
        // await the work; the block starts on the main thread.
        CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    companion object {
        @JvmStatic
        fun buildArgs(
            routineId: String?,
            isPrivacyPerWorkoutEnabled: Boolean?,
        ): Bundle {

            // The rollout flag is read on every call, so the bundle carries its current value.
            val isRecommendationEnabled = SdkHolder.uacfGymWorkoutsUiSdkInitParams
                .gymWorkoutsRolloutManager
                .shouldShowRecommendedRoutines()

            // For example, null gives -1, true gives 0 and false gives 1.
            val initTabIndex = when (isPrivacyPerWorkoutEnabled) {
                null -> -1
                true -> 0
                else -> 1
            }

            return Bundle().apply {
                putBoolean("SHOW_RECOMMENDED_ROUTINES", isRecommendationEnabled)
                putInt("GYM_WORKOUTS_SELECTED_TAB", initTabIndex)
                // The routine id is added only when present, so the key is left out rather than
                // stored as null.
                routineId?.let { putString("BRAND_ROUTINE_ID", it) }
            }
        }
    }

    override fun checkForWorkoutInProgress(callback: (Boolean) -> Unit) {
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams
        launchCoroutine {
            // The callback runs on the main dispatcher and gets true when an unsaved draft exists.
            callback(sdk.fitnessSessionServiceSdk.getUnsavedDraft() != null)
        }
    }

    override fun resumeWorkout(activity: HostActivity) {
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams
        launchCoroutine {
            // Without an unsaved draft the coroutine ends and nothing opens.
            val draft = sdk.fitnessSessionServiceSdk.getUnsavedDraft() ?: return@launchCoroutine
            // The draft is put in the cached state the routine details screen edits, as openNewRoutine does.
            val routine = FitnessSessionTemplateBuilder()
            routine.applyTemplate(draft, true)
            RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(routine)

            val intent = Intent(activity, RoutineDetailsActivity::class.java)
            intent.putExtra("key_routine_details_mode", RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE)
            intent.putExtra("extra_from_entry_point", true)
            activity.startActivity(intent)
        }
    }

    override fun shouldRestoreRoutineDraft(result: (Boolean) -> Unit) {
        // The package-qualified name resolves to the top-level unnamed.shouldRestoreRoutineDraft,
        // not to this method.
        launchCoroutine { unnamed.shouldRestoreRoutineDraft(result) }
    }

    override fun shouldRestorePremiumRoutine(context: Context, result: (Boolean) -> Unit) {
        // result gets true when DraftsRoutineManager still has a premium routine for the context.
        launchCoroutine { result(DraftsRoutineManager.getPremiumRoutine(context) != null) }
    }

    override fun launchWorkoutRoutineRestorationFlowIfNeeded(activity: HostActivity) {
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams
        launchCoroutine {
            // An unsaved draft takes precedence over a premium routine; resumeWorkout starts its
            // own coroutine and reads the draft again.
            if (sdk.fitnessSessionServiceSdk.getUnsavedDraft() != null) {
                resumeWorkout(activity)
            } else if (DraftsRoutineManager.getPremiumRoutine(activity) != null) {
                // Opens the premium routine once (launchFromActivity clears it as it opens it).
                launchFromActivity(activity)
            }
        }
    }

    /** The premium routine saved before sign-up (DraftsRoutineManager's store) belongs to the user who signs out. */
    override fun logout(context: Context) {
        // clear removes every entry in that store, PREMIUM_ROUTINE_KEY included.
        context.getSharedPreferences(DraftsRoutineManager.javaClass.simpleName, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
