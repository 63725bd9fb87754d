package com.velvadex.android.record.finish

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppFlavorProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ChallengeInterstitial
import unnamed.ChallengesManager
import unnamed.DispatcherProvider
import com.ua.zenvenix.premium.user.UserManager

/**
 * Manager for challenge interstitial display logic.
 * Handles:
 * - Fetching challenge interstitials from API
 * - View count tracking per challenge
 * - Prioritization logic (display least-seen first)
 * - Max view limit enforcement (3 views per challenge)
 */
@Singleton
class ChallengeInterstitialManager @Inject constructor(
    @ApplicationContext private val context: Context,
    val userManager: UserManager,
    val challengesManager: ChallengesManager,
    val imageCache: ImageCache,
    private val dispatcherProvider: DispatcherProvider,
    val appFlavorProvider: AppFlavorProvider
) {

    companion object {
        private const val MAX_VIEW_COUNT = 3
        private const val DEFAULT_VIEW_COUNT = 0
        private const val KEY_WORKOUT_COUNT = "CHALLENGE_INTERSTITIAL_2_WORKOUT_COUNT"
        private const val KEY_FORCE_ALWAYS_PRESENT = "CHALLENGE_INTERSTITIAL_2_FORCE_ALWAYS_PRESENT"
        private const val VIEW_COUNT_KEY_SUFFIX = "_count"

        /**
         * Preference key under which the view count of a challenge is stored
         */
        fun getViewCountKey(challengeId: String): String {
            // For challengeId "abc" the key is "abc_count", which is the suffix clearAllViewCounts
            // relies on.
            return "$challengeId$VIEW_COUNT_KEY_SUFFIX"
        }
    }

    private var lastDisplayedChallengeId: String? = null
    private var pendingChallengeInterstitial: ChallengeInterstitial? = null
    
    /**
     * SupervisorJob keeps one failed launch from cancelling later fetches on this singleton scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // Shared flow to emit challenge interstitials immediately when fetched
    private val _challengeInterstitialFlow = MutableSharedFlow<ChallengeInterstitial>(replay = 1)
    val challengeInterstitialFlow: SharedFlow<ChallengeInterstitial> = _challengeInterstitialFlow.asSharedFlow()

    private val prefs by lazy {
        context.getSharedPreferences("postWorkoutInterstitialPref", Context.MODE_PRIVATE)
    }



    /**
     * Get view count for a specific challenge
     */
    private fun getChallengeViewCount(challengeId: String): Int {
        return prefs.getInt(getViewCountKey(challengeId), DEFAULT_VIEW_COUNT)
    }

    /**
     * Fetch challenge interstitials from API and update pending interstitial
     * Automatically filters based on view counts and prioritization logic
     * 
     * @param activityTypeId The activity type ID to filter by
     * @param isDebugPreview If true, skips workout count logic and selects first available challenge
     * @param workflowAlreadyIncremented If true, skips incrementing workout count (workflow already did it)
     * @param debugChallengeId Optional debug challenge ID passed along with the request
     * @param callback Optional callback to receive the fetched interstitial
     */
    fun fetchChallengeInterstitials(
        activityTypeId: String?,
        isDebugPreview: Boolean = false,
        workflowAlreadyIncremented: Boolean = false,
        debugChallengeId: String? = null,
        callback: ((ChallengeInterstitial?) -> Unit)? = null
    ) {
        scope.launch {
            try {
                val userId = userManager.currentUserRef?.id
                // Every early exit clears the pending interstitial and still invokes the callback
                // with null, so a caller waiting on the callback is always answered.
                if (userId == null) {
                    MmfLogger.error(javaClass, "No user authenticated")
                    pendingChallengeInterstitial = null
                    callback?.invoke(null)
                    return@launch
                }

                // Check workout count before making the API call (unless debug preview)
                if (!isDebugPreview) {
                    // If workflow already incremented the count, don't increment it again
                    if (!workflowAlreadyIncremented) {
                        // The count is bumped before the parity test, so the first workout after a
                        // fresh install reads 1 and is eligible; the second reads 2 and is
                        // skipped, alternating from there.
                        setWorkoutCount(+getWorkoutCount() + 1)
                        val currentCount = getWorkoutCount()
                        // The force flag skips only the parity check here; the count is still
                        // incremented above, so turning the flag off later resumes from whatever
                        // parity was reached.
                        if (!getChallengeInterstitialForceAlwaysPresent() && !isEligibleWorkoutCount(currentCount)) {
                            MmfLogger.info(javaClass, "Workout count $currentCount not eligible (not an odd number) - not showing challenge interstitial")
                            pendingChallengeInterstitial = null
                            callback?.invoke(null)
                            return@launch
                        }
                        MmfLogger.info(javaClass, "Workout count $currentCount is eligible for challenge interstitial")
                    } else {
                        // Workflow already incremented, just use that count
                        val currentCount = getWorkoutCount()
                        MmfLogger.info(javaClass, "Using pre-incremented workout count $currentCount")
                    }
                } else {
                    MmfLogger.info(javaClass, "Debug preview - skipping workout count logic")
                }

                // An empty time zone string is sent as null rather than as an empty value.
                val userTimeZone = userManager.currentUser?.timeZone?.takeIf { it.isNotEmpty() }
                val result = challengesManager.getPostRecordingChallengeInterstitials(
                    userId = userId,
                    activityTypeId = activityTypeId,
                    userTimeZone = userTimeZone,
                    appFlavor = appFlavorProvider.getAppFlavor(),
                    debugChallengeId = debugChallengeId
                )

                when (result) {
                    is ApiResult.Success -> {
                        val interstitials = result.data
                        val selectedInterstitial = selectInterstitial(interstitials, isDebugPreview)

                        // Pre-download the image for faster loading
                        selectedInterstitial?.getImageUrl()?.let { imageUrl ->
                            if (imageUrl.isNotEmpty()) {
                                imageCache.prefetchImage(imageUrl)
                            }
                        }

                        // Set before emitting, so a collector that reacts to the flow can already
                        // see the same value as the pending interstitial.
                        pendingChallengeInterstitial = selectedInterstitial

                        // Emit immediately to flow so UI can react instantly
                        selectedInterstitial?.let {
                            // With replay = 1, the last emitted challenge is also delivered to
                            // collectors that subscribe later, even after markChallengeAsDisplayed
                            // clears the pending value; isChallengeAlreadyDisplayed lets them skip
                            // a repeat.
                            _challengeInterstitialFlow.emit(it)
                            MmfLogger.info(ChallengeInterstitialManager::class.java, "Emitted challenge ${it.getId()} to flow")
                        }

                        // The callback runs on the scope's Default dispatcher thread, not on the
                        // main thread, so UI work inside it must switch threads itself.
                        callback?.invoke(selectedInterstitial)
                    }
                    is ApiResult.Failure -> {
                        MmfLogger.error(javaClass, "Error fetching challenge interstitials: ${result.error}")
                        pendingChallengeInterstitial = null
                        callback?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                MmfLogger.error(javaClass, "Exception fetching challenge interstitials", e)
                pendingChallengeInterstitial = null
                callback?.invoke(null)
            }
        }
    }

    /**
     * Select the challenge with the lowest view count, enforcing MAX_VIEW_COUNT limit
     * If multiple challenges have the same view count, select the first one in list order
     * If all challenges have reached max view count, return null
     * 
     * If isDebugPreview is true or CHALLENGE_INTERSTITIAL_2_FORCE_ALWAYS_PRESENT is enabled,
     * we return the first available challenge (ignoring all filtering and prioritization)
     */
    private fun selectInterstitial(
        interstitials: List<ChallengeInterstitial>,
        isDebugPreview: Boolean
    ): ChallengeInterstitial? {
        if (interstitials.isEmpty()) {
            MmfLogger.info(ChallengeInterstitialManager::class.java, "No interstitials available")
            return null
        }

        // Force override or debug preview - return first available challenge (ignore all filtering/prioritization)
        if (getChallengeInterstitialForceAlwaysPresent() || isDebugPreview) {
            // Entries without a challengeId are skipped even in override mode, because view counts
            // and the display markers are keyed by that id.
            val firstChallenge = interstitials.firstOrNull { it.getId() != null }
            if (firstChallenge != null) {
                MmfLogger.info(ChallengeInterstitialManager::class.java, "Debug preview/override enabled - selected challenge ${firstChallenge.getId()} (ignoring view counts)")
            }
            return firstChallenge
        }

        // First, filter to only challenges that haven't reached max view count
        val eligibleInterstitials = interstitials.filter { interstitial ->
            val challengeId = interstitial.getId() ?: return@filter false
            // A challenge shown MAX_VIEW_COUNT times or more is dropped; with MAX_VIEW_COUNT = 3,
            // counts 0, 1 and 2 stay eligible and 3 is excluded.
            getChallengeViewCount(challengeId) < MAX_VIEW_COUNT
        }

        if (eligibleInterstitials.isEmpty()) {
            MmfLogger.info(ChallengeInterstitialManager::class.java, "All interstitials have reached max view count")
            return null
        }

        // Find minimum view count among eligible challenges
        val minimumViewCount = eligibleInterstitials.mapNotNull { interstitial ->
            interstitial.getId()?.let { getChallengeViewCount(it) }
        }.minOrNull() ?: DEFAULT_VIEW_COUNT

        // Find first challenge with minimum view count (by order in list)
        val selected = eligibleInterstitials.firstOrNull { interstitial ->
            interstitial.getId()?.let { getChallengeViewCount(it) } == minimumViewCount
        }

        selected?.let {
            MmfLogger.info(ChallengeInterstitialManager::class.java, "Selected challenge ${it.getId()} with view count $minimumViewCount")
        }

        return selected
    }

    // ==================== Workout Count Tracking ====================

    /**
     * Get the current workout count
     */
    private fun getWorkoutCount(): Int {
        return prefs.getInt(KEY_WORKOUT_COUNT, 0)
    }

    /**
     * Set the workout count
     */
    private fun setWorkoutCount(count: Int) {
        prefs.edit().apply {
            putInt(KEY_WORKOUT_COUNT, count)
            apply()
        }
    }

    /**
     * Check if the force always present debug flag is enabled
     */
    fun getChallengeInterstitialForceAlwaysPresent(): Boolean {
        return prefs.getBoolean(KEY_FORCE_ALWAYS_PRESENT, false)
    }

    /**
     * Set the force always present debug flag
     */
    fun setChallengeInterstitialForceAlwaysPresent(enabled: Boolean) {
        prefs.edit().apply {
            putBoolean(KEY_FORCE_ALWAYS_PRESENT, enabled)
            apply()
        }
    }



    // ==================== Challenge Interstitial Logic ====================

    /**
     * Check if workout count is eligible for challenge interstitial.
     * Only eligible on odd workouts (1, 3, 5, etc) - returns false on even workouts (0, 2, 4, etc).
     */
    fun isEligibleWorkoutCount(workoutCount: Int): Boolean {
        // Uses remainder 1 rather than "not even", so a negative count (for example after Int
        // overflow) gives -1 and is never eligible.
        val isEligible = workoutCount % 2 == 1
        return isEligible
    }

    /**
     * Record that a challenge interstitial was displayed
     */
    fun markChallengeAsDisplayed(challengeId: String?) {
        // Only the most recent id is held, and only in memory, so this check resets when the
        // process restarts, while view counts persist in preferences.
        lastDisplayedChallengeId = challengeId
        pendingChallengeInterstitial = null
    }

    /**
     * Check if workout count is eligible and increment regardless of eligibility
     * Returns true if on odd workout (showing interstitial), false otherwise
     */
    fun isEligibleForChallengeInterstitial(): Boolean {
        // If force always present is enabled, bypass workout count logic entirely
        if (getChallengeInterstitialForceAlwaysPresent()) {
            MmfLogger.info(ChallengeInterstitialManager::class.java, "Debug override enabled - returning true without modifying workout count")
            return true
        }

        // Increment workout count
        setWorkoutCount(+getWorkoutCount() + 1)

        // Only show on odd workout counts (1, 3, 5, etc)
        return isEligibleWorkoutCount(getWorkoutCount())
    }

    /**
     * Check if a challenge has already been displayed
     */
    fun isChallengeAlreadyDisplayed(challengeId: String?): Boolean {
        return challengeId != null && challengeId == lastDisplayedChallengeId
    }

    /**
     * Record a view for a challenge interstitial
     * Increments the view count for the specified challenge
     */
    fun recordInterstitialView(challengeId: String) {
        incrementChallengeViewCount(challengeId)
        val newCount = getChallengeViewCount(challengeId)
        MmfLogger.info(ChallengeInterstitialManager::class.java, "Recorded view for challenge $challengeId, new count: $newCount")
    }

    /**
     * Increment the view count for a specific challenge
     */
    private fun incrementChallengeViewCount(challengeId: String) {
        // Read-then-write is not atomic; two views recorded at the same time for one id can both
        // read the same value and store the same count.
        val currentCount = getChallengeViewCount(challengeId)
        prefs.edit {
            putInt(getViewCountKey(challengeId), currentCount + 1)
        }
    }

    /**
     * Clear all challenge view counts
     */
    fun clearAllViewCounts() {
        // Any preference key ending in "_count" is removed, so other keys in this file must not
        // use that suffix; the workout count key avoids it.
        val allChallengeIds = prefs.all.keys.filter { it.endsWith(VIEW_COUNT_KEY_SUFFIX) }
        prefs.edit().apply {
            allChallengeIds.forEach { remove(it) }
            apply()
        }
        MmfLogger.info(ChallengeInterstitialManager::class.java, "Cleared all challenge interstitial view counts")
    }
}
