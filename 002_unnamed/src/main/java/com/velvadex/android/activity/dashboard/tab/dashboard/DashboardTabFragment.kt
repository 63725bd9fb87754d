/*
 * Builds the dashboard tab as a vertical list of modules, drawn by an injected adapter and fed by
 * a view model. The view is inflated first and seeds the adapter with the summary, mileage and
 * intensity modules. Once the activity is created, the fragment starts a dashboard fetch and
 * subscribes to four LiveData streams. Each weekly summary or mileage object that arrives is
 * filled in place with goal text and chart values from the helpers, then handed to the adapter.
 * Modules call back through reload and trackEvent, and pull-to-refresh refetches the whole
 * dashboard.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.WeeklySummaryHelper
import com.velvadex.android.activity.dashboard.tab.adapter.DashboardReloadInterfaceOld
import com.velvadex.android.activity.dashboard.tab.adapter.ModuleRecyclerAdapterOld
import com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.goals.GoalHelper
import com.velvadex.android.activity.goals.model.GoalActivityType
import com.velvadex.android.activity.goals.model.GoalModelHelper
import com.velvadex.android.activity.goals.model.GoalType
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.user.stats.UserStatsImpl
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import unnamed.DashboardTabHiltBase

/**
 * Fragment for the Dashboard tab of the parent activity.
 */
@AndroidEntryPoint
class DashboardTabFragment : DashboardTabHiltBase(), DashboardReloadInterfaceOld {

    /**
     * Stays null until onCreateViewSafe runs, which is why refreshDashboard reaches it through a
     * safe call.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var moduleList: RecyclerView? = null
    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes and keeps
     * its LiveData values across them.
     */
    private val viewModel: DashboardTabViewModel by viewModels()

    /**
     * Holds the modules keyed by DashboardModuleType. It is called both with a type alone and with
     * a type plus its data object.
     */
    @Inject
    lateinit var moduleAdapter: ModuleRecyclerAdapterOld

    @Inject
    lateinit var distanceFormat: DistanceFormat
    @Inject
    lateinit var durationFormat: DurationFormat
    @Inject
    lateinit var weeklySummaryHelper: WeeklySummaryHelper
    @Inject
    lateinit var goalHelper: GoalHelper

    /**
     * Null is the only value of Nothing?, so this screen never supplies an analytics key.
     */
    override fun getAnalyticsKey(): Nothing? {
        return null
    }

    /**
     * Picks a string resource by goal type and fills it with the goal's metric value. For example,
     * a workouts goal with metric 3.0 becomes 3 in goal_workouts_progress_complete, and a duration
     * metric is passed as whole units to formatHourMinute. Any other goal type yields "-".
     */
    private fun getGoalDescription(weeklyGoal: UserGoal): String {
        val targetDescriptionString: String
        val targetStringValue: Double = GoalModelHelper.getMetricValue(weeklyGoal)
        when(GoalModelHelper.getGoalType(weeklyGoal)) {
            // toInt truncates rather than rounds, so a metric of 4.9 is shown as 4.
            GoalType.WORKOUTS -> targetDescriptionString = getString(
                R.string.goal_workouts_progress_complete,
                targetStringValue.toInt()
            )
            GoalType.DISTANCE -> targetDescriptionString = getString(
                R.string.goal_distance_progress_complete,
                distanceFormat.formatLongWithCompleteLabel(targetStringValue)
            )
            GoalType.DURATION -> targetDescriptionString = getString(
                R.string.goal_duration_progress_complete,
                durationFormat.formatHourMinute(targetStringValue.toInt(), false)
            )
            else -> targetDescriptionString = "-"
        }

        return targetDescriptionString
    }

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists. onActivityCreatedSafe meets
     * this, and observers stop when the view is destroyed.
     */
    private fun initializeObservers() {
        viewModel.noInternetConnection.observe(viewLifecycleOwner, Observer {
            onNoInternetChanged(it)
        })
        viewModel.intensityDisplay.observe(viewLifecycleOwner, Observer {
            onIntensityChanged(it)
        })
        viewModel.weeklyMileage.observe(viewLifecycleOwner, Observer {
            onWeeklyMileageChanged(it)
        })
        viewModel.weeklySummary.observe(viewLifecycleOwner, Observer {
            onWeeklySummaryChanged(it)
        })
    }

    /**
     * handler for changes to the internet connection state
     */
    private fun onNoInternetChanged(it: Boolean) {
        // Clearing first leaves the offline module as the only one. When the connection returns,
        // only that module is removed, and nothing here re-adds the others.
        if (it) {
            // no Internet, inform the adapter and redraw the recycler view
            moduleAdapter.clear()
            moduleAdapter.update(DashboardModuleType.NO_INTERNET)
        } else {
            // Internet came back, remove the NoInternet adapter module
            moduleAdapter.remove(DashboardModuleType.NO_INTERNET)
        }
    }

    /**
     * handler for data changes to Intensity
     */
    private fun onIntensityChanged(it: Intensity) {
        // inform the adapter that the data has changed and redraw the recycler view
        moduleAdapter.update(DashboardModuleType.INTENSITY, it)
    }

    /**
     * handler for data changes to WeeklyMileage
     */
    private fun onWeeklyMileageChanged(it: WeeklyMileage) {
        // Copied to a local so the null check below smart-casts. Goal strings are rebuilt only
        // when both the goal and its type are present; otherwise those fields keep their previous
        // values.
        val weeklyGoalType = it.goalType
        if (it.weeklyGoal != null && weeklyGoalType != null) {
            it.goalTitle = goalHelper.buildGoalTitleString(
                it.weeklyGoal,
                weeklyGoalType
            )
            it.goalAchievedTitle = goalHelper.buildGoalAchievedString(
                it.weeklyGoal,
                weeklyGoalType
            )
            it.goalProgressValueDescription = goalHelper.buildProgressValueString(
                weeklyGoalType,
                it.goalProgressValue
            )
        }
        val weeklyUserStats = it.stats
        if (weeklyUserStats != null) {
            val goalActivityType = it.goalActivityType
            val maxDistance: Double
            // With no activity type, or ANY, the maximum spans all activities for the week
            // starting at weekStart, or at the current time when weekStart is null. Otherwise the
            // maximum is filtered by goal type and activity type.
            if(goalActivityType == null || goalActivityType == GoalActivityType.ANY) {
                val startCal = Calendar.getInstance()
                it.weekStart?.let { weekStart ->
                    startCal.time = weekStart
                }
                maxDistance = weeklySummaryHelper.getMaxDistanceAll(
                    (weeklyUserStats as UserStatsImpl).getSummaryStats(),
                    startCal
                )
            } else {
                maxDistance = weeklySummaryHelper.getMaxDistance(
                    (weeklyUserStats as UserStatsImpl).getSummaryStats(),
                    weeklyGoalType,
                    goalActivityType
                )
            }
            // The label is formatted from the full double, while maxValue is truncated, so 12.7
            // gives maxValue 12.
            it.maxValueString = weeklySummaryHelper.getStatMaxValueString(maxDistance)
            it.maxValue = maxDistance.toInt()
            // A fresh calendar is needed because the one above is local to the if branch. It falls
            // back to now when weekStart is null.
            val startCal = Calendar.getInstance()
            it.weekStart?.let { weekStart ->
                startCal.time = weekStart
            }
            it.dailyGraphData = weeklySummaryHelper.getDailyStats(
                weeklyUserStats,
                startCal,
                weeklyGoalType,
                goalActivityType
            )
            it.weeklyStatsData = weeklySummaryHelper.getWeeklyStats(
                weeklyUserStats,
                weeklyGoalType,
                goalActivityType
            )
            // Totals are set only when summary stats exist. With an empty list, weeklyDistance and
            // weeklyDuration keep whatever they held.
            if (weeklyUserStats.getSummaryStats().size>0) {
                it.weeklyDistance = weeklySummaryHelper.getTotalDistanceString(
                    weeklyUserStats.getSummaryStats())
                it.weeklyDuration = weeklySummaryHelper.getTotalDurationString(
                    weeklyUserStats.getSummaryStats())
            }
            // Read after the helper calls above, and set whenever stats are present, even when the
            // list is empty.
            it.weeklyDistanceUnit = weeklySummaryHelper.weeklyDistanceUnit
        }
        // inform the adapter that the data has changed and redraw the recycler view
        moduleAdapter.update(DashboardModuleType.WEEKLY_MILEAGE, it)
    }

    /**
     * handler for data changes to WeeklySummary
     */
    private fun onWeeklySummaryChanged(it: WeeklySummary) {
        // Unlike the mileage handler, the target description and activity color are set whenever a
        // goal is present, even without a goal type.
        val weeklyGoalType = it.goalType
        if (it.weeklyGoal != null) {
            it.goalTargetDescription = getGoalDescription(it.weeklyGoal)
            it.activityTypeColor = goalHelper.getActivityTypeColor(
                it.weeklyGoal)
            if (weeklyGoalType != null) {
                it.goalTitle = goalHelper.buildGoalTitleString(
                    it.weeklyGoal,
                    weeklyGoalType
                )
                it.goalAchievedTitle = goalHelper.buildGoalAchievedString(
                    it.weeklyGoal,
                    weeklyGoalType
                )
                it.goalProgressValueDescription = goalHelper.buildProgressValueString(
                    weeklyGoalType,
                    it.goalProgressValue
                )
            }
        }
        val weeklyUserStats = it.stats
        if (weeklyUserStats != null) {
            val goalActivityType = it.goalActivityType
            // No ANY branch here: the maximum always goes through getMaxDistance with the goal and
            // activity types, even when either is null.
            val maxDistance = weeklySummaryHelper.getMaxDistance(
                (weeklyUserStats as UserStatsImpl).getSummaryStats(),
                weeklyGoalType,
                goalActivityType
            )
            it.maxValueString = weeklySummaryHelper.getStatMaxValueString(maxDistance)
            it.maxValue = maxDistance.toInt()
            val startCal = Calendar.getInstance()
            it.weekStart?.let { weekStart ->
                startCal.time = weekStart
            }
            it.dailyGraphData = weeklySummaryHelper.getDailyStats(
                weeklyUserStats,
                startCal,
                weeklyGoalType,
                goalActivityType
            )
            it.weeklyStatsData = weeklySummaryHelper.getWeeklyStats(
                weeklyUserStats,
                weeklyGoalType,
                goalActivityType
            )
            if (weeklyUserStats.getSummaryStats().size>0) {
                it.weeklyDistance = weeklySummaryHelper.getTotalDistanceString(
                    weeklyUserStats.getSummaryStats())
                it.weeklyDuration = weeklySummaryHelper.getTotalDurationString(
                    weeklyUserStats.getSummaryStats())
                // The workout count is computed only for the summary module; the mileage handler
                // has no equivalent.
                it.weeklyWorkouts = weeklySummaryHelper.getTotalWorkoutsString(
                    weeklyUserStats.getSummaryStats())
            }
            it.weeklyDistanceUnit = weeklySummaryHelper.weeklyDistanceUnit
        }
        // inform the adapter that the data has changed and redraw the recycler view
        moduleAdapter.update(DashboardModuleType.WEEKLY_SUMMARY, it)
    }

    /**
     * refresh the dashboard from SwipeRefreshLayout
     */
    private fun refreshDashboard() {
        // Both weekly modules are updated without data before the new fetch is requested.
        moduleAdapter.update(DashboardModuleType.WEEKLY_SUMMARY)
        moduleAdapter.update(DashboardModuleType.WEEKLY_MILEAGE)
        // Passes the favorite goal id, as the initial load and the DASHBOARD reload do.
        viewModel.fetchDashboard(goalHelper.favoriteGoalId)
        // discard the swipeRefreshLayout animation
        swipeRefreshLayout?.isRefreshing=false;
    }

    /**
     * Called when the Fragment's Activity's onCreate() method has completed.
     *
     * @param savedInstanceState last saved instance state of the Fragment, or null if this is a freshly created Fragment.
     */
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        // Fetching before subscribing loses nothing, because LiveData hands its latest value to an
        // observer when it becomes active.
        viewModel.fetchDashboard(goalHelper.favoriteGoalId)
        initializeObservers()
    }

    override fun onCreateViewSafe(
        inflater : LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v = inflater.inflate(
            R.layout.fragment_training_dashboard,
            container, false)

        // create swipe layout handler
        swipeRefreshLayout = v.findViewById<SwipeRefreshLayout>(R.id.training_dashboard_refresh_layout).apply {
            setOnRefreshListener {
                refreshDashboard()
            }
        }

        // set up the RecyclerView
        val layoutManager = LinearLayoutManager(context)
        moduleList = v.findViewById<RecyclerView>(R.id.training_dashboard_list).apply {
            this.layoutManager = layoutManager
            // Declares that the list's size does not depend on the adapter's contents, so content
            // changes need no full relayout.
            setHasFixedSize(true)
            adapter = moduleAdapter
        }
        // Registers this fragment so modules can call reload and trackEvent.
        moduleAdapter.setReloadInterface(this)

        // add the initial modules
        moduleAdapter.update(DashboardModuleType.WEEKLY_SUMMARY)
        moduleAdapter.update(DashboardModuleType.WEEKLY_MILEAGE)
        moduleAdapter.update(DashboardModuleType.INTENSITY)

        return v
    }

    override fun onResumeSafe() {
        super.onResumeSafe()

        // Hides the host's floating button each time the tab resumes. Both calls are skipped when
        // hostActivity is null.
        hostActivity?.fab?.hide()

        // Enable scrolling toolbar in the parent Activity
        hostActivity?.setToolbarScrollBehaviour(true)
    }

    /**
     * reload function called by modules to refetch data through the viewModel
     */
    override fun reload(reloadType: DashboardReloads, daysDifferent: Int) {
        // daysDifferent is forwarded to the summary and intensity fetches but ignored for a
        // DASHBOARD reload.
        when(reloadType) {
            DashboardReloads.SUMMARY -> {
                viewModel.fetchWeeklySummary(
                    goalHelper.favoriteGoalId, daysDifferent
                )
            }
            DashboardReloads.INTENSITY -> {
                viewModel.fetchIntensity(daysDifferent)
            }
            DashboardReloads.DASHBOARD -> {
                viewModel.fetchDashboard(goalHelper.favoriteGoalId)
            }
        }
    }

    /**
     * Track an analytics event via the viewModel
     */
    override fun trackEvent(analyticsAction: AnalyticsAction) {
        // Forwards the action unchanged; the view model decides how it is recorded.
        viewModel.trackAnalyticsEvent(analyticsAction)
    }

}
