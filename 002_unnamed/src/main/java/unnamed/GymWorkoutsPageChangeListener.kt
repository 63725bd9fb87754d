/*
 * Reacts to gym workout tab changes by telling the fragment, saving the selected tab to private
 * preferences, and reporting how long the previous tab was viewed.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import androidx.viewpager.widget.ViewPager
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment

internal class GymWorkoutsPageChangeListener(private val fragment: GymWorkoutsTabsFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, posiotionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        fragment.onTabChanged(position)
        // If the fragment has no activity, nothing is saved or reported and tabStartTime is not
        // reset.
        fragment.activity?.getSharedPreferences("LAST_TAB_SHARED_PREFS", Context.MODE_PRIVATE)?.let {
            it.edit {
                // selectedTab is read after onTabChanged has run.
                putInt("GYM_WORKOUTS_SELECTED_TAB", fragment.selectedTab)
            }
            // For example, a tabStartTime of 1000 and a current time of 6000 report 5000 ms.
            val timeSpentOnTabTimeMillis = System.currentTimeMillis() - fragment.tabStartTime
            fragment.reportTabPageViewedEvent(timeSpentOnTabTimeMillis, fragment.selectedTab)
            // The reset comes after the report so that the next tab's time is measured from now.
            fragment.tabStartTime = System.currentTimeMillis()
        }
    }

    override fun onPageScrollStateChanged(position: Int) {}
}
