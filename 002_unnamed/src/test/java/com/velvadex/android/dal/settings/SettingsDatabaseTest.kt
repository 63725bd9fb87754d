/*
 * Builds settings.db the way the app does and reads it back through the coaching, gear and voice
 * data sources. After each save, a new data source is created to read, so the values come from the
 * stored rows. The last test writes a version 20 file first and checks that the legacy migration
 * moves its feed privacy into FeedPreferencesStore.
 */
package com.velvadex.android.dal.settings

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.activity.feed.FeedPreferencesStore
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource
import com.velvadex.android.dal.settings.voice.AudioType
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource
import com.velvadex.android.dal.settings.voice.CoachingType
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings database as the app builds it (ApplicationModule.provideSettingsDatabase), read through its data sources. */
@RunWith(RobolectricTestRunner::class)
class SettingsDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val feedPreferences = FeedPreferencesStore(context)
    /**
     * Lazy, so the migration test can write an older settings.db before Room first opens the file.
     * The migrations receive feedPreferences so the privacy value from the old table has somewhere
     * to go.
     */
    private val database: SettingsDatabase by lazy {
        Room.databaseBuilder(context, SettingsDatabase::class.java, "settings.db")
            .addMigrations(*SettingsDatabase.buildLegacyMigrations(feedPreferences))
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Runs after each test. It closes the database only if a test opened it, because touching the
     * lazy property is what builds it.
     */
    @After
    fun close() = database.close()

    @Test
    fun savedCoachingSettingsAreReadBackAndDefaultsStandInBeforeAnySave() {
        val coaching = CoachingSettingsDataSource(database.getCoachingSettingsDao())
        // Before any save, refreshData gives null, while refresh falls back to defaults whose type
        // is INTERVAL_DURATION.
        assertNull(coaching.refreshData())
        assertEquals(CoachingType.INTERVAL_DURATION, coaching.refresh().type)

        // The settings start from refresh's defaults, so the fields not set here are saved with
        // their default values.
        val settings = coaching.refresh().apply {
            type = CoachingType.GOAL_PACE
            audioType = AudioType.TONES
            goalDurationSec = 2400
            isGoalTrainingPlanEnableHeartRate = true
        }
        coaching.save(settings)

        // A new data source over a fresh DAO, so nothing can be answered from the instance that
        // saved.
        val read = CoachingSettingsDataSource(database.getCoachingSettingsDao()).refresh()
        assertEquals(CoachingType.GOAL_PACE, read.type)
        assertEquals(AudioType.TONES, read.audioType)
        assertEquals(2400, read.goalDurationSec)
        assertEquals(true, read.isGoalTrainingPlanEnableHeartRate)
    }

    @Test
    fun theShortSplitPaceAndHeartRateChoicesAreReadBack() {
        val coaching = CoachingSettingsDataSource(database.getCoachingSettingsDao())
        // The two flags are given opposite values, so a value written to or read from the wrong
        // column would fail one of the assertions.
        coaching.save(coaching.refresh().apply {
            isGoalTrainingPlanEnableShortSplitPace = false
            isGoalTrainingPlanEnableShortHeartRate = true
        })

        val read = CoachingSettingsDataSource(database.getCoachingSettingsDao()).refresh()
        assertEquals(false, read.isGoalTrainingPlanEnableShortSplitPace)
        assertEquals(true, read.isGoalTrainingPlanEnableShortHeartRate)
    }

    @Test
    fun resettingTheGearReplacesTheStoredRow() {
        val gear = GearSettingsDatasource(database.getGearSettingsDao())
        // getData is copied with only userGearId changed, then saved.
        gear.save(gear.getData().copy(userGearId = "shoe-1"))
        assertEquals("shoe-1", GearSettingsDatasource(database.getGearSettingsDao()).refresh().userGearId)
        // After resetAll, a fresh read gives a null userGearId, so the stored row no longer holds
        // shoe-1.
        gear.resetAll()
        assertNull(GearSettingsDatasource(database.getGearSettingsDao()).refresh().userGearId)
    }

    @Test
    fun anOlderDatabaseHandsItsFeedPrivacyToThePreferencesAndDropsTheTable() {
        // Writes the old layout directly: a feedSettings table with privacy 1 and user_version 20.
        // When Room later opens this file, it must run the legacy migrations from version 20.
        context.openOrCreateDatabase("settings.db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE feedSettings (privacy INTEGER)")
            it.execSQL("INSERT INTO feedSettings (privacy) VALUES (1)")
            it.version = 20
        }
        // The first DAO use opens the lazy database and so runs the migration. Voice feedback
        // still reads as enabled afterwards.
        val voice = VoiceSettingsDataSource(database.getVoiceSettingsDao())
        assertEquals(true, voice.refresh().feedbackEnabled)
        assertEquals(1, feedPreferences.privacyLevel)
        // The old table is gone once its value has moved to the preferences.
        assertFalse(SettingsDatabase.tableExists(database.openHelper.readableDatabase, "feedSettings"))
    }
}
