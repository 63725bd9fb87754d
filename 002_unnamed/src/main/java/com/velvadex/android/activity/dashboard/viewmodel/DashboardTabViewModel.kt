/*
 * Loads a weekly fitness dashboard and publishes it through LiveData: a weekly summary (favorite
 * or fallback goal, its progress and daily stats), an intensity view, and a weekly mileage value
 * copied from the summary. Each public fetch method first clears the no-connection flag on the
 * caller's thread, then launches a coroutine in viewModelScope that does the blocking manager
 * calls on the io dispatcher and posts results on the main dispatcher. The two Calendar fields
 * hold the week currently shown by the summary and intensity modules; fetchDashboard resets both
 * to the current week, and the paging fetches shift them in place by a day offset. The analytics
 * helpers build their labels from whatever values were last posted.
 */
package com.velvadex.android.activity.dashboard.viewmodel

import androidx.annotation.VisibleForTesting
import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsAction
import com.velvadex.android.activity.dashboard.tab.dashboard.AnalyticsModuleTypes
import com.velvadex.android.activity.dashboard.tab.dashboard.Intensity
import com.velvadex.android.activity.dashboard.tab.dashboard.WeeklyMileage
import com.velvadex.android.activity.dashboard.tab.dashboard.WeeklySummary
import com.velvadex.android.activity.goals.model.GoalModelHelper
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.premium.PremiumManager
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.ua.zenvenix.internal.usergoal.UserGoalImpl
import com.ua.zenvenix.internal.usergoal.UserGoalList
import com.ua.zenvenix.internal.usergoal.UserGoalListRef
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListRef
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import com.ua.zenvenix.user.stats.UserStats
import com.ua.zenvenix.user.stats.UserStatsRef
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.BaseViewModel
import com.google.gson.internal.bind.util.ISO8601Utils
import unnamed.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import unnamed.UserGoalManager
import unnamed.UserGoalProgressManager
import unnamed.UserManager2
import unnamed.UserStatsManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class DashboardTabViewModel @Inject constructor(
    private val userManager: UserManager2,
    private val premiumManager: PremiumManager,
    private val userStatsManager: UserStatsManager,
    private val goalProgressManager: UserGoalProgressManager,
    private val userGoalManager: UserGoalManager,
    private val analyticsManager: AnalyticsManager,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Backs the snack bar flag; handleInternetConnection sets it to true only for the
     * NOT_CONNECTED and TRANSIT_ERROR codes and to false for anything else, including no error.
     */
    private val mutableNoInternetConnection = MutableLiveData<Boolean>()
    val noInternetConnection: LiveData<Boolean> = mutableNoInternetConnection

    /**
     * Unlike mutableNoInternetConnection, these mutable holders are public, so code outside the
     * class can also write them; the read-only views are what observers should use.
     */
    val mutableIntensity = MutableLiveData<Intensity>()
    val intensityDisplay: LiveData<Intensity> = mutableIntensity

    val mutableWeeklySummary = MutableLiveData<WeeklySummary>()
    val weeklySummary: LiveData<WeeklySummary> = mutableWeeklySummary

    val mutableWeeklyMileage = MutableLiveData<WeeklyMileage>()
    val weeklyMileage: LiveData<WeeklyMileage> = mutableWeeklyMileage

    /**
     * The same Calendar instance is mutated by buildStartDate on every fetchWeeklySummary, so each
     * page offset is applied on top of the previous one until getDashboardFromServer resets it.
     */
    private val summaryStartDate = Calendar.getInstance() // Keeps track for which week will load
    /**
     * Shifted in place by fetchUserStats and read back on the main thread as the startWeek of the
     * posted Intensity.
     */
    private val intensityStartDate = Calendar.getInstance() // Keeps track for which week will load

    /**
     * Writes LiveData.value directly, so this must be called on the main thread, as the LiveData
     * setter requires.
     */
    fun fetchDashboard(favoriteGoalId: String?) {
        //this reset the snack bar's visibility to false
        mutableNoInternetConnection.value = false
        viewModelScope.launch {
            getDashboardFromServer(favoriteGoalId)
        }
    }

    /**
     * Makes one summary request for the current week and derives both the intensity and the
     * mileage from that summary's stats, so no separate intensity stats request is made here.
     */
    private suspend fun getDashboardFromServer(favoriteGoalId: String?) {
        var serviceException: ActivityTypeException? = null

        var weeklySummary: WeeklySummary? = null
        var intensity: Intensity? = null
        var weeklyMileage: WeeklyMileage? = null

        val weekStart = Calendar.getInstance()
        // With the default offset of 0 this only moves weekStart back to the first day of the
        // current week, keeping the time of day; e.g. Wednesday 14:30 with a Sunday week start
        // becomes the Sunday of that week at 14:30.
        buildStartDate(weekStart)

        val weekEnd = Calendar.getInstance()
        weekEnd.time = weekStart.time
        // The end is exactly seven days later at the same time of day, which is the first day of
        // the following week.
        weekEnd.add(Calendar.DAY_OF_MONTH, 7)

        // initialize for calculating the correct current week date
        intensityStartDate.time = weekStart.time
        // Resetting both paging calendars here makes later fetchWeeklySummary and fetchIntensity
        // offsets count from the current week again.
        summaryStartDate.time = weekStart.time

        withContext(dispatcherProvider.io) {
            try {
                weeklySummary = updateWeeklySummary(favoriteGoalId, weekEnd, weekStart)

                // A fresh calendar moved to the first day of the current week, so it matches
                // weekStart's date but not necessarily its exact instant.
                val intensityDate =
                    Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                    }

                // Built from the summary's stats; if updateWeeklySummary throws, this line is
                // skipped and intensity stays null, so nothing is posted for it.
                intensity = Intensity(
                    weeklySummary?.stats,
                    intensityDate.time,
                    premiumManager.isPremiumFeatureEnabled,
                )

                // The mileage is a field-by-field copy of the summary, so it carries the weekStart
                // and goal fields that updateWeeklySummary set after constructing the summary.
                weeklySummary?.let { summary ->
                    weeklyMileage = WeeklyMileage(
                        weeklyGoal = summary.weeklyGoal,
                        stats = summary.stats,
                        goalType = summary.goalType,
                        goalActivityType = summary.goalActivityType,
                        weekStart = summary.weekStart,
                        isCurrentWeek = summary.isCurrentWeek,
                        goalProgressValue = summary.goalProgressValue
                    )
                }
            } catch (e: ActivityTypeException) {
                // Only ActivityTypeException is caught; any other exception escapes the coroutine.
                serviceException = e
            }
        }

        // Posting happens on the main dispatcher because the LiveData value setter must run on the
        // main thread.
        withContext(dispatcherProvider.main) {
            handleInternetConnection(serviceException)

            // Null results are not posted, so on failure observers keep the previously shown
            // summary, intensity and mileage.
            weeklySummary?.let { summary ->
                mutableWeeklySummary.value = summary
            }

            //Update the UI with the user's intensity summary
            intensity?.let { userIntensity ->
                mutableIntensity.value = userIntensity
            }

            weeklyMileage?.let { mileage ->
                mutableWeeklyMileage.value = mileage
            }
        }

    }

    /**
     * daysDifferent is applied to the stored summary week, not to today; e.g. calling with -7
     * twice after fetchDashboard shows the week two weeks back.
     */
    fun fetchWeeklySummary(favoriteGoalId: String?, daysDifferent: Int) {
        //this reset the snack bar's visibility to false
        mutableNoInternetConnection.value = false

        viewModelScope.launch {
            getWeeklySummaryFromServer(favoriteGoalId, daysDifferent)
        }
    }

    private suspend fun getWeeklySummaryFromServer(favoriteGoalId: String?, daysDifferent: Int) {
        var weeklySummary: WeeklySummary? = null
        var weeklyMileage: WeeklyMileage? = null
        var serviceException: ActivityTypeException? = null

        withContext(dispatcherProvider.io) {

            // This is the field itself, not a copy, so buildStartDate moves summaryStartDate and
            // the shift persists for the next call.
            val startDateCal = summaryStartDate
            val startDate = buildStartDate(startDateCal, daysDifferent)

            // A separate copy is used so that adding seven days for the end does not also move the
            // stored week.
            val startCal = Calendar.getInstance()
            startCal.time = startDate

            val endCal = Calendar.getInstance()
            endCal.time = startDate
            // Example: a stored Sunday start with daysDifferent 7 gives the next Sunday as start
            // and the Sunday after that as end.
            endCal.add(Calendar.DAY_OF_MONTH, 7)

            try {
                weeklySummary = updateWeeklySummary(favoriteGoalId, endCal, startCal)

                weeklySummary?.let { summary ->
                    weeklyMileage = WeeklyMileage(
                        weeklyGoal = summary.weeklyGoal,
                        stats = summary.stats,
                        goalType = summary.goalType,
                        goalActivityType = summary.goalActivityType,
                        weekStart = summary.weekStart,
                        isCurrentWeek = summary.isCurrentWeek,
                        goalProgressValue = summary.goalProgressValue
                    )
                }
            } catch (e: ActivityTypeException) {
                serviceException = e
            }

        }

        // Results are posted before the connection flag here, the reverse of
        // getDashboardFromServer's order.
        withContext(dispatcherProvider.main) {
            weeklySummary?.let { summary ->
                mutableWeeklySummary.value = summary
            }

            weeklyMileage?.let { mileage ->
                mutableWeeklyMileage.value = mileage
            }

            handleInternetConnection(serviceException)
        }

    }

    /**
     * Pages only the intensity module; its week offset accumulates in intensityStartDate
     * independently of the summary's week.
     */
    fun fetchIntensity(daysDifferent: Int) {
        //this reset the snack bar's visibility to false
        mutableNoInternetConnection.value = false
        viewModelScope.launch {
            fetchUserStats(daysDifferent)
        }
    }

    /**
     * Makes its own stats request for the intensity week instead of reusing a weekly summary.
     */
    private suspend fun fetchUserStats(daysDifferent: Int) {
        var exception: ActivityTypeException? = null
        var userStats: UserStats? = null

        withContext(dispatcherProvider.io) {
                // This call and the date setup below sit outside the try, so exceptions from them
                // are not turned into the connection flag.
                val user = getDefaultUser()

                val startDateCal = intensityStartDate
                // Mutates intensityStartDate in place; the return value is not needed because the
                // field now holds the new week start.
                buildStartDate(startDateCal, daysDifferent)

                // The stats range runs from the start of the week to 7 days later
                val intenistyStartCal = Calendar.getInstance()
                intenistyStartCal.time = startDateCal.time

                val intenistyStart = LocalDate(
                    intenistyStartCal[Calendar.YEAR],
                    intenistyStartCal[Calendar.MONTH],
                    intenistyStartCal[Calendar.DAY_OF_MONTH]
                )

                // The end date is seven calendar days after the start date, matching the range
                // used by updateWeeklySummary.
                intenistyStartCal.add(Calendar.DATE, 7)

                val intenistyEnd = LocalDate(
                    intenistyStartCal[Calendar.YEAR],
                    intenistyStartCal[Calendar.MONTH],
                    intenistyStartCal[Calendar.DAY_OF_MONTH]
                )

                try {
                    // With no current user no request is made and no exception is set, so an
                    // Intensity with null stats is still posted below.
                    if (user != null) {
                        userStats = userStatsManager.fetchUserStats(
                            UserStatsRef.getBuilder().apply {
                                // The casts assume the user is a UserImpl whose ref is a
                                // LinkEntityRef; a ClassCastException would not be caught here.
                                setParam("id", ((user as UserImpl).ref as LinkEntityRef).id)
                                setParam(
                                    "aggregate_by_period",
                                    UserStatsRef.AggregatePeriod.DAY.toString()
                                )
                                setParam("include_summary_stats", true.toString())
                                setParam(
                                    "start_date",
                                    intenistyStart.toString()
                                )
                                setParam(
                                    "end_date",
                                    intenistyEnd.toString()
                                )
                            }.build()
                        )
                    }
                } catch (e: ActivityTypeException) {
                    exception = e
                }
            }

        withContext(dispatcherProvider.main) {
            handleInternetConnection(exception)

            // The Intensity is posted only when no ActivityTypeException occurred; startWeek is
            // read from the field after the io block has shifted it.
            if (exception == null) {
                mutableIntensity.value = Intensity(
                    intensityStats = userStats,
                    startWeek = intensityStartDate.time,
                    isPremium = premiumManager.isPremiumFeatureEnabled
                )
            }
        }

    }

    @VisibleForTesting
    internal fun handleInternetConnection(error: ActivityTypeException?) {
        // A null error has a null code and falls into else, which clears the flag.
        when (error?.code) {
            ActivityTypeException.ErrorCode.NOT_CONNECTED -> {
                mutableNoInternetConnection.value = true //this will trigger the snack bar to display
            }

            ActivityTypeException.ErrorCode.TRANSIT_ERROR -> {
                mutableNoInternetConnection.value = true
            }

            else -> {
                mutableNoInternetConnection.value = false
            }
        }
    }

    /**
     * Decides between a view event and a generic event: the request is tracked as a view whenever
     * isEvent is false or no category was chosen. Example: NEXT_WEEK from the INTENSITY module
     * becomes a generic INTENSITY event with action "next_week" and label "has_data" once an
     * intensity has been posted.
     */
    fun trackAnalyticsEvent(dashboardAction: AnalyticsAction) {
        var category: AnalyticsManager.EventCategory? = null
        var analyticsLabel: String? = null
        // Defaults to the action's own name and is replaced only for the week-paging actions of
        // known modules.
        var actionAP = dashboardAction.action
        var isEvent = false
        when (dashboardAction) {
            AnalyticsAction.NEXT_WEEK, AnalyticsAction.PREVIOUS_WEEK -> {
                val weekAction =
                    if (dashboardAction == AnalyticsAction.NEXT_WEEK) "next_week" else "previous_week"
                when (dashboardAction.dashboardModuleType) {

                    AnalyticsModuleTypes.INTENSITY -> {
                        category = AnalyticsManager.EventCategory.INTENSITY
                        analyticsLabel = buildIntensityAnalyticsLabel()
                        actionAP = weekAction
                        isEvent = true
                    }

                    AnalyticsModuleTypes.WEEKLY_SUMMARY -> {
                        category = AnalyticsManager.EventCategory.WEEKLY_SUMMARY
                        analyticsLabel = buildWeeklySummaryAnalyticsLabel()
                        actionAP = weekAction
                        isEvent = true
                    }

                    else -> {
                        // An unknown module leaves category null, so despite isEvent being true
                        // the request still ends up as trackView with the action's own name.
                        MmfLogger.debug(
                            DashboardTabViewModel::class.java,
                            " Exhausted When statement " + dashboardAction.toString()
                        )
                        isEvent = true
                    }
                }
            }

            AnalyticsAction.CALIBRATE_HEART_RATE_ZONES -> {
                category = AnalyticsManager.EventCategory.INTENSITY
                analyticsLabel = buildIntensityAnalyticsLabel()
                isEvent = true
            }

            // Sends a separate MVP upsell event and then a generic event with a null label, since
            // analyticsLabel is not set in this branch.
            AnalyticsAction.UPSELL -> {
                category = AnalyticsManager.EventCategory.ATLAS_INTENSITY_NO_MVP
                analyticsManager.trackMvpUpsellEvent(
                    "upsell_tapped",
                    "intensity_module"
                )
                isEvent = true
            }

            AnalyticsAction.SET_GOALS -> {
                category = AnalyticsManager.EventCategory.WEEKLY_SUMMARY
                analyticsLabel = buildWeeklySummaryAnalyticsLabel()
                isEvent = true
            }

            // Returns early, so neither trackView nor the generic event below is sent for this
            // action.
            AnalyticsAction.MANAGE_GOALS -> {
                sendManageGoalsTappedAnalytics()
                return
            }

            AnalyticsAction.WEEKLY_MILEAGE_VIEW, AnalyticsAction.WEEKLY_SUMMARY_VIEW, AnalyticsAction.INTENSITY_NO_MVP -> {
                isEvent = false
            }
        }

        if (!isEvent || category == null) {
            analyticsManager.trackView(actionAP)
        } else {
            analyticsManager.trackGenericEvent(category, actionAP, analyticsLabel)
        }
    }

    /**
     * Reads the last posted summary; with none posted the label is an empty string. Example: no
     * goal and weeklyWorkouts "0" gives "no_goal no_wko_data"; a goal of a type other than the
     * three listed gives an empty string.
     */
    private fun buildWeeklySummaryAnalyticsLabel(): String {
        val builder = StringBuilder()
        val weeklySummary = mutableWeeklySummary.value ?: return builder.toString()
        if (weeklySummary.weeklyGoal == null) {
            builder.append("no_goal").append(" ")
            if ("0" == weeklySummary.weeklyWorkouts) {
                builder.append("no_wko_data")
            } else {
                builder.append("has_wko_data")
            }
        } else {
            when (weeklySummary.goalType) {
                GoalType.DISTANCE -> {
                    builder.append("goal_distance")
                }

                GoalType.DURATION -> {
                    builder.append("goal_dDuration")
                }

                GoalType.WORKOUTS -> {
                    builder.append("goal_number_of_wkos")
                }

                else -> {}
            }
        }
        return builder.toString()
    }

    /**
     * Reflects only whether any intensity has ever been posted, not whether it contains stats.
     */
    private fun buildIntensityAnalyticsLabel(): String {
        if (mutableIntensity.value == null) {
            return "empty"
        }
        return "has_data"
    }

    /**
     * Moves the calendar by the given number of days and then back to the first day of that week
     *
     * @param calendar The calendar to move
     * @param daysDifferent The number of days to move the calendar by
     * @return the first day of the resulting week
     */
    private fun buildStartDate(calendar: Calendar, daysDifferent: Int = 0): Date {
        // The calendar argument itself is mutated, which is how callers keep the paged week; e.g.
        // a Wednesday with daysDifferent -7 moves to the previous Wednesday, then to the first day
        // of that week, keeping the time of day.
        calendar.add(Calendar.DATE, daysDifferent)
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        return calendar.time
    }

    /**
     * Update the weekly summary by pulling stats and the favorite goal that should be used
     *
     * @param favoriteGoalId The favorite goal id, null if there isn't one
     * @param weekEnd The end of the week to get stats for
     * @param weekStart The start of the week to get stats for
     * @return the weekly summary for the given week
     */
    @VisibleForTesting
    internal fun updateWeeklySummary(
        favoriteGoalId: String?,
        weekEnd: Calendar,
        weekStart: Calendar
    ): WeeklySummary {
        // Makes blocking manager calls, so callers run it on the io dispatcher.
        val user = getDefaultUser()

        // Retrieve list of goals as per the user and get the appropriate one based on the favorite goal ID
        val goalList =
            if (user != null) {
                val goalListRef = UserGoalListRef.Builder().apply {
                    setParam("user", ((user as UserImpl).ref as LinkEntityRef).id)
                    // The goal query is filtered by the current time rather than the shown week,
                    // so every paged week chooses from the same set of goals.
                    setParam("end_datetime_after", ISO8601Utils.format(Date()))
                }.build()
                userGoalManager.fetchUserGoalList(goalListRef) as UserGoalList
            } else {
                // Without a user the goal list is empty, so the summary has no goal.
                UserGoalList()
            }

        val currentDate = Calendar.getInstance().time
        // Both comparisons are strict, so the week counts as current only when now lies strictly
        // between its start and end instants.
        val isCurrentWeek =
            weekStart.time.compareTo(currentDate) < 0 && weekEnd.time.compareTo(currentDate) > 0
        //if the goal list isn't empty
        var goal: UserGoal?
        val progress: UserGoalProgress?
        if (!goalList.isEmpty()) {
            // Get the goal that matches the goal ID if one exists
            goal = goalList.getAll().firstOrNull { goal ->
                (goal as UserGoalImpl).ref.id == favoriteGoalId &&
                    goal.startDate.compareTo(weekEnd.time) <= 0
            }

            // When the favorite goal is missing or starts after the week ends, the first goal in
            // list order starting by the week end is used instead.
            if (goal == null) {
                // No favorite goal found for the week, fall back to the first goal that starts by the end of the week
                goal = goalList.getAll().firstOrNull { goal ->
                    (goal as UserGoalImpl).startDate.compareTo(weekEnd.time) <= 0
                }
            }
            // Progress is requested for the chosen goal entries that overlap the week's start
            // instant.
            progress = if (goal != null) {
                val progressListRef = UserGoalProgressListRef.Builder().apply {
                    setGoalId((goal as UserGoalImpl).ref.id)
                    setParam("datetime_overlaps", ISO8601Utils.format(weekStart.time))
                }.build()

                val progressList = goalProgressManager.fetchUserGoalProgressList(progressListRef)
                //only the first progress entry is used, if there is none the weeklySummary is still shown
                if (!progressList.isEmpty()) progressList[0] else null
            } else {
                null
            }
        } else {
            //no goals
            goal = null
            progress = null
        }

        //fetch stats
        // Without a default user no request is made and the summary has no stats, as the intensity
        // has none then.
        val stats = if (user == null) null else userStatsManager.fetchUserStats(
            UserStatsRef.getBuilder().apply {
                setParam("id", ((user as UserImpl?)?.ref as LinkEntityRef).id)
                setParam("aggregate_by_period", UserStatsRef.AggregatePeriod.DAY.toString())
                setParam("include_summary_stats", true.toString())
                setParam("start_date", LocalDate(weekStart[Calendar.YEAR], weekStart[Calendar.MONTH], weekStart[Calendar.DATE]).toString())
                setParam("end_date", LocalDate(weekEnd[Calendar.YEAR], weekEnd[Calendar.MONTH], weekEnd[Calendar.DATE]).toString())
            }.build()
        )

        val weeklySummary =
            WeeklySummary(
                weeklyGoal = goal,
                stats = stats,
                isCurrentWeek = isCurrentWeek
            )

        // weekStart is set after construction, so every summary carries the instant the caller
        // passed as its start.
        weeklySummary.weekStart = weekStart.time

        // The goal-derived fields are filled only when a goal was chosen; without one they keep
        // WeeklySummary's own defaults. The week count is taken relative to the week's end.
        goal?.let {
            weeklySummary.percentComplete = GoalModelHelper.getPercentComplete(it, progress).toInt()
            weeklySummary.weekCount = GoalModelHelper.getWeekCount(it, weekEnd.time) //get the week count relative to the endDate of the given week
            weeklySummary.goalType = GoalModelHelper.getGoalType(it)
            weeklySummary.goalActivityType = GoalModelHelper.getGoalActivityType(it)
            weeklySummary.goalProgressValue = GoalModelHelper.getGoalProgressValue(it, progress)
        }


        return weeklySummary
    }

    /**
     * Reads the manager's current user on each call, so a user change between requests is picked
     * up.
     */
    private fun getDefaultUser() = userManager.currentUser

    /**
     * Uses the attribute-map overload of trackGenericEvent rather than a category, with fixed
     * screen and tap-area values.
     */
    private fun sendManageGoalsTappedAnalytics() {
        val eventAttributes = HashMap<String, String?>()
        eventAttributes["screen_name"] = "training_dashboard"
        eventAttributes["tap_area"] = "manage_goals"

        analyticsManager.trackGenericEvent(
            "screen_tapped",
            eventAttributes
        )
    }
}
