package com.velvadex.android.social.bridge

import com.velvadex.android.rollout.RolloutManager

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.SocialSharingVersionGate

/**
 * Default [SocialSharingVersionGate]. Returns true only when the sharing-version
 * rollout variant is `v3`; any other or absent variant returns false.
 */
@Singleton
class SocialSharingVersionGateImpl @Inject constructor(
    private val rolloutManager: RolloutManager,
) : SocialSharingVersionGate {

    /**
     * The comparison is exact and case-sensitive; a null variant compares unequal and returns
     * false.
     */
    override fun isImprovedSharingEnabled(): Boolean = rolloutManager.getVariant("mmf-and-social-sharing-version") == "v3"
}
