/*
 * Shows a two-tab pager of explore and my-routines pages. The selected tab comes from shared
 * preferences on resume and is updated by onTabChanged. onStart and onStop time the visible
 * period, and onStop reports a screen-viewed event whose payload depends on which tab was last
 * selected. An entry-point dialog that switches tabs appears when restored navigation args carry
 * "extra_from_entry_point" or when building a routine from recommended returns RESULT_OK.
 */
package io.uacf.gymworkouts.ui.internal.gymworkouts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.GymWorkoutsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.EntryPointDialog
import unnamed.GymWorkoutsPageChangeListener
import unnamed.GymWorkoutsViewModel
import unnamed.RoutinesPagerAdapter
import unnamed.ScreenName
import unnamed.ScreenViewed
import unnamed.ScreenViewedWithRoutineCount
import unnamed.TabsContract
import unnamed.UserProvider

internal class GymWorkoutsTabsFragment : ViewModelAppBarFragment<GymWorkoutsViewModel>(), TabsContract {
    
    /**
     * Looks the view up on every access and throws when there is no view, so it is usable only
     * while the fragment's view exists.
     */
    val pager: ViewPager
        get() = view?.findViewById<ViewPager>(R.id.gymWorkoutsViewPager)!!

    private val tabLayout: TabLayout
        get() = view?.findViewById<TabLayout>(R.id.tabLayout)!!

    @Inject
    lateinit var config: GymWorkoutsConfig

    @Inject
    lateinit var userProvider: UserProvider
    /**
     * Starts at EXPLORE_TAB, is replaced from preferences in onResume, and is changed by
     * onTabChanged.
     */
    private var lastSelectedTab = EXPLORE_TAB
    internal var tabStartTime = 0L

    val selectedTab: Int
        get() = lastSelectedTab

    fun onTabChanged(position: Int) {
        lastSelectedTab = position
    }

    override fun trackScreenTime(screenTimeMs: Long) {}

    override fun getViewModelClass(): Class<GymWorkoutsViewModel> {
        return GymWorkoutsViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.gym_workouts_tabs_fragment
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectGymWorkoutsTabsFragment(this)
    }

    override fun restoreNavigationPath(safeArgs: Bundle) {
        super.restoreNavigationPath(safeArgs)
        if (safeArgs.getBoolean("extra_from_entry_point", false)) {
            showEntryPointDialog()
        }
    }

    private fun showEntryPointDialog() {
        // Skipped when the fragment is detached, since parentFragmentManager is needed. Each
        // dialog callback moves the pager to one tab.
        if (isAdded) {
            EntryPointDialog(
                styleProvider,
                { pager.currentItem = EXPLORE_TAB },
                { pager.currentItem = MY_ROUTINES_TAB }
            ).let {
                it.show(parentFragmentManager, EntryPointDialog.TAG)
            }
        }
    }

    /**
     * Only RESULT_OK for request 1010 acts: it restores the pager to lastSelectedTab and shows the
     * dialog. Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            BUILD_NEW_ROUTINE_FROM_RECOMMENDED -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        pager.currentItem = lastSelectedTab
                        showEntryPointDialog()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppBarTitle(getString(R.string.workout_routines))
    }

    override fun onResume() {
        super.onResume()
        // Falls back to EXPLORE_TAB (0) when there is no activity or no stored value.
        lastSelectedTab = activity?.getSharedPreferences(LAST_TAB_SHARED_PREFS, Context.MODE_PRIVATE)
            ?.getInt(GYM_WORKOUTS_SELECTED_TAB, EXPLORE_TAB) ?: EXPLORE_TAB
        pager.currentItem = lastSelectedTab
    }
    override fun onStart() {
        super.onStart()
        tabStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // For example, a start at 10000 and a stop at 25000 give 15000 ms.
        val screenTime = System.currentTimeMillis() - tabStartTime
        // Reports the tab shown last: the one read in onResume or chosen since.
        reportTabPageViewedEvent(screenTime, lastSelectedTab)
    }

    fun reportTabPageViewedEvent(screenTime: Long, position: Int) {
        // Any position other than 0 is reported as the routines list.
        if (position == EXPLORE_TAB) {
            viewModel.eventsCallback.reportEvent(
                "screen_viewed",
                ScreenViewed(
                    ScreenName.BRAND_ROUTINES_EXPLORE,
                    screenTime
                )
            )
        } else {
            // Read from the same preferences file, giving 0 when no count has been stored.
            val routineCount = activity?.getSharedPreferences(LAST_TAB_SHARED_PREFS, Context.MODE_PRIVATE)
                ?.getInt("GYM_WORKOUTS_ROUTINES_COUNT", 0) ?: 0

            viewModel.eventsCallback.reportEvent(
                "screen_viewed",
                ScreenViewedWithRoutineCount(
                    ScreenName.ROUTINES_LIST,
                    screenTime,
                    routineCount
                )
            )
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        context?.let {
            if (isAdded) {
                // The adapter gets the nested launch bundle that the activity put in the
                // arguments.
                pager.adapter = RoutinesPagerAdapter(it, arguments?.getBundle("extra_data_key"), childFragmentManager)
            }
        }
        // The style's textColor is a resource id. It colors the indicator and the selected tab
        // text, while text_normal colors unselected tabs. If the style or color is missing, the
        // layout defaults stay.
        styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.GYM_WORKOUTS_TABS_TAB_TITLE)
            ?.textColor
            ?.let { textColor ->
                context?.let {
                    val color = ContextCompat.getColor(it, textColor)
                    tabLayout.setSelectedTabIndicatorColor(color)
                    tabLayout.setTabTextColors(ContextCompat.getColor(it,
                R.color.text_normal), color)
                    tabLayout.tabTextColors
                }
            }

        alignTitleStart()
        viewModel.gymWorkouts.observe(viewLifecycleOwner) { gymWorkouts ->
            
        }
        pager.addOnPageChangeListener(GymWorkoutsPageChangeListener(this))
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {}

    companion object {
        const val EXPLORE_TAB = 0
        const val MY_ROUTINES_TAB = 1
        const val TAB_NOT_FOUND = -1
        const val GYM_WORKOUTS_SELECTED_TAB = "GYM_WORKOUTS_SELECTED_TAB"
        const val LAST_TAB_SHARED_PREFS = "LAST_TAB_SHARED_PREFS"
        const val BRAND_ROUTINE_ID = "BRAND_ROUTINE_ID"
        /**
         * Request code that onActivityResult matches.
         */
        const val BUILD_NEW_ROUTINE_FROM_RECOMMENDED = 1010
    }
}
