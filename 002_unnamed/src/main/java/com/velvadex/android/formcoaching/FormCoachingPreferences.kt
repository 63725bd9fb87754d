package com.velvadex.android.formcoaching

import android.content.Context
import android.content.SharedPreferences
import com.appsflyer.internal.k
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

open class FormCoachingPreferences @Inject constructor() {

    @Inject
    @ApplicationContext
    internal lateinit var context: Context

    /**
     * Lazy so the injected context is only read on first access, after injection has run.
     */
    private val formCoachingPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            FORM_COACHING_PREFERENCES_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Falls back to "recommended" when nothing has been stored or the stored value is null.
     */
    var formCoachingFeedbackFrequency: String
        get() = formCoachingPreferences.getString(
            formCoachingFeedbackFrequencyKey,
            formCoachingFeedbackFrequencyRecommended
        ) ?: formCoachingFeedbackFrequencyRecommended
        set(frequency) {
            // Writes the frequency under its key through the shared helper; arguments are key,
            // preferences, value.
            k.f(
                formCoachingFeedbackFrequencyKey,
                formCoachingPreferences,
                frequency
            )
        }

    /**
     * Defaults to false until a value has been saved.
     */
    open var shouldPlayGreenFillAnimation: Boolean
        get() = formCoachingPreferences.getBoolean(shouldPlayGreenFillAnimationKey, false)
        set(shouldPlayGreenFillAnimation) {
            // Argument order differs from the frequency setter: preferences, key, value.
            k.e(
                formCoachingPreferences,
                shouldPlayGreenFillAnimationKey,
                shouldPlayGreenFillAnimation
            )
        }

    companion object {
        private const val FORM_COACHING_PREFERENCES_FILE_NAME = "formCoachingPreferences"
        private const val formCoachingFeedbackFrequencyKey = "formCoachingFeedbackFrequency"
        private const val formCoachingFeedbackFrequencyRecommended = "recommended"
        private const val shouldPlayGreenFillAnimationKey = "shouldPlayGreenFillAnimation"
    }

}
