package com.velvadex.android.commands.deeplink

import javax.inject.Inject

/**
 * The handler of the deep links that open the app from outside it, as the host screen is given it.
 */
class ExternalDeepLinkHandler @Inject constructor()
