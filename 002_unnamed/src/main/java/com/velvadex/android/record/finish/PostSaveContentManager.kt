/*
 * Decides whether a challenge or Google ad interstitial may follow a saved workout, and keeps the
 * flags behind those choices in one private preferences file. addInterstitialContent clears the
 * shown flag unless Atlas gear is selected. The challenge check pairs eligibility with the rate-it
 * state. The ad check passes the stored attempted flag to GoogleAdsManager, and
 * updateGoogleAdAttempted rewrites that flag afterwards.
 */
package com.velvadex.android.record.finish

import android.content.Context
import android.content.SharedPreferences
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.popups.content.PostWorkoutContentManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import com.ua.zenvenix.premium.user.UserManager

@Singleton
class PostSaveContentManager @Inject constructor(
        @ApplicationContext private val context: Context,
        val postWorkoutContentManager: PostWorkoutContentManager,
        private val selectedGearManager: SelectedGearManager,
        private val userManager: UserManager,
        private val challengeInterstitialManager: ChallengeInterstitialManager,
        private val googleAdsManager: GoogleAdsManager) {

    companion object {
        private const val POST_WORKOUT_INTERSTITIAL_PREF = "postWorkoutInterstitialPref"
        private const val INTERSTITIAL_SHOWN_PREVIOUSLY_KEY = "interstitialShownPreviously"
        private const val AD_ATTEMPTED_PREVIOUSLY_KEY = "adAttemptedPreviously"
        /** The All Out Mile page's key in these preferences; its tap sets it to 3. */
        const val AOM_SHOWN = "aomShown"
    }

    /**
     * Looked up on every access rather than cached; the fixed file name and private mode give each
     * call the same stored flags.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(POST_WORKOUT_INTERSTITIAL_PREF, Context.MODE_PRIVATE)

    fun addInterstitialContent() {
        // Atlas gear returns before any write, so the shown flag keeps whatever value it last had.
        if (selectedGearManager.isSelectedGearAtlas) {
            //Don't show anything if using atlas gear
            return
        }

        val edit = prefs.edit()
        edit.putBoolean(INTERSTITIAL_SHOWN_PREVIOUSLY_KEY, false)
        edit.apply()
    }

    fun shouldShowChallengeInterstitial(shouldShowRateIt: Boolean): Boolean {
        // A pending rate-it prompt takes priority: when shouldShowRateIt is true this returns
        // false, whatever the eligibility.
        return challengeInterstitialManager.isEligibleForChallengeInterstitial() && !shouldShowRateIt
    }

    fun shouldShowGoogleAdInterstitial(shouldShowRateIt: Boolean): Boolean {
        // Until updateGoogleAdAttempted has run once, the key is absent and false is passed.
        val previousGoogleAdAttempt = prefs.getBoolean(AD_ATTEMPTED_PREVIOUSLY_KEY, false)
        return googleAdsManager.shouldShowGoogleAdInterstitial(shouldShowRateIt, previousGoogleAdAttempt)
    }

    fun updateGoogleAdAttempted(adAttempted: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(AD_ATTEMPTED_PREVIOUSLY_KEY, adAttempted)
        // apply writes to disk asynchronously, but reads in the same process see the new value at
        // once.
        edit.apply()
    }

}
