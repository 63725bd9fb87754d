package unnamed

/**
 * Told whether the text-to-speech engine can speak the device's language, or that the check failed.
 */
interface LanguageSupportCallback {
    fun onLanguageIsSupported(supported: Boolean)

    fun onLanguageSupportedError()
}
