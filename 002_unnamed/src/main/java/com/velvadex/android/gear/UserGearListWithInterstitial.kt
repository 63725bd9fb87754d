/*
 * Pairs a gear list with the show-or-hide decision emitted by GearInterstitialHelper's LiveData.
 */
package com.velvadex.android.gear

import com.ua.zenvenix.EntityList
import com.ua.zenvenix.gear.user.UserGear

data class UserGearListWithInterstitial(
    val gearList: EntityList<UserGear>,
    val showInterstitial: Boolean
)
