package com.velvadex.android.commands.deeplink

/**
 * The query parameters the app's deep links carry, by their name in the link.
 */
enum class DeepLinkParam(val key: String) {
    ID("id"),
    CATEGORY("category"),
    URL("url"),
}
