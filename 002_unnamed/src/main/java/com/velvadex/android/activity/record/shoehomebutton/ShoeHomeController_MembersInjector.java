/*
 * Fills the eleven dependency fields of an already constructed ShoeHomeController for Dagger. The
 * instance form holds one Provider per field and, in injectMembers, asks each provider once and
 * writes the result straight into the field; the static inject methods do the same for one field
 * at a time with a value already resolved, which is how ShoeHomeController_Factory sets up the
 * controllers it creates. The direct writes need those fields to be non-private and reachable from
 * this package. Calling injectMembers again on the same object resolves every provider again and
 * overwrites all eleven fields.
 */
package com.velvadex.android.activity.record.shoehomebutton;

import android.content.Context;

import com.velvadex.android.activity.device.atlas.AtlasSupportHelper;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SensorDataConsumer;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.ShoeConnectionDrawerController;
import com.velvadex.android.record.popups.PopupCoordinator;
import com.velvadex.android.support.SupportManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoeHomeController_MembersInjector implements MembersInjector<ShoeHomeController> {
  /**
   * Providers are held unresolved; a value is requested only when injectMembers runs, so one
   * injector can fill many controllers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<AtlasSupportHelper> atlasSupportHelperProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<PopupCoordinator> popupCoordinatorProvider;

  private final Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider;

  private final Provider<DeviceDataConsumer> deviceDataConsumerProvider;

  private final Provider<AtlasDataConsumer> atlasDataConsumerProvider;

  private final Provider<SensorDataConsumer> sensorDataConsumerProvider;

  /**
   * Private, so the injector is built through create(); providers are kept as passed, with no null
   * checks.
   */
  private ShoeHomeController_MembersInjector(Provider<Context> contextProvider, Provider<DeviceManagerWrapper> deviceManagerWrapperProvider, Provider<SelectedGearManager> selectedGearManagerProvider, Provider<AtlasSupportHelper> atlasSupportHelperProvider, Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider, Provider<SupportManager> supportManagerProvider, Provider<PopupCoordinator> popupCoordinatorProvider, Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider, Provider<DeviceDataConsumer> deviceDataConsumerProvider, Provider<AtlasDataConsumer> atlasDataConsumerProvider, Provider<SensorDataConsumer> sensorDataConsumerProvider) {
    this.contextProvider = contextProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.atlasSupportHelperProvider = atlasSupportHelperProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.popupCoordinatorProvider = popupCoordinatorProvider;
    this.shoeConnectionDrawerControllerProvider = shoeConnectionDrawerControllerProvider;
    this.deviceDataConsumerProvider = deviceDataConsumerProvider;
    this.atlasDataConsumerProvider = atlasDataConsumerProvider;
    this.sensorDataConsumerProvider = sensorDataConsumerProvider;
  }

  /**
   * Writes every field unconditionally, even if it already holds a value, so earlier values are
   * replaced; a null instance ends in a NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(ShoeHomeController instance) {
    // Order matches the static setters and the factory, context through sensorDataConsumer; a
    // provider that throws stops injection, leaving the fields before it set and those after it
    // unchanged.
    instance.context = contextProvider.get();
    instance.deviceManagerWrapper = deviceManagerWrapperProvider.get();
    instance.selectedGearManager = selectedGearManagerProvider.get();
    instance.atlasSupportHelper = atlasSupportHelperProvider.get();
    instance.atlasShoeManager = atlasShoeManagerProvider.get();
    instance.supportManager = supportManagerProvider.get();
    instance.popupCoordinator = popupCoordinatorProvider.get();
    instance.shoeConnectionDrawerController = shoeConnectionDrawerControllerProvider.get();
    instance.deviceDataConsumer = deviceDataConsumerProvider.get();
    instance.atlasDataConsumer = atlasDataConsumerProvider.get();
    instance.sensorDataConsumer = sensorDataConsumerProvider.get();
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers; nothing is resolved here.
   */
  public static MembersInjector<ShoeHomeController> create(Provider<Context> contextProvider, Provider<DeviceManagerWrapper> deviceManagerWrapperProvider, Provider<SelectedGearManager> selectedGearManagerProvider, Provider<AtlasSupportHelper> atlasSupportHelperProvider, Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider, Provider<SupportManager> supportManagerProvider, Provider<PopupCoordinator> popupCoordinatorProvider, Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider, Provider<DeviceDataConsumer> deviceDataConsumerProvider, Provider<AtlasDataConsumer> atlasDataConsumerProvider, Provider<SensorDataConsumer> sensorDataConsumerProvider) {
    return new ShoeHomeController_MembersInjector(contextProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, atlasSupportHelperProvider, atlasShoeManagerProvider, supportManagerProvider, popupCoordinatorProvider, shoeConnectionDrawerControllerProvider, deviceDataConsumerProvider, atlasDataConsumerProvider, sensorDataConsumerProvider);
  }

  /**
   * Static setters like this take an already resolved value and skip the providers, so the caller
   * decides when and how each dependency is obtained; ShoeHomeController_Factory calls each of
   * them once per controller.
   */
  public static void injectContext(ShoeHomeController instance, Context context) {
    instance.context = context;
  }

  public static void injectDeviceManagerWrapper(ShoeHomeController instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectSelectedGearManager(ShoeHomeController instance, SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectAtlasSupportHelper(ShoeHomeController instance, AtlasSupportHelper atlasSupportHelper) {
    instance.atlasSupportHelper = atlasSupportHelper;
  }

  /**
   * The value must be an AtlasShoeManagerImpl, matching the type held by atlasShoeManagerProvider.
   */
  public static void injectAtlasShoeManager(ShoeHomeController instance, AtlasShoeManagerImpl atlasShoeManager) {
    instance.atlasShoeManager = atlasShoeManager;
  }

  public static void injectSupportManager(ShoeHomeController instance, SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectPopupCoordinator(ShoeHomeController instance, PopupCoordinator popupCoordinator) {
    instance.popupCoordinator = popupCoordinator;
  }

  public static void injectShoeConnectionDrawerController(ShoeHomeController instance, ShoeConnectionDrawerController shoeConnectionDrawerController) {
    instance.shoeConnectionDrawerController = shoeConnectionDrawerController;
  }

  /**
   * The three data consumer setters for device, atlas and sensor data work alike; a null argument
   * is stored as is, with no check.
   */
  public static void injectDeviceDataConsumer(ShoeHomeController instance, DeviceDataConsumer deviceDataConsumer) {
    instance.deviceDataConsumer = deviceDataConsumer;
  }

  public static void injectAtlasDataConsumer(ShoeHomeController instance, AtlasDataConsumer atlasDataConsumer) {
    instance.atlasDataConsumer = atlasDataConsumer;
  }

  /**
   * Last field in the fixed order; adding a dependency means a new field, a new setter here, a new
   * line in injectMembers and a new line in ShoeHomeController_Factory.get().
   */
  public static void injectSensorDataConsumer(ShoeHomeController instance, SensorDataConsumer sensorDataConsumer) {
    instance.sensorDataConsumer = sensorDataConsumer;
  }
}
