package unnamed

/**
 * A place in the app that a feature asks to navigate to through the NavigationEventBus.
 */
sealed interface NavigationDestination {
    sealed interface Settings : NavigationDestination {
        object PrivacyPolicy : Settings

        object TermsOfUse : Settings

        object PrivacyNotice : Settings
    }
}
