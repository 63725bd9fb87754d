package unnamed

/**
 * Destinations without a feature controller, which the AppNavigationController opens itself (help pages, support,
 * the account's deletion).
 */
sealed interface ExternalDestination : NavigationDestination

data class ConsentLearnMoreDestination(val url: String, val title: String) : ExternalDestination

object ExportDataHelpDestination : ExternalDestination

object PrivacyCenterHelpDestination : ExternalDestination

object ContactSupportDestination : ExternalDestination

object DeleteAccountDestination : ExternalDestination
