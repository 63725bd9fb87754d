/*
 * Robolectric tests of CompleteAccountViewModel, built in setUp with real collaborators and a user
 * manager that finds no saved user. Each test calls validateUserEnteredInfo and drains the main
 * looper so posted results reach the LiveData. It then reads the errors, the location state and
 * the shared UserCreationModelManager. tearDown restores the default locale, which one test
 * changes, and stops the executor.
 */
package com.velvadex.android.activity.login.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository_Factory
import com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel.State
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.registration.UserCreationModelManager
import com.velvadex.android.user.UserPreferredLanguageHelper
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.Gender
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStoryMapper
import unnamed.AutoCompleteType
import unnamed.AutocompleteTable
import unnamed.CachePolicy
import unnamed.DefaultDispatcherProvider
import unnamed.UserManagerImpl

/**
 * Completing an account that the sign-in found unfinished: the entered names, birthdate and gender
 * are checked as the screen shows them, and a complete entry is kept for the account's creation in
 * the device locale's units and language.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteAccountViewModelTest {
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Captured when the test instance is built, so tearDown can undo the German default; Locale's
     * default is process-wide and would otherwise leak into later tests.
     */
    private val defaultLocale = Locale.getDefault()
    /**
     * The same instance goes to the view model, so the assertions read whatever it stored there.
     */
    private val creationModel = UserCreationModelManager()
    private lateinit var viewModel: CompleteAccountViewModel

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Sets up a test WorkManager for the application before any collaborator built below is
        // used.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val analytics = AnalyticsManager().apply {
            context = app
            pendingAmplitudeEventStore = PendingAmplitudeEventStore(app)
        }
        // Nobody is signed in: the user manager finds no saved user.
        val userManager = UserManagerImpl(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0), null, null, null, executor,
            null, null, app.getSharedPreferences("complete_account_test", Context.MODE_PRIVATE),
            AutocompleteTable(app), EnumSet.noneOf(AutoCompleteType::class.java))
        // Called before the manager is handed to the view model.
        userManager.initialize()
        val dispatchers = DefaultDispatcherProvider()
        viewModel = CompleteAccountViewModel_Factory.newInstance(dispatchers,
            DataPrivacyConsentsRepository_Factory.newInstance(dispatchers, DataPrivacyConsentsManager()),
            analytics, creationModel, userManager, UserPreferredLanguageHelper())
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        executor.shutdownNow()
    }

    @Test
    fun badNamesAndMissingBirthdateAndGenderAreRefused() {
        // Per the asserted list, "B3a" counts as a missing first name, 31 letters make the last
        // name too long, and both nulls add required errors.
        viewModel.validateUserEnteredInfo("bea@example.com", "s3cret", null, "B3a", "L".repeat(31), null, "42")
        // Runs the main-thread tasks the call posted; without this the LiveData value could still
        // be unset.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(CompleteAccountValidationError.FIRST_NAME_REQUIRED, CompleteAccountValidationError.LAST_NAME_TOO_LONG,
            CompleteAccountValidationError.BIRTHDATE_REQUIRED, CompleteAccountValidationError.GENDER_REQUIRED),
            viewModel.completeAccountValidationErrors.value)
        // When there are errors, nothing is stored for account creation.
        assertNull(creationModel.user)
    }

    @Test
    fun aCompleteEntryIsKeptInTheLocalesUnitsAndLanguage() {
        // Set before the call so the view model reads the German locale, giving METRIC and "de"
        // below.
        Locale.setDefault(Locale.GERMANY)

        // Date(0) gives a non-null birthdate; the apostrophe and hyphen in the last name are
        // accepted here.
        viewModel.validateUserEnteredInfo("bea@example.com", "s3cret", Gender.FEMALE, "Bea", "O'Neil-Smith", Date(0), "42")
        shadowOf(Looper.getMainLooper()).idle()

        // FINISH is the state that follows an accepted entry.
        assertEquals(State.FINISH, viewModel.locationStateLiveData.value?.state)
        val user = creationModel.user
        assertEquals("bea@example.com", creationModel.email)
        assertEquals("s3cret", creationModel.password)
        assertEquals("42", user.uacfId)
        assertEquals(MeasurementSystem.METRIC, user.measurementSystem)
        assertEquals("de", user.preferredLanguage)
    }
}
