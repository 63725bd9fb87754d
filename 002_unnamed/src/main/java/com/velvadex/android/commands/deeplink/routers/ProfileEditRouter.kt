/*
 * Routes location-61 deep links to the current user's own profile through a single host intent.
 * Nothing in the link except its location is read.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.ua.zenvenix.user.UserManagerImpl
import unnamed.DeepLinkHandler as DeepLinkRouter
import unnamed.UserManager2
import javax.inject.Inject

class ProfileEditRouter @Inject constructor(): DeepLinkRouter() {
    @Inject
    lateinit var userManager: UserManager2

    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return (deepLink != null) && (deepLink.location == 61)
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The cast throws ClassCastException if the injected UserManager2 is some other type. The
        // args are built from the current user's ref and true.
        return singleIntent(
            ProfileFragment::class.java,
            ProfileFragment.createArgs((userManager as UserManagerImpl).getCurrentUser().ref, true),
            true
        )
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
