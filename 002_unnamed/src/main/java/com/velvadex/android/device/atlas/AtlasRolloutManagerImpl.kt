package com.velvadex.android.device.atlas

import com.ua.qualevel.control.AtlasRolloutManager
import com.velvadex.android.rollout.RolloutManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shoe screens' rollout lookups, answered by the app's rollout manager (a local override
 * first, then the variant the rollouts service assigned, else "control").
 */
@Singleton
class AtlasRolloutManagerImpl @Inject constructor(
    private val rolloutManager: RolloutManager
) : AtlasRolloutManager {

    override fun getVariant(rolloutName: String): String = rolloutManager.getVariant(rolloutName)
}
