/*
 * Persists one flag recording that the user joined the challenge. It is read and set through a
 * private preferences file, opened on first use from the injected application context.
 */
package com.velvadex.android.activity.challenge.challengelist

import android.content.Context
import android.content.SharedPreferences
import com.velvadex.android.config.BaseApplication
import com.velvadex.core.di.scope.ForApplication
import javax.inject.Inject

private const val PREF_NAME = "RunToVoteManager"
private const val ENROLLED_IN_CHALLENGE = "EnrolledInChallenge"

class RunToVoteManager @Inject constructor() {
    companion object {
        const val RUN_TO_VOTE_CHALLENGE_ID = "1486"
    }

    @ForApplication
    @Inject
    lateinit var appContext: BaseApplication

    /**
     * Lazy so the file opens only after injection sets appContext. Reading it earlier throws,
     * since the lateinit field is still unset.
     */
    private val sharedPref: SharedPreferences by lazy {
        appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Check if user is enrolled in the challenge.
     */
    fun isEnrolledInChallenge(): Boolean {
        // False until the setter has run once.
        return sharedPref.getBoolean(ENROLLED_IN_CHALLENGE, false)
    }

    /**
     * Update to true since user has enrolled in the challenge.
     */
    fun setIsEnrolledInChallenge() {
        val editor = sharedPref.edit()
        editor.putBoolean(ENROLLED_IN_CHALLENGE, true)
        // apply saves to disk in the background, but later reads see true at once.
        editor.apply()
    }
}
