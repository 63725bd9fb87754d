/*
 * Keeps two form-coaching settings in a private SharedPreferences file: a feedback frequency
 * string that defaults to "recommended" and a green-fill-animation flag that defaults to false.
 * The file is opened lazily on first property access, so the injected context must be set before
 * either property is read or written. Writes go through the core KTX edit block, which applies the
 * change without blocking for disk.
 */
package com.velvadex.android.formcoaching

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

open class FormCoachingPreferences @Inject constructor() {

    @Inject
    @ApplicationContext
    internal lateinit var context: Context

    private val formCoachingPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            FORM_COACHING_PREFERENCES_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * The elvis fallback keeps this property non-null even though getString is declared to return
     * a nullable String.
     */
    var formCoachingFeedbackFrequency: String
        get() = formCoachingPreferences.getString(
            formCoachingFeedbackFrequencyKey,
            formCoachingFeedbackFrequencyRecommended
        ) ?: formCoachingFeedbackFrequencyRecommended
        set(frequency) {
            formCoachingPreferences.edit { putString(formCoachingFeedbackFrequencyKey, frequency) }
        }

    open var shouldPlayGreenFillAnimation: Boolean
        get() = formCoachingPreferences.getBoolean(shouldPlayGreenFillAnimationKey, false)
        set(shouldPlayGreenFillAnimation) {
            formCoachingPreferences.edit { putBoolean(shouldPlayGreenFillAnimationKey, shouldPlayGreenFillAnimation) }
        }

    companion object {
        private const val FORM_COACHING_PREFERENCES_FILE_NAME = "formCoachingPreferences"
        private const val formCoachingFeedbackFrequencyKey = "formCoachingFeedbackFrequency"
        private const val formCoachingFeedbackFrequencyRecommended = "recommended"
        private const val shouldPlayGreenFillAnimationKey = "shouldPlayGreenFillAnimation"
    }

}
