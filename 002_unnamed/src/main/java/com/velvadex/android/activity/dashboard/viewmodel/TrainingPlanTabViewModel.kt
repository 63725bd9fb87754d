/*
 * Backs a training-plan dashboard tab by holding the selected date, the expanded or collapsed
 * calendar state and the session the user picked, and publishing calendars, plan title, offering,
 * brand routines, errors and fragment launch requests as LiveData. Each private DefaultWrapper is
 * written here, and the matching LiveData is what observers read. Calendars come from the plan
 * repository through fetchCal, and a failed fetch turns on the error flag so the next fetch asks
 * for plans again. After a session is patched, its status is changed in place inside the cached
 * week and month, and those are re-posted. Starting or logging a session looks up the activity
 * type of its first exercise and posts the launch parameters for the record or workout-edit
 * fragment.
 */
package com.velvadex.android.activity.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppFlavorProvider
import com.velvadex.android.config.CollectionTheme
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.trainingplan.AbstractTrainingPlanCalendarBase
import com.velvadex.android.trainingplan.RoutinesRepository
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek
import com.velvadex.android.trainingplan.TrainingPlanManager
import com.velvadex.android.trainingplan.TrainingPlanRepository
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.BaseViewModel
import unnamed.DefaultWrapper
import unnamed.DispatcherProvider
import com.velvadex.android.workout.FragmentLaunchParams
import androidx.lifecycle.LiveData
import unnamed.PlanType
import unnamed.SessionStatus
import unnamed.TrainingPlanOffering
import unnamed.TrainingPlanSessionManager
import unnamed.TrainingPlanSessionManagerImpl
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary

class TrainingPlanTabViewModel @Inject constructor(
        private val planRepository: TrainingPlanRepository,
        private val routinesRepository: RoutinesRepository,
        private val trainingPlanSessionManager: TrainingPlanSessionManager,
        private val activityTypeManager: ActivityTypeManager,
        private val trainingPlanManager: TrainingPlanManager,
        private val trainingPlanAnalyticHelper: TrainingPlanAnalyticHelper,
        private val dispatcherProvider: DispatcherProvider,
        private val rolloutManager: RolloutManager,
        private val appFlavorProvider: AppFlavorProvider) : BaseViewModel() {

    val mutableCalendarWeek = DefaultWrapper<TrainingPlanCalendarWeek>()
    val calendarWeek: LiveData<TrainingPlanCalendarWeek> = mutableCalendarWeek

    /**
     * When true, updateSessionStatus also updates the cached month as well as the week.
     */
    var isCalExpanded = false
    /**
     * Holds Calendar's zero-based month as it is. getCalendarTimeForSession writes session months
     * back into Calendar.MONTH the same way.
     */
    var selectedDate: LocalDate
    /**
     * Read only by sendWorkoutPairedEvent. When it is null, no event is sent.
     */
    private var selectedSession: TrainingPlanSession? = null

    var routinesTheme = CollectionTheme.RUNNING
        private set

    private val mutableBrandRoutines: DefaultWrapper<List<UacfBrandFitnessSessionTemplateCollectionSummary>> = DefaultWrapper()
    val brandRoutines: LiveData<List<UacfBrandFitnessSessionTemplateCollectionSummary>> = mutableBrandRoutines

    val mutableBundle = DefaultWrapper<FragmentLaunchParams>()
    val fragmentBundle: LiveData<FragmentLaunchParams> = mutableBundle

    val mutableCalendarMonth = DefaultWrapper<TrainingPlanCalendarMonth>()
    val calendarMonth: LiveData<TrainingPlanCalendarMonth> = mutableCalendarMonth

    private val mutableTrainingPlansRetrieved = DefaultWrapper<Boolean>()
    val trainingPlansRetrieved: LiveData<Boolean> = mutableTrainingPlansRetrieved

    private val mutableError = DefaultWrapper<Boolean>()
    val error: LiveData<Boolean> = mutableError

    private val mutableTrainingPlanTitle = DefaultWrapper<String>()
    val trainingPlanTitle: LiveData<String> = mutableTrainingPlanTitle

    private val mutableTrainingPlanOffering = DefaultWrapper<TrainingPlanOffering>()
    val trainingPlanOffering: LiveData<TrainingPlanOffering> = mutableTrainingPlanOffering

    init {
        val calendar = GregorianCalendar()
        selectedDate = LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Starts the error flag at false rather than null, so shouldFetchPlans returns the
        // caller's fetchPlans flag until a fetch fails.
        mutableError.value = false

        viewModelScope.launch {
            // The theme is assigned before the fetch because the fetch is keyed by it. Its setter
            // is private, so only this block changes it.
            routinesTheme = appFlavorProvider.getWorkoutRoutinesTheme()
            mutableBrandRoutines.value = routinesRepository.fetchBrandRoutinesCollectionsSummary(routinesTheme)
        }
    }

    fun setSelectedSession(selectedSession: TrainingPlanSession?) {
        this.selectedSession = selectedSession
    }

    private fun buildActivityTypeRef(exercise: TrainingPlanExercise): ActivityTypeRef =
            ActivityTypeRef.ActivityTypeUrlBuilder().setId((exercise as TrainingPlanExerciseImpl).activityType).build()

    /**
     * Callers run on the IO dispatcher, so the value is set on the main dispatcher instead.
     */
    private suspend fun setMutableLiveData(triple: FragmentLaunchParams) {
        withContext(dispatcherProvider.main) {
            mutableBundle.value = triple
        }
    }

    fun clearPlans() {
        mutableTrainingPlansRetrieved.setValue(false)
    }

    /**
     * Returns the day matching selectedDate, or else the week's first day. A week with no days
     * throws on the index.
     */
    fun getDayFromWeek(week: TrainingPlanCalendarWeek,
                       selectedDate: LocalDate) =
            week.days.find {
                it.date == selectedDate
            } ?: week.days[0]

    /**
     * Forces a plan fetch after a failure. If the error flag is true and fetchPlans is false, the
     * result is true. If both are false, the result is false. A null error flag gives false.
     */
    private fun shouldFetchPlans(fetchPlans: Boolean): Boolean {
        return error.value?.let { error ->
            error || fetchPlans
        } ?: false
    }

    /**
     * Re-publishes the calendar that was asked for, so observers still get a week or month to
     * draw. It also sets the error flag so the next fetchCal forces a plan fetch.
     */
    private fun updateErrorLiveDataValue(cal: AbstractTrainingPlanCalendarBase) {
        if (cal is TrainingPlanCalendarWeek) {
            mutableCalendarWeek.value = cal
        } else {
            mutableCalendarMonth.value = cal as TrainingPlanCalendarMonth
        }
        mutableError.value = true
    }

    /**
     * The concrete type of cal decides between week and month. Any other subclass of the base
     * would fail the month cast. A successful fetch clears the error flag, and a null result goes
     * to the error path.
     */
    fun fetchCal(cal: AbstractTrainingPlanCalendarBase, fetchPlans: Boolean) {
        viewModelScope.launch {
            if (cal is TrainingPlanCalendarWeek) {
                val week = planRepository.getCalWeek(cal, shouldFetchPlans(fetchPlans))
                week?.let {
                    mutableCalendarWeek.value = it
                    mutableTrainingPlansRetrieved.value = true
                    mutableError.value = false
                } ?: updateErrorLiveDataValue(cal)
            } else {
                val month = planRepository.getCalMonth(cal as TrainingPlanCalendarMonth, shouldFetchPlans(fetchPlans))
                month?.let {
                    mutableCalendarMonth.value = it
                    mutableTrainingPlansRetrieved.value = true
                    mutableError.value = false
                } ?: updateErrorLiveDataValue(cal)
            }
        }
    }

    /**
     * Updates the session status in this week.
     */
    private fun updateSessionInWeek(status: SessionStatus, sessionId: Long) {
        // Mutates the session objects inside the cached week rather than building a new week.
        // Re-posting the same instance is what notifies observers.
        calendarWeek.value?.days?.toList()?.forEach { day ->
            day.sessions?.forEachIndexed { index, tpSessionImpl ->
                if (tpSessionImpl.selfId != null && tpSessionImpl.selfId == sessionId) {
                    day.sessions[index].status = status
                    // Leaves the current day's lambda once a match is found, then goes on to the
                    // next day.
                    return@forEach
                }
            }
        }
        // Uses postValue because patchSessionWithStatus calls this from the IO dispatcher.
        mutableCalendarWeek.postValue(mutableCalendarWeek.value)
    }

    /**
     * Updates the session status in this month.
     */
    private fun updateSessionInMonth(status: SessionStatus, sessionId: Long) {
        // Besides changing the session, writes the changed day back into its week and that week
        // back into the month, so the month's own copies match.
        calendarMonth.value?.weeks?.forEach { week ->
            week.days.forEach { day ->
                day.sessions?.forEachIndexed { index, tpSessionImpl ->
                    if (tpSessionImpl.selfId != null && tpSessionImpl.selfId == sessionId) {
                        day.sessions[index].status = status
                        week.updateCalWeekWithDay(day)
                        calendarMonth.value?.updateCalWeekWithWeek(week)
                        return@forEach
                    }
                }
            }
        }
        mutableCalendarMonth.postValue(mutableCalendarMonth.value)
    }

    /**
     * The week is always updated. The month is updated only while the calendar is expanded.
     */
    fun updateSessionStatus(status: SessionStatus, sessionId: Long) {
        if (isCalExpanded) {
            updateSessionInWeek(status, sessionId)
            updateSessionInMonth(status, sessionId)
        } else {
            updateSessionInWeek(status, sessionId)
        }
    }

    /**
     * Prefers the dynamic plan's name. If there is none, it uses the first recurring plan's name,
     * and the title stays empty when neither exists. The DAO reads run on IO, but the final
     * setValue runs in the caller's context, which must be the main thread.
     */
    suspend fun getPlanTitleFromDataBase() {
        var name = ""
        withContext(dispatcherProvider.io) {
            planRepository.dynamicPlanDao.getAll()?.let {
                name = it.name
            } ?: run {
                val recurringPlans = planRepository.recurringPlanDao.getAll().toList()
                if (recurringPlans.isNotEmpty()) {
                    name = recurringPlans[0].name
                }
            }
        }
        mutableTrainingPlanTitle.value = name
    }

    fun fetchPlanTitleFromDataBase() {
        viewModelScope.launch {
            getPlanTitleFromDataBase()
        }
    }

    /**
     * A null offering leaves the last published offering in place.
     */
    fun fetchOfferingWithId(offeringId: String) {
        viewModelScope.launch {
            (planRepository.fetchOfferingWithId(offeringId))?.let {
                mutableTrainingPlanOffering.value = it
            }
        }
    }

    fun getRecurringPlanFromRepository() = planRepository.getRecurringPlans()

    fun getDynamicPlanFromRepository() = planRepository.getDynamicPlan()

    /**
     * Parsing "HH:mm:ss" sets the clock time on some unrelated date, and the session's year, month
     * and day then replace that date. For example, "07:30:00" ends up as 07:30:00 on the session's
     * date. A missing, empty or unparsable time keeps the current time of day.
     */
    fun getCalendarTimeForSession(session: TrainingPlanSession): Calendar {
        var cal = Calendar.getInstance()
        session as TrainingPlanSessionImpl
        if (session.time?.isNotEmpty() == true) {
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            try {
                cal.time = formatter.parse(session.time)
            } catch (e: ParseException) {
                MmfLogger.error(TrainingPlanTabViewModel::class.java, "Error parsing time: $e")
            }
        }
        cal = cal.also {
            it.set(Calendar.YEAR, session.date.year)
            it.set(Calendar.MONTH, session.date.month)
            it.set(Calendar.DAY_OF_MONTH, session.date.dayOfMonth)
        }
        return cal
    }

    /**
     * The flag chooses the analytics key, and the week number comes from the selected session.
     * Without a selected session, nothing is sent and the result is null.
     */
    fun sendWorkoutPairedEvent(wasResultFromManualPairing: Boolean) =
        selectedSession?.let {
            val eventKey = if (wasResultFromManualPairing) "training_plan_workout_manually_logged" else "training_plan_workout_paired"
            trainingPlanAnalyticHelper.sendWorkoutPairedEvent(eventKey, getDynamicPlanFromRepository(), "my_plan", (it as TrainingPlanSessionImpl).weekNumber)
        }

    /**
     * Moving a session back to PLANNED blanks its workout field in the patch. The remote patch,
     * the local calendar update and the database insert run in that order on IO.
     */
    fun patchSessionWithStatus(tpSession: TrainingPlanSession, tpStatus: SessionStatus) {
        viewModelScope.launch {
            val builder = TrainingPlanSessionBuilderImpl(tpSession, true)
            if (tpStatus == SessionStatus.PLANNED) {
                builder.setWorkout("")
            }
            withContext(dispatcherProvider.io) {
                try {
                    builder.setStatus(tpStatus)
                    val session = (trainingPlanSessionManager as TrainingPlanSessionManagerImpl).patch(TrainingPlanSessionRef((tpSession as TrainingPlanSessionImpl).selfId.toString(), tpSession.ref.href), builder.build()) as TrainingPlanSessionImpl
                    // Runs on the IO dispatcher, which is why the update methods use postValue.
                    updateSessionStatus(session.status, session.selfId)

                    planRepository.insertSessionInDb(session)
                } catch (e: Exception) {
                    MmfLogger.error(TrainingPlanTabViewModel::class.java, "Error in patchSessionWithStatus", e)
                }
            }
        }
    }

    /**
     * Only the first exercise's activity type is used. With no exercises, nothing is launched. If
     * the activity-type lookup throws, the error is logged and nothing is launched.
     */
    fun getActivityTypeForSession(tpSession: TrainingPlanSessionImpl, isManualPairing: Boolean) {
        // Get the first exercise, and get the activity type if we have it.
        viewModelScope.launch {
            withContext(dispatcherProvider.io) {
                tpSession.exercises?.let {
                    if (it.size >= 1) {
                        val exercise = it[0]
                        val activityTypeRef: ActivityTypeRef = buildActivityTypeRef(exercise)
                        try {
                            val activityType = activityTypeManager.getActivityType(activityTypeRef)
                            if (isManualPairing) {
                                val exerciseImp = exercise as TrainingPlanExerciseImpl
                                // A missing distance or duration becomes 0.0. The duration is
                                // rounded to whole units for the edit screen.
                                val distance: Any? = exerciseImp.distanceTotal ?: 0.0
                                val duration: Double = exerciseImp.durationTotal ?: 0.0
                                val calendar =
                                        if (tpSession.type == PlanType.DYNAMIC) null
                                        else getCalendarTimeForSession(tpSession)

                                val bundle = WorkoutEditFragment.createArgs(tpSession.ref.href, activityType, distance as Double, duration.roundToInt(), calendar)
                                val launch = FragmentLaunchParams(WorkoutEditFragment::class.java, bundle, 44)
                                setMutableLiveData(launch)
                            } else {
                                // The current session is set before the record launch is posted,
                                // so it is in place when the record screen opens.
                                trainingPlanManager.setCurrentSession(tpSession)
                                val launch = FragmentLaunchParams(RecordFragment::class.java, RecordFragment.createArgs(activityType, null), 0)
                                setMutableLiveData(launch)
                            }
                        } catch (sdkException: ActivityTypeException) {
                            MmfLogger.error(TrainingPlanTabViewModel::class.java, "UaException: $sdkException")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the current session, with the flag passed as false, and hands over a callback. The
     * callback goes down the non-manual path of getActivityTypeForSession, which posts the
     * record-screen launch.
     */
    fun setCurrentSession(session: TrainingPlanSessionImpl) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io) {
                trainingPlanManager.setCurrentSession(session, false) {
                    getActivityTypeForSession(session, isManualPairing = false)
                }
            }
        }
    }
}
