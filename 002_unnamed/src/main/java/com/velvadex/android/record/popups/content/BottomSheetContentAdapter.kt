/*
 * Supplies ViewPager2 pages for a bottom sheet, one per entry in contentTypes. It creates a
 * fragment for each type and keeps it in fragmentMap, keyed by the type's ordinal. Callers set
 * contentTypes first. For the interstitial page they also set challengeInterstitialData before
 * that page is created. clear() empties both the list and the map.
 */
package com.velvadex.android.record.popups.content

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList
import unnamed.ChallengeInterstitial

class BottomSheetContentAdapter(bottomSheetContentFragment: Fragment, private val direct: Boolean) :
    FragmentStateAdapter(bottomSheetContentFragment.childFragmentManager, bottomSheetContentFragment.lifecycle) {
    var contentTypes: List<BottomSheetContentType> = ArrayList()
    var challengeInterstitialData: ChallengeInterstitial? = null
    /**
     * Holds at most one fragment per content type, because a recreated page replaces the earlier
     * entry under the same ordinal.
     */
    val fragmentMap = mutableMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        // Looks up the same constant again by its ordinal, so the when must cover all four types.
        val contentType = BottomSheetContentType.values()[contentTypes[position].ordinal]

        return when (contentType) {
            BottomSheetContentType.TRAINING_PLANS ->
                TrainingPlanContentFragment.newInstance(direct)
                    .also { fragmentMap.put(contentType.ordinal, it) }
            BottomSheetContentType.CHALLENGES ->
                ChallengesContentFragment.newInstance(direct)
                    .also { fragmentMap.put(contentType.ordinal, it) }
            BottomSheetContentType.WORKOUT_ROUTINES ->
                WorkoutRoutineContentFragment.newInstance(direct)
                    .also { fragmentMap.put(contentType.ordinal, it) }
            BottomSheetContentType.CHALLENGE_INTERSTITIAL ->
                ChallengeInterstitialContentFragment()
                    .apply {
                        // When no data was set before this page is created, the fragment is
                        // returned without a challenge interstitial.
                        challengeInterstitialData?.let {
                            setChallengeInterstitial(it)
                        }
                    }.also {
                        fragmentMap.put(contentType.ordinal, it)
                    }
        }
    }

    override fun getItemCount(): Int {
        return contentTypes.size
    }

    fun clear() {
        contentTypes = listOf()
        fragmentMap.clear()
    }
}
