package com.velvadex.android.dataprivacy

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository_Factory
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel.State
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel_Factory
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.registration.UserCreationModelManager
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import org.robolectric.annotation.Config
import unnamed.DefaultDispatcherProvider

/**
 * The terms interrupt for existing users: it shows the summary of the region's terms of service
 * from the consent service, and when accepting cannot be saved it offers the retry dialog, or goes
 * home once the user chose to skip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExistingUserTosViewModelTest {
    private val server = PhoneServer.start()
    private lateinit var viewModel: ExistingUserTosViewModel

    @Before
    fun start() {
        // The skip is kept for the running process (a static instance), which other tests' sandboxes share.
        DataPrivacyConsentsStorage::class.java.getDeclaredField("userSkippedConsents")
            .apply { isAccessible = true }.setBoolean(DataPrivacyConsentsStorage.getInstance(), false)
        server.consents().publish("DE", """{"id":"tos","status":false,"isRequired":true,"contentUrl":"https://example.test/tos"}""")
        val manager = DataPrivacyConsentsManager().apply {
            consentSdk = HttpConsentServiceSdk(server.baseUrl())
            userCreationModelManager = UserCreationModelManager()
        }
        val dispatchers = DefaultDispatcherProvider()
        val repository = DataPrivacyConsentsRepository_Factory.newInstance(dispatchers, manager)
        // Before Amplitude starts, the screen's events are kept in the app's event queue.
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val analytics = AnalyticsManager().apply {
            context = app
            pendingAmplitudeEventStore = PendingAmplitudeEventStore(app)
        }
        viewModel = ExistingUserTosViewModel_Factory.newInstance(dispatchers, repository, analytics)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun awaitState(expected: State): ExistingUserTosViewModel.Data<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val data = viewModel.stateLiveData.value
            if (data?.state == expected) return data
            Thread.sleep(20)
        }
        throw AssertionError("state stayed ${viewModel.stateLiveData.value}")
    }

    @Test
    fun theScreenShowsTheTermsSummaryAndOffersARetryWhenAcceptingCannotBeSaved() {
        assertEquals("https://example.test/tos", awaitState(State.SHOW_CONTENT_SUMMARY).content)

        server.consents().setAvailable(false)
        viewModel.acceptClicked()
        awaitState(State.SHOW_SAVE_FAILED_DIALOG)

        DataPrivacyConsentsStorage.getInstance().userSkippedConsentsTrue()
        viewModel.acceptClicked()
        awaitState(State.SHOW_HOME)
    }
}
