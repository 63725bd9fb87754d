package com.velvadex.android.activity.challenge.model

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps one enrolment flag in a private SharedPreferences file. Hilt injects appContext after
 * construction, and the preferences open lazily on first use.
 */
class YouVsYearChallengeManager @Inject constructor() {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context
    /**
     * The lazy delegate defers getSharedPreferences until appContext is injected. Reading before
     * injection throws UninitializedPropertyAccessException.
     */
    private val sharedPrefDelegate = lazy { appContext.getSharedPreferences("YouVsYearChallengeManager", Context.MODE_PRIVATE) }
    private val sharedPref: SharedPreferences get() = sharedPrefDelegate.value

    /**
     * Returns false until setIsEnrolledInChallenge has run.
     */
    fun isEnrolledInChallenge() = sharedPref.getBoolean("EnrolledInYvsYChallenge", false)

    fun setIsEnrolledInChallenge() {
        // apply stores both keys in one edit and writes them to disk in the background.
        with (sharedPref.edit()) {
            putBoolean("EnrolledInYvsYChallenge", true)
            putInt("YouVsYearCurrentYearKey", 2022)
            apply()
        }
    }

    companion object

}
