package com.velvadex.android.social

/**
 * Where a workout is shared or an invite is sent.
 */
enum class SocialNetwork {
    NONE,
    FACEBOOK,
    FB_MESSENGER,
    TWITTER,
    INSTAGRAM,
    CLIPBOARD,
    CONTACTS
}
