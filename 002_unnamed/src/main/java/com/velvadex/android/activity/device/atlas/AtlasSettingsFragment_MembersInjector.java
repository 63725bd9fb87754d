/*
 * Writes eight collaborators into an AtlasSettingsFragment's fields through a single static
 * method, with no state of its own. The settings fragment gets its firmware, gear and jump-test
 * reminder services this way, and no assignment reads any other field.
 */
package com.velvadex.android.activity.device.atlas;

import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;

import unnamed.GearSettingsDao;

/**
 * Sets AtlasSettingsFragment's own injected fields, in the form Dagger generates (the graph's
 * fragment component sets its BaseFragment fields first).
 */
public final class AtlasSettingsFragment_MembersInjector {

  private AtlasSettingsFragment_MembersInjector() {
  }

  /**
   * Performs no null or type checks. A null from the graph only shows up later, when the fragment
   * first uses that field.
   */
  public static void injectMembers(AtlasSettingsFragment instance, DeviceManagerWrapper deviceManagerWrapper,
      GearManager gearManager, UserManager userManager, SystemFeatures systemFeatures, GearSettingsDao gearSettingsDao,
      AtlasFirmwareUpdateManager atlasFirmwareUpdateManager, DeviceWrapperCache deviceWrapperCache,
      AtlasJumpTestReminderManager atlasJumpTestReminderManager) {
    // The assignments are independent, so adding or reordering a dependency here only means adding
    // a parameter and a matching line.
    instance.deviceManagerWrapper = deviceManagerWrapper;
    instance.gearManager = gearManager;
    instance.userManager = userManager;
    instance.systemFeatures = systemFeatures;
    instance.gearSettingsDao = gearSettingsDao;
    instance.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager;
    instance.deviceWrapperCache = deviceWrapperCache;
    instance.atlasJumpTestReminderManager = atlasJumpTestReminderManager;
  }
}
