package com.velvadex.android.studio.config

import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.user.UserAgeUtil
import unnamed.StudioDeviceCoordinator

/**
 * The studio's view of the connected shoe and of the signed-in user.
 */
class AppStudioDeviceCoordinator(
    private val userManager: UserManager,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val selectedGearManager: SelectedGearManager
) : StudioDeviceCoordinator {

    override val isAtlasConnected: Boolean
        get() = deviceManagerWrapper.isAtlasConnected

    override val userAge: Int?
        get() = userManager.currentUser?.let { UserAgeUtil.getUserAge(it) }

    /**
     * Puts the shoes into workout mode while recording with a shoe selected as the gear.
     */
    override fun updateAtlasRecordStatus() {
        deviceManagerWrapper.updateAtlasRecordStatus(selectedGearManager.isSelectedGearAtlas)
    }
}
