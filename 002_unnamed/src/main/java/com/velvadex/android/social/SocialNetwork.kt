package com.velvadex.android.social

/**
 * Where a workout is shared or an invite is sent: the text that the share sheet's chosen component
 * holds for it (the needles of ResolveShareDestinationUseCase's table) and its analytics name.
 */
enum class SocialNetwork(val packageName: String, val fieldDescription: String) {
    NONE("", "none"),
    FACEBOOK("facebook", "facebook"),
    FB_MESSENGER("orca", "messenger"),
    TWITTER("twitter", "twitter"),
    INSTAGRAM("instagram", "instagram"),
    CLIPBOARD("clipboard", "clipboard"),
    CONTACTS("contacts", "contacts")
}
