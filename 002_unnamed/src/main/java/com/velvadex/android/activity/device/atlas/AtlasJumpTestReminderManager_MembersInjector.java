/*
 * Copies five collaborators from the injection graph into an AtlasJumpTestReminderManager, one
 * field assignment each, with no checks and no dependency between the writes. The private
 * constructor means the class is never instantiated, and callers use only the static method.
 */
package com.velvadex.android.activity.device.atlas;

import android.content.Context;

import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;

/**
 * Sets AtlasJumpTestReminderManager's injected fields, in the form Dagger generates.
 */
public final class AtlasJumpTestReminderManager_MembersInjector {

  private AtlasJumpTestReminderManager_MembersInjector() {
  }

  /**
   * Each argument is stored exactly as passed, so a null argument leaves the matching field null
   * until the manager reads it.
   */
  public static void injectMembers(AtlasJumpTestReminderManager instance, Context context, MmfSystemTime mmfSystemTime,
      DeviceManagerWrapper deviceManagerWrapper, AtlasJumpTestManager atlasJumpTestManager,
      AtlasFirmwareUpdateManager atlasFirmwareUpdateManager) {
    instance.context = context;
    instance.mmfSystemTime = mmfSystemTime;
    instance.deviceManagerWrapper = deviceManagerWrapper;
    instance.atlasJumpTestManager = atlasJumpTestManager;
    instance.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager;
  }
}
