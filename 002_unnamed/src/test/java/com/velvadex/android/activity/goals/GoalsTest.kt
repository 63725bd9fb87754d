/*
 * Tests goal creation end to end under Robolectric. setUp starts the local server, signs an
 * account up and in, and wires the SDK's goal and goal progress stores into one GoalsRepository,
 * which the create view model and, in one test, a GoalsViewModel share. Each test sets up the
 * create model, calls createGoal, and then runs the main looper through awaitMain until
 * goalCreated has a value. It then reads the stored goal back through the same repository. One
 * test checks the distance field's DecimalInputFilter on its own, with no server involved.
 */
package com.velvadex.android.activity.goals

import android.content.Context
import android.os.Looper
import android.text.SpannedString
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.activity.goals.create.CreateGoalViewModel
import com.velvadex.android.activity.goals.model.GoalActivityType
import com.velvadex.android.activity.goals.model.GoalListItemFooterModel
import com.velvadex.android.activity.goals.model.GoalListItemModel
import com.velvadex.android.activity.goals.model.GoalModelHelper
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.activity.goals.model.SectionHeaderModel
import com.velvadex.android.activity.goals.viewmodel.GoalsViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import com.ua.zenvenix.internal.usergoal.UserGoalListDeserializer
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListDeserializer
import io.uacf.identity.sdk.UacfIdentitySdkManager
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ApiUrlBuilder
import unnamed.CachePolicy
import unnamed.DecimalInputFilter
import unnamed.DefaultDispatcherProvider
import unnamed.UserGoalEndpoint
import unnamed.UserGoalJsonParser
import unnamed.UserGoalJsonWriter
import unnamed.UserGoalProgressEndpoint
import unnamed.UserGoalProgressStore
import unnamed.UserGoalRepository

/**
 * The create goal screen's job against the local web API (stubs/phone-server): a signed-in account builds a goal in
 * CreateGoalViewModel, which saves it through GoalsRepository and the SDK's goal store; the goals list (GoalsViewModel)
 * reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsTest {

    /**
     * Each test starts its own server in setUp and stops it in tearDown.
     */
    private lateinit var server: PhoneServer
    /**
     * This single background thread is shared by LocalAccounts and both SDK stores, so their
     * queued work runs in submission order. shutdownNow in tearDown interrupts whatever is still
     * queued.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var authenticationManager: AuthenticationManager
    private lateinit var repository: GoalsRepository
    private lateinit var viewModel: CreateGoalViewModel

    @Before
    fun setUp() {
        server = PhoneServer.start()
        val dispatchers = DefaultDispatcherProvider()
        val analytics = AnalyticsManager().apply {
            this.context = ApplicationProvider.getApplicationContext<BaseApplication>()
            pendingAmplitudeEventStore = PendingAmplitudeEventStore(this@GoalsTest.context)
        }
        val accounts = LocalAccounts(context, executor, "goal_test", analytics)
        // Sign-up and then sign-in come before any goal request. The assertion makes setUp fail at
        // once if the sign-in does not succeed, instead of the goal calls failing later with a
        // less clear cause.
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        authenticationManager = accounts.authenticationManager
        val userManager = accounts.userManager
        assertTrue(UserLoginProcess(authenticationManager, userManager).process("runner@example.com", "s3cret").isSuccess)

        // The SDK's goal and goal progress managers as its provider builds them (BaseUaProvider).
        val goals = UserGoalRepository(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            UserGoalEndpoint(OkHttpClient(), authenticationManager, ApiUrlBuilder(), UserGoalJsonParser(), UserGoalJsonWriter(),
                UserGoalListDeserializer()), executor)
        val progress = UserGoalProgressStore(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            UserGoalProgressEndpoint(OkHttpClient(), authenticationManager, ApiUrlBuilder(), UserGoalProgressListDeserializer()),
            executor)
        // The generated factory takes the dispatcher provider, the goal store, the user manager
        // and the progress store, in that order.
        repository = GoalsRepository_Factory.newInstance(dispatchers, goals, userManager, progress)
        viewModel = CreateGoalViewModel(repository, analytics)
    }

    @After
    fun tearDown() {
        // The server is stopped before the executor, so any request still queued fails against a
        // closed server instead of hanging on the thread.
        server.stop()
        executor.shutdownNow()
    }

    /** Runs the main looper until the condition holds (the view models answer on the main thread). */
    private fun awaitMain(done: () -> Boolean) {
        // The deadline is 10 s of wall-clock time. The loop ends quietly when it expires, so
        // callers must check the condition themselves afterwards.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // idle() runs the tasks that the background threads posted to the main looper. The
            // short sleep gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun awaitGoalCreated(): Boolean {
        awaitMain { viewModel.goalCreated.value != null }
        // If the deadline passed with goalCreated still null, the `!!` throws a
        // NullPointerException. A timeout therefore shows up as a crash, not as a false result.
        return viewModel.goalCreated.value!!
    }

    @Test
    fun aGoalBuiltOnTheCreateScreenIsSavedAndListedBackAsTheSameGoal() {
        // The RUN app type sets the activity type that the listed goal is later expected to carry
        // (GoalActivityType.RUN).
        viewModel.initModel(null, AppConfig.AppType.RUN, false)
        viewModel.updateGoalType(GoalType.DISTANCE)
        viewModel.updateGoalTarget(5000.0)
        viewModel.createGoal()

        assertTrue(awaitGoalCreated())
        // runBlocking drives the suspend fetch on the test thread. single() fails if the save
        // stored no goal or more than one.
        val listed = runBlocking { repository.fetchUserGoals() }!!.all.single()
        val model = GoalModelHelper.goalToModel(listed)
        assertTrue(GoalModelHelper.isSupported(listed))
        assertEquals(GoalActivityType.RUN, model.goalActivityType)
        assertEquals(GoalType.DISTANCE, model.goalType)
        assertEquals(5000.0, model.goalTarget, 0.0)
        // Comparing with the create model's start date shows the date comes back from the server
        // unchanged.
        assertEquals(viewModel.model.startDate, model.startDate)
    }

    @Test
    fun theGoalsListShowsASavedGoalUnderTheWeeksHeaderAsTheFavourite() {
        viewModel.initModel(null, AppConfig.AppType.RUN, false)
        // The goal starts this week, which is why its row is expected to read "Week 1" below.
        viewModel.model.applyStartsThisWeek(true)
        viewModel.updateGoalType(GoalType.WORKOUTS)
        viewModel.updateGoalTarget(3.0)
        viewModel.createGoal()
        assertTrue(awaitGoalCreated())
        val helper = GoalHelper().apply {
            appContext = context
            res = context.resources
        }
        // This view model shares the repository, so it lists the goal the create view model just
        // saved.
        val goals = GoalsViewModel(repository, helper)

        goals.showGoals("2 days left")
        // The test waits on containsGoalsLiveData and then reads listLiveData, expecting the list
        // to be set by the time the first has a value.
        awaitMain { goals.containsGoalsLiveData.value != null }

        val list = goals.listLiveData.value!!
        // The three entries are a section header, the one goal's row and a footer, in that order.
        assertEquals(3, list.size)
        assertTrue(list[0] is SectionHeaderModel)
        val row = list[1] as GoalListItemModel
        assertEquals("Run 3 workouts", row.goalDescriptionString)
        assertEquals("0 of 3 workouts", row.goalStatus)
        assertEquals("Week 1", row.goalWeekString)
        assertTrue(row.isFavorite)
        // With only one goal saved, that goal is also the one the helper records as the favourite.
        assertEquals(row.goalId, helper.favoriteGoalId)
        assertTrue(list[2] is GoalListItemFooterModel)
        assertEquals(true, goals.showCreateGoalFab.value)
    }

    @Test
    fun aTargetOfZeroIsRefusedAndAnotherGoalTypeStartsFromItsOwnDefaultTarget() {
        viewModel.initModel(null, AppConfig.AppType.RIDE, false)
        // A fresh RIDE model starts with a target of 1.0.
        assertEquals(1.0, viewModel.model.goalTarget, 0.0)

        viewModel.updateGoalTarget(3.0)
        // A zero target is ignored, so the previous value of 3.0 stays.
        viewModel.updateGoalTarget(0.0)
        assertEquals(3.0, viewModel.model.goalTarget, 0.0)

        viewModel.updateGoalType(GoalType.DURATION)
        // Changing the goal type replaces the target with that type's own default (3600.0 for
        // DURATION) instead of keeping 3.0. The activity type stays RIDE.
        assertEquals(3600.0, viewModel.model.goalTarget, 0.0)
        assertEquals(GoalActivityType.RIDE, viewModel.model.goalActivityType)
    }

    @Test
    fun aGoalThatTheWebApiRefusesIsReportedAsNotCreated() {
        viewModel.initModel(null, AppConfig.AppType.WALK, false)
        // Logging the identity SDK session out after initModel leaves createGoal without a
        // session, and the web API refuses the save.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()

        viewModel.createGoal()

        // A refusal sets goalCreated to false, not null. A null value would make awaitGoalCreated
        // throw instead.
        assertFalse(awaitGoalCreated())
    }

    @Test
    fun theDistanceFieldMovesOnToTheDecimalsOnlyAtItsEnd() {
        // The create screen's distance field: three whole digits at most, two decimals.
        val filter = DecimalInputFilter(3, 2)
        // With "123" already filling the three whole digits, a "4" typed at the end (dstart = dend
        // = 3) is returned as ".4". The field therefore becomes "123.4".
        assertEquals(".4", filter.filter("4", 0, 1, SpannedString("123"), 3, 3).toString())
        // A fourth digit typed before "123" is refused rather than becoming ".4123".
        assertEquals("", filter.filter("4", 0, 1, SpannedString("123"), 0, 0).toString())
    }
}
