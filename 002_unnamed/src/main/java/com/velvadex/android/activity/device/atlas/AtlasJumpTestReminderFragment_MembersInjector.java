package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.device.DeviceManagerWrapper;

/**
 * Sets AtlasJumpTestReminderFragment's own injected fields, in the form Dagger generates (the
 * graph's fragment component sets its BaseFragment fields first).
 */
public final class AtlasJumpTestReminderFragment_MembersInjector {

  private AtlasJumpTestReminderFragment_MembersInjector() {
  }

  public static void injectMembers(AtlasJumpTestReminderFragment instance, DeviceManagerWrapper deviceManagerWrapper,
      AtlasJumpTestReminderManager atlasJumpTestReminderManager) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
    instance.atlasJumpTestReminderManager = atlasJumpTestReminderManager;
  }
}
