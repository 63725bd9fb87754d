package com.velvadex.android.commands.deeplink

import javax.inject.Inject

/**
 * The handler of the app's own deep links (opened from inside the app), as the host screen is given it.
 */
class InternalDeepLinkHandler @Inject constructor()
