/*
 * Shows the user's training plan in a dashboard tab: a RecyclerView backed by the injected
 * TrainingPlanInProgressAdapter holds a header, a week-or-month calendar, the session list for the
 * selected day and a routines carousel. Data moves in a loop: the inner listener classes change
 * view model state such as selectedDate and isCalExpanded and call fetchCal or the patch methods.
 * The LiveData observers registered in onCreateSafe then push the results back into the adapter's
 * view holders. Navigation goes through hostActivity.show with request codes that
 * onActivityResultSafe reads later to reload the week or mark a session completed. Several casts
 * assume the parent is a DashboardFragment.
 */
package com.velvadex.android.activity.dashboard.tab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel
import com.velvadex.android.activity.dialog.TrainingPlanEditWorkoutDialogFragment
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper
import com.velvadex.android.activity.trainingplan.calendar.LocalDateUtil
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment
import com.velvadex.android.activity.trainingplan.calendar.view.DayView
import com.velvadex.android.activity.trainingplan.calendar.view.WeekView
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanSessionSkipDialogFragment
import com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanFragment
import com.velvadex.android.activity.trainingplan.edit.SelectEditTrainingPlanFragment
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateCreateFragment
import com.velvadex.android.activity.trainingplan.inprogress.TrainingPlanInProgressAdapter
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.gymworkouts.entrypoints.CollectionId
import com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.trainingplan.AbstractTrainingPlanCalendarBase
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek
import com.velvadex.android.trainingplan.TrainingPlanCalendarYearMonth
import com.velvadex.android.trainingplan.TrainingPlanSettings
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef
import dagger.hilt.android.AndroidEntryPoint
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import unnamed.ActivityTypeManager
import unnamed.DaySelectedListener
import unnamed.EntryPointsPagerListener
import unnamed.PlanType
import unnamed.GymWorkoutsLauncher
import unnamed.SdkInitializer
import unnamed.SessionListItemSelectedListener
import unnamed.SessionSkipListener
import unnamed.SessionStatus
import unnamed.TrainingPlanBottomSheetDialogListener
import unnamed.WorkoutUnPairDialogListener

@AndroidEntryPoint
class TrainingTabFragment : Hilt_TrainingTabFragment() {

    @Inject
    lateinit var distanceFormat: DistanceFormat
    @Inject
    lateinit var durationFormat: DurationFormat
    @Inject
    lateinit var activityTypeManager: ActivityTypeManager
    @Inject
    lateinit var localDateUtil: LocalDateUtil
    /**
     * The one adapter that every observer and listener writes into. Its calendar and header
     * holders can be null until the RecyclerView has bound them, which is why the observers check
     * them before use.
     */
    @Inject
    lateinit var tpAdapter: TrainingPlanInProgressAdapter
    @Inject
    internal lateinit var imageCache: ImageCache
    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject
    lateinit var trainingPlanAnalyticHelper: TrainingPlanAnalyticHelper
    @Inject
    lateinit var workoutRoutinesAnalytics: WorkoutRoutinesAnalytics

    /**
     * Scoped to this fragment, so selectedDate, isCalExpanded and the loaded calendars outlive a
     * recreated view and are shared by every listener below.
     */
    private val viewModel: TrainingPlanTabViewModel by viewModels()
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set from TrainingPlanSettings inside the onAttachSafe coroutine. Until that runs it is
     * false, so any week or month built earlier does not start on Sunday.
     */
    private var startsOnSunday = false
    /**
     * Created once per fragment and reused each time the week observer rebuilds the calendar
     * holder, so the holder always receives the same listener objects.
     */
    private val nextClickListener = MyNextMonthClickListener()
    private val previousClickListener = MyPrevMonthClickListener()
    private val dayClickListener = MyDaySelectedListener()
    private val expandClickListener = MyExpandCalendarClickListener()
    private val sessionClickListener = MySessionListItemSelectedListener()

    /**
     * Typed Nothing?, so null is the only value this override can return.
     */
    override fun getAnalyticsKey(): Nothing? = null

    /**
     * Asks for the plan offering only when a dynamic plan exists, is not stopped and carries an
     * offeringId. The answer arrives through the trainingPlanOffering observer. A recurring plan
     * alone never triggers this fetch.
     */
    private fun fetchPlanOffering() {
        val planFromRepository = viewModel.getDynamicPlanFromRepository()
        if (planFromRepository != null && !planFromRepository.stopped) {
            val offeringId = planFromRepository.offeringId
            if (offeringId != null) {
                viewModel.fetchOfferingWithId(offeringId)
            }
        }
    }

    private fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Registers every observer with the fragment itself as owner, so they stay active from
     * onCreate until onDestroy rather than following the view. It is called once, from
     * onCreateSafe. A second call would add a second set of observers, because each call creates
     * new lambdas.
     */
    private fun observerLiveDataObjects() {
        // Week mode: rebuilds the calendar strip and shows the sessions of the selected day.
        // Nothing happens while the calendar holder is still unbound or the week is null.
        viewModel.calendarWeek.observe(this) { week ->
            val tpCalendarViewHolder = tpAdapter.tpCalendarViewHolder
            if (tpCalendarViewHolder != null && week != null) {
                MmfLogger.debug(
                    TrainingTabFragment::class.java,
                    "TrainingPlanTabViewModel CalendarWeek onChange"
                )
                hideProgress()
                tpCalendarViewHolder.updateCalHeaderWithWeek(viewModel.calendarWeek.value)
                tpCalendarViewHolder.setupCalendar(
                    false,
                    viewModel.calendarWeek.value as AbstractTrainingPlanCalendarBase?,
                    dayClickListener,
                    viewModel.selectedDate
                )
                // The arrow and header listeners are reattached on every week update, so a freshly
                // bound holder always gets them. The month observer does not set them.
                tpCalendarViewHolder.setPreviousMonthOnClickListener(previousClickListener)
                tpCalendarViewHolder.setNextMonthOnClickListener(nextClickListener)
                tpCalendarViewHolder.setCalendarMonthContainerOnClickListener(expandClickListener)
                // getDayFromWeek picks the day matching selectedDate out of the new week. A new
                // bottom-sheet listener is made on each update, while the session listener is the
                // shared instance.
                showSessionPlansForDay(
                    viewModel.getDayFromWeek(week, viewModel.selectedDate),
                    MyTrainingPlanBottomSheetDialogListener(),
                    sessionClickListener
                )
            }
        }
        // Month mode: updates the header with the month's yearMonth, marks selectedDate in the
        // grid and lists sessions for whatever week calendarWeek currently holds. Unlike the week
        // observer, it hides the progress bar before the null checks, so the bar hides even when
        // the holder is unbound.
        viewModel.calendarMonth.observe(this) { month ->
            MmfLogger.debug(
                TrainingTabFragment::class.java,
                "TrainingPlanTabViewModel CalendarMonth onChange"
            )
            val tpCalendarViewHolder = tpAdapter.tpCalendarViewHolder
            hideProgress()
            if (tpCalendarViewHolder != null && month != null) {
                tpAdapter.tpSessionViewHolder.setSelectedDate(viewModel.selectedDate)
                tpAdapter.tpSessionViewHolder.showSessionPlanForWeek(
                    viewModel.calendarWeek.value,
                    sessionClickListener
                )
                tpCalendarViewHolder.updateCalHeader(viewModel.calendarMonth.value?.yearMonth)
                tpCalendarViewHolder.updateCalendarWithCalendar(
                    month,
                    viewModel.selectedDate
                )
                tpCalendarViewHolder.setupCalendar(
                    false,
                    month,
                    dayClickListener,
                    viewModel.selectedDate
                )
            }
        }
        viewModel.brandRoutines.observe(this) { brandRoutines ->
            MmfLogger.debug(
                TrainingTabFragment::class.java,
                "TrainingPlanTabViewModel BrandRoutines onChange"
            )
            // An empty routine list leaves the progress bar as it is and keeps the routines the
            // adapter already shows.
            if (brandRoutines.isNotEmpty()) {
                hideProgress()
                tpAdapter.setBrandRoutines(brandRoutines, viewModel.routinesTheme)
            }
        }
        viewModel.fragmentBundle.observe(this) { request ->
            // a non-zero request code opens the screen for a result
            if (request.requestCode != 0) {
                // This fragment is passed with the code, as in the other for-result calls in this
                // class that onActivityResultSafe answers.
                hostActivity?.show(
                    request.fragmentClass,
                    request.bundle,
                    this,
                    request.requestCode
                )
            } else {
                hostActivity?.show(request.fragmentClass, request.bundle, true)
            }
        }
        // Runs after plans load. It refreshes the title, then either opens the empty-state screen
        // or reveals the list and fetches the offering. The empty state needs four things: the
        // fragment is added, no plan of either kind exists, the dashboard is resumed, and MY_PLAN
        // is the selected tab. A load while another tab is selected therefore shows the list
        // instead.
        viewModel.trainingPlansRetrieved.observe(this) {
            viewModel.fetchPlanTitleFromDataBase()
            if (isAdded && shouldShowEmptyState() && isDashboardShown()) {
                // This cast throws ClassCastException if the fragment is hosted under any parent
                // other than DashboardFragment.
                val parentFragment: DashboardFragment = parentFragment as DashboardFragment
                val integer = parentFragment.tabSelected.value
                val tspIndex = DashboardTabType.MY_PLAN.index
                if (integer != null && integer == tspIndex) {
                    MmfLogger.debug(
                        TrainingTabFragment::class.java,
                        "TrainingPlansRetrieved no training plans showing empty state"
                    )
                    // Request code 234 goes with the parent DashboardFragment, not this fragment,
                    // as the receiver of the result. Returning keeps the list hidden and skips the
                    // offering fetch.
                    hostActivity?.show(
                        TrainingPlanEmptyStateCreateFragment::class.java, null, getParentFragment() as DashboardFragment,
                        234
                    )
                    return@observe
                }
            }
            recyclerView?.visibility = View.VISIBLE
            fetchPlanOffering()
        }
        // Ignored while the header holder is unbound.
        viewModel.trainingPlanTitle.observe(this) {
            val tpHeaderViewHolder = tpAdapter.tpHeaderViewHolder
            if (tpHeaderViewHolder != null) {
                MmfLogger.debug(
                    TrainingTabFragment::class.java,
                    "TrainingPlanTabViewModel TrainingPlanTitle onChange"
                )
                tpHeaderViewHolder.setHeaderTitle(it)
            }
        }
        // Covers plans that loaded while another tab was selected: switching to MY_PLAN later
        // opens the empty state. It runs the same check as above, and that check is false until
        // trainingPlansRetrieved holds a value.
        val parentFragment: DashboardFragment = parentFragment as DashboardFragment
        parentFragment.tabSelected.observe(this) {
                if (isAdded && shouldShowEmptyState() && isDashboardShown()) {
                    MmfLogger.debug(
                        TrainingTabFragment::class.java,
                        "TrainingTabSelected no training plans showing empty state"
                    )
                    val tspIndex = DashboardTabType.MY_PLAN.index
                    if (it != null && it == tspIndex) {
                        hostActivity?.show(
                            TrainingPlanEmptyStateCreateFragment::class.java,
                            null,
                            getParentFragment() as DashboardFragment,
                            234
                        )
                    }
                }
            }

        // On a true error, checkNetworkConnected acts as a probe. If it returns normally, a
        // generic error toast appears. If it throws any Exception, the no-internet toast appears
        // instead. A false value shows nothing.
        viewModel.error.observe(this) {

               if(it) {
                   try {
                       SdkInitializer.checkNetworkConnected(context)
                       Toast.makeText(appContext, R.string.mmdkErrorOther, Toast.LENGTH_SHORT).show()
                   } catch (e: Exception){
                       Toast.makeText(appContext, R.string.noInternet, Toast.LENGTH_SHORT).show()
                   }
               }
            }
        // Shows and loads the sponsor image only when the offering does not hide it. The loading
        // drawable serves as both the placeholder and the error image. Nothing happens before the
        // calendar holder is bound.
        viewModel.trainingPlanOffering.observe(this) { planOffering ->
            if (planOffering != null && tpAdapter.tpCalendarViewHolder != null) {
                if (!planOffering.isSponsorAdHidden) {
                    val sponsorImageView =
                        tpAdapter.tpCalendarViewHolder.sponsorAd
                    sponsorImageView.visibility = View.VISIBLE
                    imageCache.loadImage(
                        sponsorImageView,
                        planOffering.sponsorAdImageUrl,
                        R.drawable.tp_img_loading,
                        R.drawable.tp_img_loading,
                        null
                    )
                }
            }
        }
    }


    /**
     * Installed on every resume because each handler below sets routineEntryPointAdapterListener
     * to null after launching the workouts screen. Taps reach these handlers only until the first
     * launch, and again after the next onResume.
     */
    private fun setupAdapterListeners() {
        tpAdapter.routineEntryPointAdapterListener =
            object : EntryPointsPagerListener {
                override fun onCarouselScrolled() {
                    workoutRoutinesAnalytics.trackSectionScrolled()
                }

                override fun onExploreAllClicked() {
                    workoutRoutinesAnalytics.trackExploreAllTapped()
                    // With no activity nothing launches, but the listener is still cleared below.
                    activity?.let { act ->
                        GymWorkoutsTabsActivity.start(
                            act,
                            GymWorkoutsLauncher.buildArgs(null, true)
                        )
                    }
                    tpAdapter.routineEntryPointAdapterListener = null
                }

                override fun onItemClicked(collectionId: CollectionId) {
                    workoutRoutinesAnalytics.trackCollectionTapped(collectionId.title)
                    // the feature name is the id's tail with the ':' separators removed
                    val firstColon = collectionId.id.indexOf(":", 6)
                    val featureName = collectionId.id
                        .substring(firstColon)
                        .replace(":", "")
                    activity?.let { act ->
                        GymWorkoutsTabsActivity.start(
                            act,
                            GymWorkoutsLauncher.buildArgs(featureName, true)
                        )
                    }
                    tpAdapter.routineEntryPointAdapterListener = null
                }
            }
    }

    /**
     * Called from onCreateViewSafe. Each new view gets a fresh LinearLayoutManager but reuses the
     * same injected adapter instance.
     */
    private fun setupInProgressAdapter() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = tpAdapter
        tpAdapter.setEditPlaClickListener(MyLaunchEditTpFragmentListener())
    }

    /**
     * The plans page opens over the dashboard only while the dashboard is the screen shown (resumed): a page that the
     * dashboard restores as it comes back, or as it leaves for another tab's screen, opens nothing over it.
     */
    private fun isDashboardShown(): Boolean = parentFragment?.isResumed == true

    /**
     * True only once the first plan load has posted a value and the repository holds neither a
     * dynamic plan nor any recurring plan. A stopped dynamic plan is still non-null, so it
     * prevents the empty state. Before the first load this is always false.
     */
    private fun shouldShowEmptyState(): Boolean {
        return viewModel.trainingPlansRetrieved.value != null
                && viewModel.getDynamicPlanFromRepository() == null
                && viewModel.getRecurringPlanFromRepository().size == 0
    }

    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * The session holder's setters return the holder, so the selected date, the bottom-sheet
     * listener and the day's sessions are applied in one chain.
     */
    private fun showSessionPlansForDay(
        day: TrainingPlanCalendarDay,
        bottomSheetDialogListener: TrainingPlanBottomSheetDialogListener,
        listener: SessionListItemSelectedListener
    ) {
        tpAdapter.tpSessionViewHolder
            .setSelectedDate(viewModel.selectedDate)
            .setBottomSheetDialogListener(bottomSheetDialogListener)
            .showSessionPlansForDay(
                day,
                listener
            )
    }

    /**
     * Uses the fragment's own fragmentManager and returns silently when the fragment is not added
     * or has no manager, so no dialog opens after leaving the screen. The chosen reason comes back
     * through MyDialogSkipListener.
     */
    private fun showSkippedFragment(session: TrainingPlanSession) {
        val fragmentManager = fragmentManager
        if (!isAdded || fragmentManager == null) {
            return
        }
        val trainingPlanSessionSkipDialogFragment =
            TrainingPlanSessionSkipDialogFragment(
                MyDialogSkipListener(session)
            )
        trainingPlanSessionSkipDialogFragment.show(
            fragmentManager,
            TrainingPlanSessionSkipDialogFragment::class.java.name
        )
    }

    /**
     * Opens another DashboardFragment on the WORKOUTS tab, carrying the session href, under
     * request code 55. onActivityResultSafe answers that code with sendWorkoutPairedEvent(false).
     */
    private fun showWorkoutsTabWitSessionHref(sessionHref: String) =
        hostActivity?.show(
            DashboardFragment::class.java,
            DashboardFragment.Companion.createArgs(
                DashboardTabType.WORKOUTS,
                sessionHref
            ),
            this,
            55
        )

    /**
     * There are two paths. For any code other than 44 and 55, an OK result reloads the week
     * containing today. For 44 and 55, the result code is ignored and the UPDATED_TRAINING_PLAN
     * extra decides. Example: code 55 with extra 17 sends the paired event with false and marks
     * session 17 COMPLETED. Null data or a missing extra gives 0, so nothing happens.
     */
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 44 &&
            requestCode != 55
        ) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.fetchCal(
                    TrainingPlanCalendarWeek(
                        GregorianCalendar(),
                        startsOnSunday
                    ), true
                )
            }
            return
        }
        val sessionId = data?.getLongExtra(
            "UPDATED_TRAINING_PLAN",
            0L
        ) ?: 0L
        if (sessionId > 0 ) {
            viewModel.sendWorkoutPairedEvent(requestCode == 44)
            viewModel.updateSessionStatus(SessionStatus.COMPLETED, sessionId)
        }
    }

    /**
     * launchWhenCreated suspends until the lifecycle is at least CREATED. It then reads the
     * week-start setting and loads the week containing today, replacing any data already shown.
     */
    override fun onAttachSafe(context: Context) {
        super.onAttachSafe(context)
        lifecycle.coroutineScope.launchWhenCreated {
            startsOnSunday = TrainingPlanSettings.getInstance(context).weekStartsOnSunday
            viewModel.fetchCal(
                TrainingPlanCalendarWeek(
                    GregorianCalendar(),
                    startsOnSunday
                ), true
            )
        }
    }

    /**
     * Runs after attach, so parentFragment is already set when the observers cast it to
     * DashboardFragment.
     */
    override fun onCreateSafe(savedInstanceState: Bundle?) {
        observerLiveDataObjects()
    }

    /**
     * The progress bar and list are kept in nullable fields, so calls such as hideProgress do
     * nothing while there is no view.
     */
    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_training_plan, container, false)
        progressBar = rootView.findViewById(R.id.progress_bar)
        recyclerView = rootView.findViewById(R.id.training_plan_recycler)
        setupInProgressAdapter()
        return rootView
    }

    /**
     * Plans are cleared only when the fragment itself is destroyed, not when just its view is.
     */
    override fun onDestroySafe() {
        super.onDestroySafe()
        viewModel.clearPlans()
    }

    /**
     * Each resume re-enables toolbar scrolling, hides the host's floating button and reinstalls
     * the carousel listener that a launch cleared.
     */
    override fun onResumeSafe() {
        hostActivity?.setToolbarScrollBehaviour(true)
        hostActivity?.fab?.hide()
        setupAdapterListeners()
    }

    /**
     * Remembers the last DayView and WeekView it was given, so an earlier selection can be cleared
     * when a different view is picked.
     */
    inner class MyDaySelectedListener : DaySelectedListener {
        private var dayView: DayView? = null
        private var weekView: WeekView? = null

        override fun onDayClicked() =
            analytics.trackGenericEvent(
            "training_plan_day_tapped"
            , AnalyticsManager.Companion.mapOf(
            "screen_name", "my_plan"
            )
        )

        /**
         * Clears the old DayView only when it differs from the tapped one, then stores day.date as
         * selectedDate and redraws that day's sessions with a new session listener. Brand routines
         * show only in week mode on a day whose sessions are null or empty. Month mode, or a day
         * with sessions, hides them.
         */
        override fun onDaySelected(day: TrainingPlanCalendarDay, selectedDay: DayView) {
            if (dayView != null && dayView != selectedDay) {
                dayView?.clear()
            }
            dayView = selectedDay
            viewModel.selectedDate = day.date
            tpAdapter.tpSessionViewHolder.setSelectedDate(viewModel.selectedDate)
            tpAdapter.tpSessionViewHolder.showSessionPlansForDay(
                day,
                MySessionListItemSelectedListener()
            )
            if (!viewModel.isCalExpanded && (day.sessions == null || day.sessions.isEmpty())) {
                tpAdapter.showBrandRoutines()
            } else {
                tpAdapter.hideBrandRoutines()
            }
        }

        /**
         * Only the expanded month view lists a whole week's sessions here. In week mode the tap
         * only updates the stored WeekView. The method ends by clearing the stored WeekView.
         */
        override fun onWeekSelected(week: TrainingPlanCalendarWeek, selectedWeek: WeekView) {
            if (weekView != null && weekView != selectedWeek) {
                weekView?.clear()
            }
            weekView = selectedWeek

            if(viewModel.isCalExpanded){
                tpAdapter.tpSessionViewHolder
                    .showSessionPlanForWeek(week, MySessionListItemSelectedListener())
            }

            weekView?.clear()
        }
    }

    /**
     * Shows the progress bar and patches the session with the chosen skip status. hideProgress is
     * called only from the calendar and routine observers.
     */
    inner class MyDialogSkipListener(private val session: TrainingPlanSession) :
        SessionSkipListener {
        override fun reasonSkipped(reason: SessionStatus) {
            showProgress()
            viewModel.patchSessionWithStatus(session, reason)
        }
    }

    /**
     * Toggles between month and week mode, hiding brand routines first. Going to month loads the
     * month of selectedDate. Going back loads the week of selectedDate and then shows brand
     * routines. The month field is written straight into Calendar.MONTH, which counts January as
     * 0, so selectedDate.month is taken to count the same way.
     */
    inner class MyExpandCalendarClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MmfLogger.debug(TrainingTabFragment::class.java, "MyExpandCalendarClickListener")
            viewModel.isCalExpanded = !viewModel.isCalExpanded
            tpAdapter.tpSessionViewHolder
                .setIsCalendarExpanded(viewModel.isCalExpanded)
            tpAdapter.hideBrandRoutines()
            if (viewModel.isCalExpanded) {
                val yearMonth =
                    TrainingPlanCalendarYearMonth(
                        viewModel.selectedDate.year,
                        viewModel.selectedDate.month
                    )
                viewModel.fetchCal(
                    TrainingPlanCalendarMonth(yearMonth, startsOnSunday),
                    false
                )
            } else {
                val cal = GregorianCalendar()
                cal[Calendar.YEAR] = viewModel.selectedDate.year
                cal[Calendar.MONTH] = viewModel.selectedDate.month
                cal[Calendar.DAY_OF_MONTH] = viewModel.selectedDate.dayOfMonth
                viewModel.fetchCal(
                    TrainingPlanCalendarWeek(
                        cal,
                        startsOnSunday
                    ), false
                )
                tpAdapter.showBrandRoutines()
            }
        }
    }

    /**
     * Any recurring plan opens the selection screen under code 3333, with the dynamic plan
     * (possibly null) and the recurring list. With no recurring plans, a dynamic plan opens its
     * editor under 2121. With neither, nothing opens. Both codes take the reload branch of
     * onActivityResultSafe.
     */
    inner class MyLaunchEditTpFragmentListener : View.OnClickListener {
        override fun onClick(v: View) {
            val rPlans = viewModel.getRecurringPlanFromRepository()
            val dynamicTp = viewModel.getDynamicPlanFromRepository()
            if (!isAdded) {
                return
            }
            if (rPlans.isNotEmpty()) {
                hostActivity?.show(
                    SelectEditTrainingPlanFragment::class.java,
                    SelectEditTrainingPlanFragment.createArgs(dynamicTp, rPlans),
                    this@TrainingTabFragment,
                    3333
                )
            } else if (dynamicTp != null) {
                hostActivity?.show(
                    EditDynamicPlanFragment::class.java,
                    EditDynamicPlanFragment.createArgs(dynamicTp),
                    this@TrainingTabFragment,
                    2121
                )
            }
        }
    }

    /**
     * In month mode, loads nextYearMonth and sets selectedDate to localDateUtil.getFirstDayOfMonth
     * of the current selection. In week mode, steps one week on, advances selectedDate by a week,
     * and shows brand routines unless the new week has a session today. Nothing is fetched while
     * the matching LiveData is null.
     */
    inner class MyNextMonthClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MmfLogger.debug(TrainingTabFragment::class.java, "MyNextMonthClickListener")
            showProgress()
            tpAdapter.hideBrandRoutines()
            if (viewModel.isCalExpanded) {
                val calendarMonth =
                    viewModel.calendarMonth.value
                if (calendarMonth != null) {
                    val nextYearMonth = calendarMonth.yearMonth?.nextYearMonth
                    if (nextYearMonth != null) {
                        viewModel.selectedDate =
                            localDateUtil.getFirstDayOfMonth(viewModel.selectedDate)
                        viewModel.fetchCal(
                            TrainingPlanCalendarMonth(
                                nextYearMonth,
                                startsOnSunday
                            ), false
                        )
                    }
                }
            } else  {
                val listTrainingPlanCalendarWeek = viewModel.calendarWeek.value
                if (listTrainingPlanCalendarWeek != null) {
                    // true steps forward. The previous listener passes false to go back.
                    val nextWeek = listTrainingPlanCalendarWeek.getNextWeek(true, startsOnSunday)
                    if (nextWeek != null) {
                        viewModel.selectedDate =
                            localDateUtil.getNextWeek(viewModel.selectedDate)
                        viewModel.fetchCal(nextWeek, false)
                        if(!nextWeek.hasSessionToday()){
                            tpAdapter.showBrandRoutines()
                        } else {
                            tpAdapter.hideBrandRoutines()
                        }
                    }
                }

            }
            analytics.trackGenericEvent(
                eventName = "training_plan_next_month_tapped"
                , customDimensions = AnalyticsManager.Companion.mapOf(
                    "screen_name", "my_plan"
            )
            )
        }
    }

    /**
     * Mirrors the next listener. Month mode loads prevYearMonth and sets selectedDate with
     * getLastDayOfMonth. Week mode steps back through getNextWeek(false, …) and moves selectedDate
     * with getPreviousWeek.
     */
    inner class MyPrevMonthClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MmfLogger.debug(TrainingTabFragment::class.java, "MyPrevMonthClickListener")
            showProgress()
            tpAdapter.hideBrandRoutines()
            if (viewModel.isCalExpanded) {
                val calendarMonth = viewModel.calendarMonth.value
                if (calendarMonth != null) {
                    val prevYearMonth = calendarMonth.yearMonth?.prevYearMonth
                    if (prevYearMonth != null) {
                        viewModel.selectedDate =
                            localDateUtil.getLastDayOfMonth(viewModel.selectedDate)
                        viewModel.fetchCal(
                            TrainingPlanCalendarMonth(
                                prevYearMonth,
                                startsOnSunday
                            ), false
                        )
                    }
                }
            } else  {
                val listTrainingPlanCalendarWeek = viewModel.calendarWeek.value
                if (listTrainingPlanCalendarWeek != null) {
                    val nextWeek = listTrainingPlanCalendarWeek.getNextWeek(false, startsOnSunday)
                    if (nextWeek != null) {
                        viewModel.selectedDate = localDateUtil.getPreviousWeek(
                            viewModel.selectedDate
                        )
                        viewModel.fetchCal(nextWeek, false)
                        if(!nextWeek.hasSessionToday()){
                            tpAdapter.showBrandRoutines()
                        } else {
                            tpAdapter.hideBrandRoutines()
                        }
                    }
                }
            }
            analytics.trackGenericEvent(
                "training_plan_previous_month_tapped", AnalyticsManager.Companion.mapOf(
                    "screen_name", "my_plan"
                )
            )
        }
    }

    /**
     * Supplies the injected formatters to the session list and handles taps on a session row, its
     * status and its track button.
     */
    inner class MySessionListItemSelectedListener : SessionListItemSelectedListener {
        override fun distanceFormat(): DistanceFormat? {
            return distanceFormat
        }

        override fun durationFormat(): DurationFormat? {
            return durationFormat
        }

        override fun onSessionListItemSelected(session: TrainingPlanSession) {
            MmfLogger.debug(
                TrainingTabFragment::class.java, "---> session date: $session.date"
            )
            // The path is built from the plan type and plan id, with a trailing slash. RECURRING
            // sessions use the recurring_plan segment and every other type uses dynamic_plan. The
            // cast throws for any session not of type TrainingPlanSessionImpl. Details open under
            // code 42, which onActivityResultSafe handles as a reload on an OK result.
            var planPath = ""
            if ((session as TrainingPlanSessionImpl).type === PlanType.RECURRING) {
                planPath = "/v7.2/training/recurring_plan/"
                planPath += "${session.getPlanId()}/"
            } else {
                planPath = "/v7.2/training/dynamic_plan/"
                planPath += "${session.getPlanId()}/"
            }
            hostActivity?.show(
                SessionDetailsFragment::class.java,
                SessionDetailsFragment.createArgs(
                    session.ref.href,
                    planPath
                ),
                this@TrainingTabFragment, 42

            )
        }

        /**
         * Returns without a dialog when there is no host activity. Accepting the dialog patches
         * the session back to PLANNED.
         */
        override fun onSessionListItemStatusClicked(session: TrainingPlanSessionImpl) {
            val fm = hostActivity?.supportFragmentManager ?: return
            val trainingPlanEditWorkoutDialogFragment =
                TrainingPlanEditWorkoutDialogFragment()
            trainingPlanEditWorkoutDialogFragment.setMessage(getString( R.string.tp_session_unpair_description))
            trainingPlanEditWorkoutDialogFragment.setListener(
                TrainingPlanUnPairWorkoutDialogListener(
                    session
                )
            )
            trainingPlanEditWorkoutDialogFragment.show(
                fm,
                TrainingPlanEditWorkoutDialogFragment::class.java.name
            )
        }

        /**
         * The started event always carries the dynamic plan, even for recurring sessions. Dynamic
         * sessions are then stored as the selected session, while others go to
         * getActivityTypeForSession with false. The bottom sheet's manual log passes true.
         */
        override fun onSessionListItemTrackWorkoutClicked(session: TrainingPlanSessionImpl) {
            trainingPlanAnalyticHelper.sendWorkoutPairedEvent(
                "scheduled_workout_started",
                viewModel.getDynamicPlanFromRepository(),
                "my_plan",
                session.weekNumber.toInt()
            )
            if (session.type === PlanType.DYNAMIC) {
                viewModel.setSelectedSession(session)
            } else {
                viewModel.getActivityTypeForSession(session, false)
            }
        }
    }

    /**
     * Each pairing choice first logs the method picked. Manual log asks for the activity type with
     * true, pairing stores the session and opens the workouts tab under code 55, and skip opens
     * the skip dialog.
     */
    inner class MyTrainingPlanBottomSheetDialogListener :
        TrainingPlanBottomSheetDialogListener {
        override fun onDialogOpened(session: TrainingPlanSessionImpl, analyticEntry: String) {
            val map = trainingPlanAnalyticHelper.buildBaseMap(
                viewModel.getDynamicPlanFromRepository(),
                "my_plan",
                session.weekNumber.toInt()
            )
            // The entry point is added to the shared base map before the tapped event is sent.
            map["pairing_workout_entry"] = analyticEntry
            analytics.trackGenericEvent(
                "training_plan_workout_pairing_tapped", map
            )
        }

        override fun onLogManualWorkout(session: TrainingPlanSessionImpl) {
            analytics.trackGenericEvent(
                "training_plan_pairing_method_selected",
                AnalyticsManager.Companion.mapOf(
                    "pairing_type", "manual_log"
                )
            )
            viewModel.getActivityTypeForSession(session, true)
        }

        override fun onPairWorkout(session: TrainingPlanSessionImpl) {
            analytics.trackGenericEvent(
                "training_plan_pairing_method_selected",
                AnalyticsManager.Companion.mapOf(
                    "pairing_type", "match_previous_workout"
                )
            )
            viewModel.setSelectedSession(session)
            showWorkoutsTabWitSessionHref(session.ref.href)
        }

        override fun onSkipWorkout(session: TrainingPlanSessionImpl) {
            analytics.trackGenericEvent(
                "training_plan_pairing_method_selected",
                AnalyticsManager.Companion.mapOf(
                    "pairing_type", "skip"
                )
            )
            showSkippedFragment(session)
        }
    }

    /**
     * Accept sets the session back to PLANNED. Cancel leaves it unchanged.
     */
    inner class TrainingPlanUnPairWorkoutDialogListener(private val session: TrainingPlanSession) :
        WorkoutUnPairDialogListener {
        override fun onAccept() {
            viewModel.patchSessionWithStatus(session, SessionStatus.PLANNED)
        }

        override fun onCancel() {}
    }
}
