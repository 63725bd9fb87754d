/*
 * Events of the data consents screen come in two kinds: data classes carry the screen's start
 * flags, one consent's new choice or a help code, and objects stand for taps that carry nothing.
 */
package unnamed

/**
 * What the data consents screen sends its view model.
 */
sealed class ConsentsEvent

data class Init(
    val consentsAccepted: Boolean,
    val countryChanged: Boolean,
    val pendingCountryIso: String?,
    val privacyPolicyAccepted: Boolean,
    val editMode: Boolean,
    val requiresReview: Boolean,
) : ConsentsEvent()

data class ConsentChanged(val consentId: String, val isGranted: Boolean) : ConsentsEvent()

data class HelpClicked(val consentCode: String) : ConsentsEvent()

object Save : ConsentsEvent()

object Continue : ConsentsEvent()

object OpenPrivacyPolicy : ConsentsEvent()

object OpenTerms : ConsentsEvent()

object OpenPrivacyNotice : ConsentsEvent()
