package com.pelritor.privacy.presentation.navigation

import unnamed.NavigationHandler

/**
 * The navigation handler of the privacy centre's destinations.
 */
interface PrivacyCenterNavigator : NavigationHandler
