package unnamed

/**
 * The start destinations of com.pelritor.privacy.presentation.PrivacyCenterActivity (its
 * "start_destination" extra), in the form the activity parses:
 * data_consents/<isFirstTime>/<requiresConsentUpdate>/<previous country or "none">/<isSignupFlow>/<forceEditModeFromMain>/<isPreRecordInterruptFlow>.
 */
object PrivacyCenterRoutes {
    @JvmStatic
    fun buildStartDestination(
        isFirstTime: Boolean,
        requiresConsentUpdate: Boolean,
        previousCountryIso: String? = null,
        isSignupFlow: Boolean,
        forceEditModeFromMain: Boolean = false,
        isPreRecordInterruptFlow: Boolean,
    ): String =
        "data_consents/$isFirstTime/$requiresConsentUpdate/${previousCountryIso ?: "none"}/" +
            "$isSignupFlow/$forceEditModeFromMain/$isPreRecordInterruptFlow"
}
