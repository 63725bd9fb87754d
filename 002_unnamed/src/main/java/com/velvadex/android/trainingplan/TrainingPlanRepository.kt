/*
 * Loads the training plan sessions of a calendar range on the IO dispatcher and places each one on
 * the matching day of the week or month object it is given, then returns that object. When
 * fetchPlans is set, it also reads each distinct plan the sessions refer to. It keeps the
 * unstopped plans in memory for getDynamicPlan and getRecurringPlans, stores them in the local
 * database and records their presence in TrainingPlanSettings. Most other methods move a single
 * fetch or delete onto the IO dispatcher.
 */
package com.velvadex.android.trainingplan

import android.content.Context
import com.velvadex.android.auth.UacfAppId
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.CollectionTheme
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary
import java.util.GregorianCalendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.DynamicPlanDao
import unnamed.FitnessSessionServiceSdk
import unnamed.PlanType
import unnamed.RecurringPlanDao
import unnamed.SessionStatus
import unnamed.TrainingPlanCategories
import unnamed.TrainingPlanDynamicManager
import unnamed.TrainingPlanOffering
import unnamed.TrainingPlanOfferingManager
import unnamed.TrainingPlanProgramCategoriesManager
import unnamed.TrainingPlanRecurringManager
import unnamed.TrainingPlanRefUtils
import unnamed.TrainingPlanSessionDao
import unnamed.TrainingPlanSessionManager
import unnamed.UserManager2

/**
 * The training plan tab's data: the sessions of a calendar week or month from the web API, the
 * user's active plans (the dynamic one and the recurring ones) those sessions belong to, the plans
 * and sessions kept in the device's training plan database, and the offerings and templates the
 * empty state shows.
 */
@Singleton
class TrainingPlanRepository @Inject constructor() {

    /**
     * These are filled by field injection after the empty constructor runs; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var trainingPlanSessionManager: TrainingPlanSessionManager
    @Inject lateinit var recurringPlanManager: TrainingPlanRecurringManager
    @Inject lateinit var dynamicPlanManager: TrainingPlanDynamicManager
    @Inject lateinit var trainingPlanOfferingManager: TrainingPlanOfferingManager
    @Inject lateinit var appContext: Context
    @Inject lateinit var trainingPlanProgramCategoriesManager: TrainingPlanProgramCategoriesManager
    @Inject lateinit var fitnessSessionServiceSdk: FitnessSessionServiceSdk
    @Inject lateinit var mmfSystemTime: MmfSystemTime
    @Inject lateinit var dynamicPlanDao: DynamicPlanDao
    @Inject lateinit var recurringPlanDao: RecurringPlanDao
    @Inject lateinit var sessionDao: TrainingPlanSessionDao
    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    /**
     * fetchActivePlans replaces these whole on each refresh; before any refresh they read as null
     * and an empty list.
     */
    private var dynamicPlan: TrainingPlanDynamicImpl? = null
    private var recurringPlans: List<TrainingPlanRecurringImpl> = emptyList()

    /**
     * The week with its sessions placed on its days; with fetchPlans the sessions come from the
     * network and the active plans are read again. Null when the sessions could not be read.
     */
    suspend fun getCalWeek(week: TrainingPlanCalendarWeek, fetchPlans: Boolean): TrainingPlanCalendarWeek? =
        if (loadSessions(week, week.days, fetchPlans)) week else null

    /**
     * Covers every day of every week in the month, and the query spans the first to the last
     * visible day. So sessions on days of neighbouring months shown in the grid are placed too.
     */
    suspend fun getCalMonth(month: TrainingPlanCalendarMonth, fetchPlans: Boolean): TrainingPlanCalendarMonth? =
        if (loadSessions(month, month.weeks.flatMap { it.days }, fetchPlans)) month else null

    /**
     * This changes the object passed in: its days gain sessions and cal gains today's planned
     * ones. Calling it again on the same object appends the same sessions again.
     */
    private suspend fun loadSessions(cal: AbstractTrainingPlanCalendarBase, days: List<TrainingPlanCalendarDay>, fetchPlans: Boolean): Boolean =
        withContext(dispatcherProvider.io) {
            // With no current user nothing can be queried, so the load returns false instead of
            // throwing.
            val user = userManager.getCurrentUser() ?: return@withContext false
            try {
                val query = TrainingPlanSessionListRef.createQuery(cal.firstDateString, cal.lastDateString, user.measurementSystem)
                // A refresh tries the network first and falls back to the cache; otherwise the
                // cache is tried first.
                val policy = if (fetchPlans) CachePolicy.NETWORK_ELSE_CACHE else CachePolicy.CACHE_ELSE_NETWORK
                // A null result is a failure, the same as a missing user.
                val sessions = trainingPlanSessionManager.fetchSessions(TrainingPlanSessionListRef(query.url), policy, true)
                    ?: return@withContext false
                // Every item is cast to TrainingPlanSessionImpl. Only ActivityTypeException is
                // turned into false; any other exception reaches the caller.
                val all = sessions.all.map { it as TrainingPlanSessionImpl }
                // Plans are read again only on a refresh, so cached loads keep the plans from the
                // last refresh.
                if (fetchPlans) {
                    fetchActivePlans(all)
                }
                // Today comes from MmfSystemTime in the default time zone, and a session counts as
                // today's when its date equals this day.
                val today = LocalDate.fromCalendar(GregorianCalendar().apply { timeInMillis = mmfSystemTime.currentTimeMillis() })
                all.forEach { session ->
                    session.updateSortMs()
                    // Sessions dated outside the given days are skipped without error.
                    days.find { it.date == session.date }?.let { day ->
                        day.addSession(session)
                        // Only PLANNED sessions join today's list; a completed session today is
                        // still placed on its day.
                        if (day.date == today && session.status == SessionStatus.PLANNED) {
                            cal.addSessionToday(session)
                        }
                    }
                }
                true
            } catch (e: ActivityTypeException) {
                MmfLogger.error(TrainingPlanRepository::class.java, "Failed to fetch training plan sessions.", e)
                false
            }
        }

    /**
     * The plans the sessions belong to that are not stopped: the dynamic one and the recurring ones,
     * also kept, with their names, in the device's training plan database.
     */
    private fun fetchActivePlans(sessions: List<TrainingPlanSessionImpl>) {
        // Only one dynamic plan is kept in memory: if several unstopped ones are found, the last
        // one checked wins, though each is stored in the database.
        var dynamic: TrainingPlanDynamicImpl? = null
        val recurring = ArrayList<TrainingPlanRecurringImpl>()
        // Hrefs are built from the plan ids and deduplicated with toSet, so each plan is fetched
        // and stored once, however many sessions it has in the range.
        sessions.filter { it.type == PlanType.DYNAMIC }.map { "/v7.2/training/dynamic_plan/" + it.planId + "/" }.toSet().forEach { href ->
            val plan = dynamicPlanManager.get(TrainingPlanRef(TrainingPlanRefUtils.parseId(href).toString(), href)) as TrainingPlanDynamicImpl?
            if (plan != null && plan.stopped != true) {
                dynamic = plan
                // Missing fields are stored as defaults: reminder false, offering id and name
                // empty, and week days as an empty list.
                dynamicPlanDao.insert(DynamicPlanEntity(TrainingPlanRefUtils.parseId(href), plan.notificationReminderTime, plan.notificationReminder == true,
                    plan.startDate, plan.endDate, plan.longDay, plan.offeringId ?: "", plan.programTypeHref, plan.weekDays ?: emptyList(), plan.name ?: ""))
            }
        }
        // Recurring plans get the same dedupe and stopped check, but all of them are kept, in the
        // order they are first found.
        sessions.filter { it.type == PlanType.RECURRING }.map { "/v7.2/training/recurring_plan/" + it.planId + "/" }.toSet().forEach { href ->
            val plan = recurringPlanManager.get(TrainingPlanRef(TrainingPlanRefUtils.parseId(href).toString(), href)) as TrainingPlanRecurringImpl?
            if (plan != null && plan.stopped != true) {
                recurring.add(plan)
                recurringPlanDao.insert(RecurringPlanEntity(TrainingPlanRefUtils.parseId(href), plan.notificationReminderTime, plan.notificationReminder == true,
                    plan.startDate, plan.endDate, plan.weekDays ?: emptyList(), plan.name ?: ""))
            }
        }
        // State and settings are replaced even when nothing active turns up. A range with no plan
        // sessions clears the cached plans and sets the count to 0.
        dynamicPlan = dynamic
        recurringPlans = recurring
        TrainingPlanSettings.getInstance(appContext).setHasActiveDynamicPlan(dynamic != null)
        TrainingPlanSettings.getInstance(appContext).setRecurringPlanCount(recurring.size)
    }

    /**
     * These return the result of the last refresh load.
     */
    fun getDynamicPlan(): TrainingPlanDynamicImpl? = dynamicPlan

    fun getRecurringPlans(): List<TrainingPlanRecurringImpl> = recurringPlans

    /**
     * Any exception is logged and returned as null.
     */
    suspend fun fetchOfferingWithId(offeringId: String): TrainingPlanOffering? =
        withContext(dispatcherProvider.io) {
            try {
                trainingPlanOfferingManager.fetchTrainingPlanOffering(offeringId)
            } catch (e: Exception) {
                MmfLogger.error(TrainingPlanRepository::class.java, "Failed to fetch training plan offering.", e)
                null
            }
        }

    /**
     * Exceptions from this call reach the caller.
     */
    suspend fun fetchTrainingPlanOfferingCategories(): TrainingPlanCategories? =
        withContext(dispatcherProvider.io) {
            trainingPlanProgramCategoriesManager.getTrainingPlans().body()
        }

    /**
     * The app id and the theme's filter value choose which template collections come back;
     * exceptions reach the caller.
     */
    suspend fun getFitnessSessionBrandTemplatesCollectionSummary(theme: CollectionTheme): List<UacfBrandFitnessSessionTemplateCollectionSummary> =
        withContext(dispatcherProvider.io) {
            fitnessSessionServiceSdk.getTemplateCollectionSummaries(UacfAppId.getUacfAppId(), theme.filterValue)
        }

    /**
     * Keeps the session, as the server answered it, in the device's training plan database.
     */
    fun insertSessionInDb(session: TrainingPlanSessionImpl) {
        // This runs on the caller's thread, not the IO dispatcher. Only the first exercise's
        // totals are kept: with no exercises both totals are 0.0, and a missing plan id is stored
        // as 0.
        val exercise = session.exercises?.firstOrNull() as TrainingPlanExerciseImpl?
        sessionDao.insert(
            TrainingPlanSessionEntity(
                session.planId ?: 0L, session.status, session.notificationReminder, session.notificationReminderTime,
                session.type, session.title ?: "", session.date, session.time, session.workout,
                exercise?.distanceTotal ?: 0.0, exercise?.durationTotal ?: 0.0, session.ref.href
            )
        )
    }

    /**
     * Removes only the stored copy; the in-memory plan and the TrainingPlanSettings values stay as
     * they are.
     */
    suspend fun deleteDynamicPlanWithId(planId: Long) {
        withContext(dispatcherProvider.io) {
            dynamicPlanDao.deletePlanWithId(planId)
        }
    }

    /**
     * As with the dynamic plan, the in-memory recurring plans and the stored count are left
     * unchanged.
     */
    suspend fun deleteRecurringPlanWithId(planId: Long) {
        withContext(dispatcherProvider.io) {
            recurringPlanDao.deletePlanWithId(planId)
        }
    }
}
