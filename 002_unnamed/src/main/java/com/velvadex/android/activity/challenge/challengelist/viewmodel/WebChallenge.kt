/*
 * Carries a challenge's web URL, brand name and whether it has been joined.
 */
package com.velvadex.android.activity.challenge.challengelist.viewmodel

data class WebChallenge(
    val webUrl: String,
    val brandName: String,
    val isJoined: Boolean
)
