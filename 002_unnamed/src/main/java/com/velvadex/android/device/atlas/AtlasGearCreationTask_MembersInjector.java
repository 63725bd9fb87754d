/*
 * Assigns AtlasGearCreationTask's ten dependencies straight into its fields, one static method per
 * field. Each method writes its field directly, so none of those fields can be private. Each field
 * holds null until its matching method has run, so the task cannot use them in its constructor.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.premium.PremiumManager;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import com.ua.zenvenix.gear.GearManager;

import unnamed.UserManager2;

/**
 * Sets AtlasGearCreationTask's injected fields, one static method per field, in the form Dagger
 * generates (AtlasGearCreationTask_Factory.get() calls them after the constructor).
 */
public final class AtlasGearCreationTask_MembersInjector {

  /**
   * Private and never called: the class only groups static methods.
   */
  private AtlasGearCreationTask_MembersInjector() {
  }

  /**
   * The value is stored as given with no null check, so whatever the caller passes, null included,
   * becomes the field.
   */
  public static void injectAppContext(AtlasGearCreationTask instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectUserManager(AtlasGearCreationTask instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectGearManager(AtlasGearCreationTask instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  public static void injectDataSourceManager(AtlasGearCreationTask instance, DataSourceManager dataSourceManager) {
    instance.dataSourceManager = dataSourceManager;
  }

  public static void injectAnalytics(AtlasGearCreationTask instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectPremiumManager(AtlasGearCreationTask instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectDeviceManagerWrapper(AtlasGearCreationTask instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectActivityTypeManagerHelper(AtlasGearCreationTask instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectSelectedGearManager(AtlasGearCreationTask instance, SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  /**
   * Typed as the concrete AtlasShoeManagerImpl, so this field can only take that class or a
   * subclass.
   */
  public static void injectAtlasShoeManager(AtlasGearCreationTask instance, AtlasShoeManagerImpl atlasShoeManager) {
    instance.atlasShoeManager = atlasShoeManager;
  }
}
