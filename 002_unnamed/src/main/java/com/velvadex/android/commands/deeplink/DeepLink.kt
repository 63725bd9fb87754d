package com.velvadex.android.commands.deeplink

import android.net.Uri

/**
 * A parsed app link: its location (DeepLinkParser's number for the link's path), the link itself
 * and where it came from (the notification inbox, a push, or null).
 */
class DeepLink(val location: Int, val deepLinkUri: Uri?, var source: String? = null) {

    fun getQueryParam(param: DeepLinkParam): String? = deepLinkUri?.getQueryParameter(param.key)

    fun hasParam(param: DeepLinkParam): Boolean = deepLinkUri?.queryParameterNames?.contains(param.key) == true

    override fun toString(): String = "DeepLink(location=$location, uri=$deepLinkUri, source=$source)"
}
