/*
 * Shows the details of one weekly goal. State is read from saved state or fragment arguments into
 * goal, goalProgress and goalRef. A started goal with progress renders at once, a goal that has
 * not started renders placeholder stats, and a missing goal or missing progress is fetched first.
 * MyGoalFetchCallback stores the goal and passes on to fetchProgress or populateUpcoming;
 * MyProgressFetchCallBack stores the progress and calls populateGoal. The options menu marks the
 * goal as favourite or ends it, and a successful end closes the fragment.
 */
package com.velvadex.android.activity.goals

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.components.showUaSnackBar
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.goals.model.GoalModelHelper
import com.velvadex.android.activity.goals.model.GoalStat
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.databinding.FragmentGoalDetailsBinding
import com.velvadex.android.databinding.GoalStatItemBinding
import com.velvadex.android.ui.ProgressBarAnimation
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.datapoint.DataFieldImpl
import com.ua.zenvenix.internal.usergoal.UserGoal
import com.google.gson.internal.bind.util.ISO8601Utils
import com.ua.zenvenix.internal.usergoal.UserGoalBuilderImpl
import com.ua.zenvenix.internal.usergoal.UserGoalRef
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressImpl
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListRef
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Objects
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.DeleteCallback
import unnamed.RecurringPlanCallback
import unnamed.TosFetchCallback
import unnamed.UserGoalManager
import unnamed.UserGoalProgressManager
import unnamed.UserGoalState

@AndroidEntryPoint
class GoalDetailFragment : BaseFragment() {

    @Inject lateinit var goalHelper: GoalHelper
    @Inject lateinit var goalManager: UserGoalManager
    @Inject lateinit var goalProgressManager: UserGoalProgressManager
    @Inject lateinit var distanceFormat: DistanceFormat
    @Inject lateinit var durationFormat: DurationFormat
    @Inject lateinit var exceptionHandler: UaExceptionHandler

    /**
     * Read only when goal is null, to fetch the goal through goalManager.
     */
    private var goalRef: UserGoalRef? = null
    private var goal: UserGoal? = null
    /**
     * Comes from the arguments or from MyProgressFetchCallBack; populateGoal and setupGoalHeader
     * need it non-null.
     */
    private var goalProgress: UserGoalProgress? = null

    /**
     * Assigned in onCreateViewSafe; the fetch callbacks and onViewCreatedSafe read it, so they
     * must run after the view exists.
     */
    private lateinit var binding: FragmentGoalDetailsBinding

    override fun inject() {
        fragmentComponent.injectGoalDetailFragment(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        // On first creation only the arguments count. On recreation each key falls back to its
        // argument on its own, so a saved goal can pair with progress taken from the arguments.
        if (savedInstanceState == null) {
            goal = arguments?.getParcelable(GOAL_KEY)
            goalProgress = arguments?.getParcelable(GOAL_PROGRESS_KEY)
            goalRef = arguments?.getParcelable(GOAL_REF_KEY)
        } else {
            goal = savedInstanceState.getParcelable<UserGoal>(GOAL_KEY) ?: arguments?.getParcelable<UserGoal>(GOAL_KEY)
            goalProgress = savedInstanceState.getParcelable<UserGoalProgress>(GOAL_PROGRESS_KEY)
                    ?: arguments?.getParcelable<UserGoalProgress>(GOAL_PROGRESS_KEY)
            goalRef = savedInstanceState.getParcelable<UserGoalRef>(GOAL_REF_KEY) ?: arguments?.getParcelable<UserGoalRef>(GOAL_REF_KEY)
        }
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        // There are three paths: a loaded started goal, a loaded upcoming goal, or a fetch by
        // reference. If goal and goalRef are both null, nothing is called and the layout keeps its
        // default visibility.
        goal?.let {
            // The started check reads the goal field, which is the same object as it here.
            if(GoalModelHelper.isStarted(goal)){
                if (goalProgress != null) {
                    populateGoal()
                } else {
                    fetchProgress()
                }
            } else {
                populateUpcoming()
            }
        } ?: run {
            if (goalRef != null) {
                binding.loading.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
                goalManager.fetch(goalRef, MyGoalFetchCallback())
            }
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(R.string.weekly_goal)
        binding = FragmentGoalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the content behind the loading view until MyProgressFetchCallBack calls populateGoal.
     */
    private fun fetchProgress() {
        binding.loading.visibility = View.VISIBLE
        binding.content.visibility = View.GONE

        val refBuilder = UserGoalProgressListRef.Builder().apply {
                setGoalId(goal?.ref?.id)
                // Limits the list to progress periods of this goal that began before now, sent as
                // an ISO 8601 string built by Gson's ISO8601Utils.
                setParam("start_datetime_before", ISO8601Utils.format(Date()))
        }

        goalProgressManager.fetchList(refBuilder.build(), MyProgressFetchCallBack())
    }

    private fun populateGoal() {
        val goal = this.goal ?: return

        binding.loading.visibility = View.GONE
        binding.content.visibility = View.VISIBLE

        // The stats list is used by position: 0 distance, 1 duration, 2 calories, 3 workouts, 4
        // total weeks. A list with fewer than five entries throws IndexOutOfBoundsException below.
        val goalStats = goalHelper.getGoalStats(goal, goalProgress!!)
        val goalType = GoalModelHelper.goalToModel(goal).goalType
        val goalValue = GoalModelHelper.getMetricValue(goal)

        setupGoalHeader(goal, goalType, goalStats)
        setupGoalSubHeader(goalType, goalValue)
        setupProgressIndicator()

        populateStatItem(binding.distanceStat, goalStats[0])
        populateStatItem(binding.durationStat, goalStats[1])
        populateStatItem(binding.caloriesStat, goalStats[2])
        populateStatItem(binding.workoutsStat, goalStats[3])
        populateStatItem(binding.totalWeeksStat, goalStats[4])
    }

    private fun populateUpcoming() {
        val goal = this.goal ?: return
        binding.loading.visibility = View.GONE
        binding.content.visibility = View.VISIBLE

        val goalTitle = goalHelper.buildGoalDetailTitle(goal)
        binding.goalText.setHeader(goalTitle)

        val goalType = GoalModelHelper.goalToModel(goal).goalType
        val goalValue = GoalModelHelper.getMetricValue(goal)
        setupGoalSubHeader(goalType, goalValue)

        // The subtitle spans the start date plus seven days. Calendar rolls over month ends, so a
        // start on the 28th of a 30-day month gives the 5th of the next month.
        val startDate = goal.startDate
        val endCalendar = Calendar.getInstance()
        endCalendar.time = startDate
        endCalendar.add(Calendar.DAY_OF_MONTH, 7)
        val subtitle = getString(R.string.week_of,
                DateFormat.format(GoalHelper.monthDayFormat, goal.startDate),
                DateFormat.format(GoalHelper.monthDayFormat, endCalendar))
        binding.goalText.setSubtitle(subtitle)

        // An upcoming goal has no progress yet, so the header shows zero, the bar is empty and
        // four stat rows are hidden. Only the total-weeks row is reused, to show the start date.
        binding.goalProgressCard.workoutsNumberHeader.text = "0"
        binding.goalProgressCard.progress.progress = 0

        binding.distanceStat.root.visibility = View.GONE
        binding.durationStat.root.visibility = View.GONE
        binding.caloriesStat.root.visibility = View.GONE
        binding.workoutsStat.root.visibility = View.GONE

        binding.totalWeeksStat.goalStatLabel.text = getString(R.string.total_weeks)
        val totalWeeksText = getString(R.string.starts_date, DateUtils.formatDateTime(
                context, this.goal!!.startDate.time, DateUtils.FORMAT_ABBREV_MONTH))
        binding.totalWeeksStat.goalStatValue.text = totalWeeksText

    }

    private fun setupGoalHeader(userGoal: UserGoal, goalType: GoalType, stats: List<GoalStat>) {
        // The when covers every GoalType, and each type takes its matching stat: distance uses
        // index 0, duration 1 and workouts 3. No type takes the calories stat.
        val headerText = when (goalType) {
            GoalType.DISTANCE -> stats[0].value
            GoalType.DURATION -> stats[1].value
            GoalType.WORKOUTS -> stats[3].value
        }
        binding.goalProgressCard.workoutsNumberHeader.text = headerText
        // The dates come from the concrete UserGoalProgressImpl, so a progress object of another
        // class throws ClassCastException here.
        val subTitle = getString(R.string.week_of,
                DateFormat.format(GoalHelper.monthDayFormat, (goalProgress as UserGoalProgressImpl).startDate),
                DateFormat.format(GoalHelper.monthDayFormat, (goalProgress as UserGoalProgressImpl).endDate))

        val title = goalHelper.buildGoalDetailTitle(userGoal)
        binding.goalText.setHeader(title)
        binding.goalText.setSubtitle(subTitle)
    }

    private fun populateStatItem(itemBinding: GoalStatItemBinding, goalStat: GoalStat?) {
        // A null stat passes null text, which leaves the label and value empty.
        itemBinding.goalStatLabel.setText(goalStat?.label)
        itemBinding.goalStatValue.setText(goalStat?.value)
    }

    /**
     * The subheader shows the goal target, not the progress. Duration and workout targets are cut
     * to Int, so 90.7 becomes 90.
     */
    private fun setupGoalSubHeader(goalType: GoalType, goalValue: Double) {
        val goalSubheader = when (goalType) {
            GoalType.DISTANCE -> getString(
                    R.string.goal_distance_progress_complete,
                    distanceFormat.formatLongWithCompleteLabel(goalValue))
            GoalType.DURATION -> getString(
                    R.string.goal_duration_progress_complete,
                    durationFormat.formatHourMinute(goalValue.toInt(), false))
            GoalType.WORKOUTS -> getString(
                    R.string.goal_workouts_progress_complete, goalValue.toInt())
        }
        binding.goalProgressCard.workoutsNumberSubheader.text = goalSubheader
    }

    private fun setupProgressIndicator() {
        val progressMax = binding.goalProgressCard.progress.max
        // Cutting to Int keeps a 99.9 percent goal below 100, so the bar is still shown and
        // animated instead of the full indicator.
        val percentComplete = GoalModelHelper.getPercentComplete(goal, goalProgress).toInt()
        binding.goalProgressCard.progress.max = progressMax
        binding.goalProgressCard.progress.progress = percentComplete
        if (percentComplete >= 100) {
            binding.goalProgressCard.progress.visibility = View.GONE
            binding.goalProgressCard.progressFull.visibility = View.VISIBLE
        } else {
            binding.goalProgressCard.progress.visibility = View.VISIBLE
            binding.goalProgressCard.progressFull.visibility = View.GONE
            // Animate progress bar
            val progressAnim = ProgressBarAnimation(binding.goalProgressCard.progress, 0, percentComplete)
            progressAnim.duration = 500
            binding.goalProgressCard.progress.startAnimation(progressAnim)
        }
    }

    private fun promptEndGoal() {
        // One listener serves both buttons and branches on which. goalId stays null when the goal
        // has no data field id, and is sent to analytics as is.
        val buttonListener = DialogInterface.OnClickListener { di, which ->
            var goalId: String? = null
            (GoalModelHelper.getDataField(goal!!) as DataFieldImpl?)?.id?.let {goalId = it}
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val abandonedBuilder = UserGoalBuilderImpl(goal)
                    abandonedBuilder.setEndDate(Date())
                    abandonedBuilder.setState(UserGoalState.ABANDONED)
                    val abandoned = abandonedBuilder.build()
                    // A started goal is kept as a record, patched to ABANDONED with an end date of
                    // now. A goal that has not started is deleted. Both callbacks close the
                    // fragment on success.
                    if (GoalModelHelper.isStarted(goal)) {
                        goalManager.patch(abandoned, goal!!.ref, MyPatchGoalCallback())
                    } else {
                        goalManager.delete(goal!!.ref, MyDeleteGoalCallback())
                    }
                    // The confirm event is sent as soon as the request is issued, before its
                    // result is known.
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "goal_stop_confirm", goalId)
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "goal_stop_cancel", goalId)
                }
            }
        }

        // requireNonNull throws if the fragment has no host activity.
        val dialog = AlertDialog.Builder(Objects.requireNonNull(hostActivity), R.style.UaDialog)
                .setTitle(R.string.are_you_sure)
        val message = getString(R.string.end_goal_prompt_text)
        val alertDialog = dialog.setMessage(message)
                .setPositiveButton(R.string.yes, buttonListener).setNegativeButton(R.string.no, buttonListener).create()
        hostActivity!!.showDialogNowOrOnResume(alertDialog)
    }

    private fun showSnackbar() {
        val text = requireContext().getString(R.string.favourite_goal_message)
        binding.root.showUaSnackBar(text)
    }

    override fun getAnalyticsKey(): String = "goal_detail"

    override fun onCreateOptionsMenuSafe(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.goal_details_menu, menu)
        // The filled star shows when the stored favourite id equals this goal's id. If both are
        // null, Kotlin's == treats them as equal, so the star is filled.
        menu?.findItem(R.id.favorite_menu)?.let { favIcon ->
            val favoriteId = goalHelper.getFavoriteGoalId()
            val goalId = goal?.ref?.id

            if (favoriteId == goalId) {
                favIcon.icon = requireContext().getDrawable(R.drawable.ic_star_black)
            } else {
                favIcon.icon = requireContext().getDrawable(R.drawable.ic_star)
            }
        }
        val spannableNew = SpannableString(getString(R.string.end_goal))
        // The span covers the whole title, so the end-goal item is drawn entirely in actionRed.
        spannableNew.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.actionRed)), 0, spannableNew.length, 0)
        menu?.findItem(R.id.end_goal_menu)?.let {
            it.title = spannableNew
        }
        
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem?): Boolean {
        when (item?.itemId){
            R.id.favorite_menu -> {
                // The icon turns filled and the snackbar shows whatever the earlier state was. The
                // id is saved only when a goal is loaded.
                item?.setIcon(R.drawable.ic_star_black)
                showSnackbar()
                goal?.let { goal ->
                    val goalId = goal.ref.id
                    goalHelper.saveFavoriteGoalId(goalId)
                }
                return true
            }
            R.id.end_goal_menu -> {
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.GOAL, "goal_stop", null)
                promptEndGoal()
                return true
            }
        }
        // Items not handled above go to the base class.
        return super.onOptionsItemSelectedSafe(item)
    }

    inner class MyProgressFetchCallBack : TosFetchCallback<EntityList<UserGoalProgress>> {
        override fun onFetched(entity: EntityList<UserGoalProgress>?, error: ActivityTypeException?) {
            // Each callback returns early if the fragment is no longer added, since binding and
            // hostActivity are then unusable.
            if (!isAdded ) return

            if (error == null) {
                // Only the first progress entry of the fetched list is shown.
                goalProgress = entity?.get(0)
                populateGoal()
            } else {
                // A progress failure goes back to the goals list with fromDrawer arguments, while
                // a goal fetch failure uses fromDashboard.
                hostActivity!!.show(GoalsFragment::class.java, GoalsFragment.fromDrawer(), true)
                exceptionHandler.handleException("Failed to fetch progress", error)
            }
        }
    }

    inner class MyDeleteGoalCallback : DeleteCallback<UserGoalRef> {
        override fun onDeleted(entity: UserGoalRef?, error: ActivityTypeException?) {
            if (!isAdded ) return

            if (error == null) {
                finish()
            } else {
                exceptionHandler.handleException(GoalDetailFragment::class.java,
                        "Failed to discard goal.", error)
            }
        }
    }

    /**
     * The patch result comes through RecurringPlanCallback's onCreated, with the same success and
     * error handling as the delete callback.
     */
    inner class MyPatchGoalCallback : RecurringPlanCallback<UserGoal> {
        override fun onCreated(entity: UserGoal?, error: ActivityTypeException?) {
            if (!isAdded ) return

            if (error == null) {
                finish()
            } else {
                exceptionHandler.handleException(GoalDetailFragment::class.java,
                        "Failed to discard goal.", error)
            }
        }
    }

    inner class MyGoalFetchCallback : TosFetchCallback<UserGoal> {
        override fun onFetched(entity: UserGoal?, error: ActivityTypeException?) {
            if (!isAdded ) return

            if (error == null) {
                // After the goal arrives it follows the same started check as onViewCreatedSafe,
                // so a started goal needs a second request for its progress.
                goal = entity
                val started = GoalModelHelper.isStarted(goal)
                if (started) {
                    fetchProgress()
                } else populateUpcoming()
            } else{
                hostActivity!!.show(GoalsFragment::class.java, GoalsFragment.fromDashboard(), true)
                exceptionHandler.handleException("Failed to fetch goal", error)
            }
        }
    }

    companion object {
        /**
         * These keys are shared by createArgs and onCreateSafe, so both must use the same strings.
         */
        private const val GOAL_REF_KEY = "goal_ref"
        private const val GOAL_KEY = "goal"
        private const val GOAL_PROGRESS_KEY = "goal_progress"
        /**
         * With a started goal and non-null progress, the screen renders without any request. Null
         * progress makes it fetch the progress list.
         */
        fun createArgs(goal: UserGoal?, goalProgress: UserGoalProgress?): Bundle {
            val args = Bundle()
            args.putParcelable(GOAL_KEY, goal)
            args.putParcelable(GOAL_PROGRESS_KEY, goalProgress)
            return args
        }

        @JvmStatic
        fun createArgs(goalRef: UserGoalRef?): Bundle {
            val args = Bundle()
            args.putParcelable(GOAL_REF_KEY, goalRef)
            return args
        }
    }
}
