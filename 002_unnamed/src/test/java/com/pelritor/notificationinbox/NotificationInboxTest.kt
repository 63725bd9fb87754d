/*
 * Wires the notification inbox's repository, use cases and view models by hand through their
 * generated factories, over a Room database and a JDK HttpServer on loopback that stands in for
 * the inbox web API. Each test starts with two server notifications: n1, which is pending, and n2,
 * which is unread. A refresh copies them into the database, while opens, taps and deletes go to
 * the server, or stay queued locally when the server answers 500. The failFetch and failChanges
 * flags turn those failures on. View models are driven by events and watched with waitFor, which
 * idles the main looper until a condition holds.
 */
package com.pelritor.notificationinbox

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelritor.notificationinbox.data.InboxDebugRepositoryImpl_Factory
import com.pelritor.notificationinbox.data.InboxOutbox_Factory
import com.pelritor.notificationinbox.data.InboxSettingsStore_Factory
import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl_Factory
import com.pelritor.notificationinbox.data.RefreshCoordinator_Factory
import com.pelritor.notificationinbox.data.SystemInboxClock_Factory
import com.pelritor.notificationinbox.data.api.InboxApiClient_Factory
import com.pelritor.notificationinbox.data.db.NotificationInboxDatabase
import com.pelritor.notificationinbox.domain.usecase.DeleteNotificationUseCase_Factory
import com.pelritor.notificationinbox.domain.usecase.OpenInboxUseCase_Factory
import com.pelritor.notificationinbox.domain.usecase.RefreshInboxUseCase_Factory
import com.pelritor.notificationinbox.domain.usecase.TapNotificationUseCase_Factory
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel_Factory
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel_Factory
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolActivity
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel_Factory
import com.sun.net.httpserver.HttpServer
import com.velvadex.android.R
import com.velvadex.android.activity.notifications.bridge.AppVersionPortImpl_Factory
import com.velvadex.android.activity.notifications.bridge.ChallengeIdResolverImpl_Factory
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthenticationProvider
import unnamed.DeleteNotification
import unnamed.FeatureAnalytics
import unnamed.InboxEffect
import unnamed.InboxListState
import unnamed.InboxUiState
import unnamed.LoadInbox
import unnamed.NoAction
import unnamed.OpenDeepLink
import unnamed.OpenPlayStore
import unnamed.PremiumHoldStatus
import unnamed.RefreshFailedEffect
import unnamed.TapNotification
import unnamed.UpdateAvailabilityProvider
import unnamed.UpdateBannerClicked
import unnamed.AuthenticationType
import unnamed.ConnectionStatusProvider
import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.InboxEnvironment
import unnamed.RetrofitClient

/** The inbox fetches its notifications into inbox_notification, sends taps and deletes to the inbox web API, and its dev tool shows them. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    /** A loopback inbox web API that keeps the notifications and the changes the app sends. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Server rows keyed by engagement id, in insertion order, so a GET returns n1 before n2.
     */
    private val serverRows = linkedMapOf<String, MutableMap<String, Any?>>()
    /**
     * Each request as its method, Authorization header and body, in arrival order. Tests count
     * these entries or check the token.
     */
    private val received = mutableListOf<String>()
    /**
     * When set, every request other than a GET gets a 500 and leaves serverRows untouched.
     */
    private var failChanges = false
    /**
     * When set, GET requests get a 500.
     */
    private var failFetch = false

    /**
     * Built on the application context and closed in stop after each test.
     */
    private val database = NotificationInboxDatabase.create(ApplicationProvider.getApplicationContext<Application>())
    private val dao = database.inboxNotificationDao()
    private val environment = object : InboxEnvironment {
        override val uacfUserId = "u1"
        // Read on each use. The server binds to port 0, so the real port is known only from its
        // bound address.
        override val baseUrl get() = "http://127.0.0.1:${server.address.port}/"
    }
    /**
     * Real dispatchers run the work on other threads, so tests wait with waitFor or runBlocking.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
        override val default = Dispatchers.Default
    }
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    /**
     * The authentication provider adds a fixed bearer header, which the server handler records, so
     * a test can check that requests carry it.
     */
    private val retrofitClient = RetrofitClient(
        object : AuthenticationProvider {
            override fun addAuthentication(requestBuilder: Request.Builder, authenticationType: AuthenticationType) =
                requestBuilder.header("Authorization", "Bearer token")
            override fun isAuthenticated() = true
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        },
        OkHttpClient(),
        object : ConnectionStatusProvider { override fun isConnected() = true },
    )
    /**
     * Each collaborator comes from its Dagger-generated _Factory.newInstance, which takes the
     * constructor arguments directly, so no Hilt component is needed.
     */
    private val api = InboxApiClient_Factory.newInstance(retrofitClient, environment)
    /**
     * The outbox and the repository share one dao and one api, so queued changes and fetched rows
     * meet in the same table.
     */
    private val outbox = InboxOutbox_Factory.newInstance(dao, api)
    private val settings = InboxSettingsStore_Factory.newInstance()
    private val clock = SystemInboxClock_Factory.newInstance()
    /**
     * The refresh coordinator and the repository share one clock.
     */
    private val repository = NotificationInboxRepositoryImpl_Factory.newInstance(
        dao, api, outbox, environment, settings, RefreshCoordinator_Factory.newInstance(clock), clock, dispatchers, logger,
    )

    /**
     * Every analytics event name with its attributes, in the order tracked.
     */
    private val tracked = mutableListOf<Pair<String, Map<String, Any>>>()
    private val analytics = object : FeatureAnalytics {
        override fun trackScreen(screenName: String) {}
        override fun trackEvent(eventName: String, attributes: Map<String, Any>) { tracked += eventName to attributes }
        override fun setUserProperties(properties: Map<String, Any?>) {}
    }
    /**
     * An update is always reported as available, so the inbox view model's state shows the update
     * banner.
     */
    private val updateAvailable = object : UpdateAvailabilityProvider { override fun isUpdateAvailable() = true }

    @Before
    fun startServer() {
        // One context serves every method on this user's notifications path. The user id u1
        // matches the environment's.
        server.createContext("/v1/users/u1/notifications") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            received += "${exchange.requestMethod} ${exchange.requestHeaders.getFirst("Authorization")} $body"
            // A GET returns every row as a JSON array unless failFetch is set. Any other method
            // fails when failChanges is set. Otherwise it reads engagement_ids from the body: a
            // DELETE removes those rows, and any other method sets their state from the body's
            // state field. Ids the server does not know are skipped.
            val answer = when {
                exchange.requestMethod == "GET" -> if (failFetch) null else Gson().toJson(serverRows.values)
                failChanges -> null
                else -> {
                    val request = JsonParser.parseString(body).asJsonObject
                    val ids = request.getAsJsonArray("engagement_ids").map { it.asString }
                    if (exchange.requestMethod == "DELETE") ids.forEach { serverRows.remove(it) }
                    else ids.forEach { serverRows[it]?.put("state", request.get("state").asString) }
                    "{}"
                }
            }
            // A null answer stands for failure and is sent as {} with status 500. Anything else
            // goes out with status 200.
            val bytes = (answer ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (answer == null) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // created_at is sent as a string. Only n1 has a priority flag and a body link.
        serverRows["n1"] = mutableMapOf("engagement_id" to "n1", "state" to "PENDING", "created_at" to "1000",
            "priority" to true, "content" to mapOf("body_text" to "You earned a badge", "body_link" to "app://badges"))
        serverRows["n2"] = mutableMapOf("engagement_id" to "n2", "state" to "UNREAD", "created_at" to "2000",
            "content" to mapOf("body_text" to "A friend liked your run"))
    }

    @After
    fun stop() {
        server.stop(0)
        database.close()
    }

    /**
     * Blocks the caller to read the stored rows for u1, keyed by engagement id.
     */
    private fun rows() = runBlocking { dao.getNotifications("u1") }.associateBy { it.engagementId }

    @Test
    fun refreshFetchesTheNotificationsAndOpenTapAndDeleteReachTheServer() = runBlocking {
        // received.single() proves the forced refresh made exactly one request, a GET carrying the
        // bearer token.
        assertTrue(RefreshInboxUseCase_Factory.newInstance(repository).refresh(force = true).isSuccess)
        assertTrue(received.single().startsWith("GET Bearer token"))
        val fetched = rows()
        assertEquals(setOf("n1", "n2"), fetched.keys)
        assertEquals("You earned a badge", fetched.getValue("n1").bodyText)
        // created_at arrives as the string "1000" and is stored as the number 1000.
        assertEquals(1000L, fetched.getValue("n1").createdAt)
        assertTrue(fetched.getValue("n1").priority)

        // Opening the inbox moves the pending n1 to UNREAD, both locally and on the server.
        assertTrue(OpenInboxUseCase_Factory.newInstance(repository)().isSuccess)
        assertEquals("UNREAD", rows().getValue("n1").state)
        assertEquals("UNREAD", serverRows.getValue("n1")["state"])

        // A tap marks the row READ. Once the server accepts the change, the pending state is
        // cleared.
        assertTrue(TapNotificationUseCase_Factory.newInstance(repository)("n2").isSuccess)
        assertEquals("READ", rows().getValue("n2").state)
        assertNull(rows().getValue("n2").pendingState)
        assertEquals("READ", serverRows.getValue("n2")["state"])

        // A delete removes the row both locally and on the server.
        assertTrue(DeleteNotificationUseCase_Factory.newInstance(repository)("n1").isSuccess)
        assertEquals(setOf("n2"), rows().keys)
        assertEquals(setOf("n2"), serverRows.keys)
    }

    @Test
    fun changesTheServerRefusesStayQueuedAndARefreshKeepsThem() = runBlocking {
        repository.refresh(true)
        // A refresh that is not forced, right after one, asks the server nothing.
        repository.refresh(false)
        // One entry in received shows that only the first refresh made a request.
        assertEquals(1, received.size)
        failChanges = true
        // With changes refused, tap and delete report failure but keep their local effect.
        assertTrue(repository.tap("n2").isFailure)
        assertTrue(repository.delete("n1").isFailure)
        // This refresh fetches both rows from the server again, yet n2 keeps its local READ with
        // READ still queued, and n1 stays flagged for deletion and is hidden from observers.
        repository.refresh(true)
        assertEquals("READ", rows().getValue("n2").state)
        assertEquals("READ", rows().getValue("n2").pendingState)
        assertTrue(rows().getValue("n1").pendingDelete)
        assertEquals(listOf("n2"), repository.observeNotificationsOnce())

        failChanges = false
        // Once the server accepts changes, a forced refresh flushes the queue: n1's row is
        // removed, and n2's read reaches the server with its pending state cleared.
        assertTrue(repository.refresh(true).isSuccess)
        assertEquals(setOf("n2"), rows().keys)
        assertNull(rows().getValue("n2").pendingState)
        assertEquals("READ", serverRows.getValue("n2")["state"])
    }

    /**
     * Takes the first emitted list and keeps only the ids.
     */
    private suspend fun unnamed.InboxRepository.observeNotificationsOnce() = observeNotifications().first().map { it.id }

    /** Starts the dev tool screen over the test's repositories, as the Hilt factory would hand its view model in. */
    private fun startDevTool(): Pair<NotificationInboxDevToolActivity, NotificationInboxDevToolViewModel> {
        // The activity is created but not yet set up, so the view model can be placed in its
        // ViewModelStore before the activity asks for one.
        val controller = Robolectric.buildActivity(NotificationInboxDevToolActivity::class.java)
        val activity = controller.get()
        val debugRepository = InboxDebugRepositoryImpl_Factory.newInstance(dao, outbox, environment, settings, clock, dispatchers)
        // The dev tool's repository shares the dao, outbox, settings and clock with the main
        // repository.
        val model = NotificationInboxDevToolViewModel_Factory.newInstance(debugRepository, repository)
        // This lookup stores the model in the activity's store under its class, so the activity's
        // own later lookup gets this instance back.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
        })[NotificationInboxDevToolViewModel::class.java]
        controller.setup()
        return activity to model
    }

    @Test
    fun theDevToolScreenShowsTheStoredNotificationsAndRefreshes() {
        val (activity, model) = startDevTool()
        val list = activity.findViewById<LinearLayout>(R.id.inbox_dev_tool_list)
        // The status line fills once the screen has loaded. No refresh has run yet, so the list is
        // still empty.
        waitFor { activity.findViewById<TextView>(R.id.inbox_dev_tool_status).text.isNotEmpty() }
        assertEquals(0, list.childCount)

        activity.findViewById<TextView>(R.id.inbox_dev_tool_refresh).performClick()
        waitFor { list.childCount == 2 && !model.state.value.isRefreshing }
        // Each notification becomes one TextView reading its state, a middle dot, then its body
        // text, in stored order.
        assertEquals(
            listOf("PENDING · You earned a badge", "UNREAD · A friend liked your run"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() },
        )
        assertTrue(activity.findViewById<TextView>(R.id.inbox_dev_tool_status).text.startsWith("Last refresh: "))
    }

    @Test
    fun theInboxViewModelLoadsOpensTapsAndDeletesNotifications() {
        // The ten collaborators are passed in constructor order, and the premium hold is off here.
        val model = NotificationInboxViewModel_Factory.newInstance(
            repository, OpenInboxUseCase_Factory.newInstance(repository), TapNotificationUseCase_Factory.newInstance(repository),
            DeleteNotificationUseCase_Factory.newInstance(repository), RefreshInboxUseCase_Factory.newInstance(repository),
            analytics, ChallengeIdResolverImpl_Factory.newInstance(), updateAvailable,
            object : PremiumHoldStatus { override val isPremiumOnHold = false }, AppVersionPortImpl_Factory.newInstance(),
        )
        model.onEvent(LoadInbox)
        // LoadInbox both opens the inbox, which moves n1 to UNREAD on the server, and fills the
        // list. Waiting for both keeps the later checks from racing either one.
        waitFor { serverRows.getValue("n1")["state"] == "UNREAD" && (model.uiState().value as? InboxUiState.Success)?.inbox is InboxListState.HasData }
        val state = model.uiState().value as InboxUiState.Success
        val items = (state.inbox as InboxListState.HasData).items
        // n2, created at 2000, comes before n1, created at 1000, so the list puts the newer
        // notification first.
        assertEquals(listOf("n2", "n1"), items.map { it.id })
        assertTrue(state.isDatabaseUnreadAvailable && state.showUpdateBanner && !state.showOnHoldBanner)

        // n1 sits at list index 1, and the tracked position is 2, counted from one.
        model.onEvent(TapNotification(items[1], 1))
        waitFor { tracked.any { it.first == "notification_tapped" } }
        assertEquals("READ", serverRows.getValue("n1")["state"])
        assertEquals(mapOf("notification_position" to 2, "notification_link" to "app://badges", "notification_copy" to "You earned a badge"),
            tracked.last().second)
        // The session's first tap also sends notification_first_tapped, ahead of
        // notification_tapped.
        assertEquals(listOf("notification_first_tapped", "notification_tapped"), tracked.map { it.first })
        // n1 carries a body link, so the tap's effect opens that link.
        assertEquals(OpenDeepLink("app://badges"), runBlocking { model.effects().first() })

        model.onEvent(TapNotification(items[0], 0))
        // n2 has no link, so its tap gives NoAction. The wait is for this tap's two events, which
        // bring the total to four.
        waitFor { tracked.size == 4 }
        assertEquals(NoAction, runBlocking { model.effects().first() })

        // Deleting n2 at index 0 leaves one item in the list and removes n2 from the server.
        model.onEvent(DeleteNotification(items[0], 0))
        waitFor { tracked.last().first == "notification_deleted" &&
            ((model.uiState().value as InboxUiState.Success).inbox as InboxListState.HasData).items.size == 1 }
        assertEquals(setOf("n1"), serverRows.keys)
        model.onEvent(UpdateBannerClicked)
        assertEquals(OpenPlayStore, runBlocking { model.effects().first() })
    }

    @Test
    fun aFailedLoadShowsTheEmptyInboxStopsTheSpinnerAndTellsTheScreen() {
        failFetch = true
        val model = NotificationInboxViewModel_Factory.newInstance(
            repository, OpenInboxUseCase_Factory.newInstance(repository), TapNotificationUseCase_Factory.newInstance(repository),
            DeleteNotificationUseCase_Factory.newInstance(repository), RefreshInboxUseCase_Factory.newInstance(repository),
            analytics, ChallengeIdResolverImpl_Factory.newInstance(), updateAvailable,
            object : PremiumHoldStatus { override val isPremiumOnHold = true }, AppVersionPortImpl_Factory.newInstance(),
        )
        val effects = mutableListOf<InboxEffect>()
        // Collection starts on an unconfined scope before LoadInbox, so the failure effect is
        // recorded as soon as it is sent.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { model.effects().collect { effects += it } }
        model.onEvent(LoadInbox)
        waitFor { effects.isNotEmpty() && model.uiState().value is InboxUiState.Success }
        assertEquals(listOf(RefreshFailedEffect), effects)
        val state = model.uiState().value as InboxUiState.Success
        // The fetch failed and nothing was stored, so the list is Empty with null and the unread
        // spinner has stopped. The on-hold banner follows isPremiumOnHold being true.
        assertEquals(InboxListState.Empty(null), state.inbox)
        assertTrue(!state.isDatabaseUnreadLoading && state.showOnHoldBanner)
        collector.cancel()
    }

    @Test
    fun theBellShowsTheUnreadCountAndATapOpensTheInbox() {
        runBlocking { repository.refresh(true) }
        val model = InboxBellViewModel_Factory.newInstance(repository, updateAvailable, analytics)
        val opened = mutableListOf<Unit>()
        // The bell's uiState emits a Unit for each tap that should open the inbox, and every
        // emission is kept so the test can count them.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { model.uiState.collect { opened += it } }
        // Both stored notifications, the pending one and the unread one, count toward the badge.
        waitFor { model.unreadCount.value == 2 }

        model.onBellTapped()
        waitFor { opened.size == 1 }
        // The tap reports the notifications already seen as unread; the new (pending) one is not yet.
        assertEquals(listOf("notification_inbox_tapped" to mapOf("unread_notifications" to 1)), tracked)
        // Marking n2 read drops the count from 2 to 1.
        runBlocking { repository.tap("n2") }
        waitFor { model.unreadCount.value == 1 }
        collector.cancel()
    }

    @Test
    fun theDevToolSetsTheStatusOfExpiresAndDeletesTheSelectedNotifications() {
        // The refresh runs first, so the dev tool opens on two stored rows.
        runBlocking { repository.refresh(true) }
        val (activity, _) = startDevTool()
        val list = activity.findViewById<LinearLayout>(R.id.inbox_dev_tool_list)
        fun click(id: Int) = activity.findViewById<View>(id).performClick()
        waitFor { list.childCount == 2 }
        // Delete starts disabled while no row is selected.
        assertFalse(activity.findViewById<View>(R.id.inbox_dev_tool_delete).isEnabled)

        // A click on a row selects it, which shows as activated. Read and expire then change only
        // the selected n2.
        list.getChildAt(1).performClick()
        waitFor { list.getChildAt(1).isActivated }
        click(R.id.inbox_dev_tool_read)
        waitFor { rows().getValue("n2").state == "READ" }
        assertEquals("PENDING", rows().getValue("n1").state)
        click(R.id.inbox_dev_tool_expire)
        waitFor { rows().getValue("n2").markedAsExpired }
        // Expiring sets markedAsExpired and also gives the row an expiry time above zero.
        assertTrue(rows().getValue("n2").expiresAt > 0)
        assertFalse(rows().getValue("n1").markedAsExpired)

        // The selection is cleared first, so the delete below acts only on n1.
        click(R.id.inbox_dev_tool_clear_selection)
        list.getChildAt(0).performClick()
        click(R.id.inbox_dev_tool_delete)
        waitFor { rows().keys == setOf("n2") && list.childCount == 1 }
        // The deleted row's selection went with it; the server was not told.
        assertFalse(list.getChildAt(0).isActivated)
        assertFalse(activity.findViewById<View>(R.id.inbox_dev_tool_delete).isEnabled)
        assertEquals(setOf("n1", "n2"), serverRows.keys)
    }

    /**
     * Polls the condition for up to 10 s. Each round runs the main looper's pending tasks so
     * posted UI updates land, then sleeps 20 ms so background dispatchers can move on. When time
     * runs out, check throws IllegalStateException.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met" }
            Thread.sleep(20)
        }
    }
}
