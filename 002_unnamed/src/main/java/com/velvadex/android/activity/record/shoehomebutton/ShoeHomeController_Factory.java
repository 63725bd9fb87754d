/*
 * Builds ShoeHomeController instances for Dagger by creating an empty controller and then filling
 * its eleven dependency fields one by one. The factory keeps one javax.inject Provider per
 * dependency, and each get() call asks every provider once, in a fixed order, before handing back
 * the controller. Field assignment is delegated to the static setters of
 * ShoeHomeController_MembersInjector, so both classes must agree on the same field set. Because
 * injection happens only after the no-argument constructor returns, the controller's constructor
 * can't rely on any of these fields.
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

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShoeHomeController_Factory implements Factory<ShoeHomeController> {
    /**
     * Each provider decides per call whether it hands back a fresh object or a shared one; the
     * factory stores them without resolving anything until get() runs.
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
     * Private, so instances come only through create(); the arguments are stored as given and are
     * not checked for null, so a null provider only fails later inside get().
     */
    private ShoeHomeController_Factory(Provider<Context> contextProvider, Provider<DeviceManagerWrapper> deviceManagerWrapperProvider, Provider<SelectedGearManager> selectedGearManagerProvider, Provider<AtlasSupportHelper> atlasSupportHelperProvider, Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider, Provider<SupportManager> supportManagerProvider, Provider<PopupCoordinator> popupCoordinatorProvider, Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider, Provider<DeviceDataConsumer> deviceDataConsumerProvider, Provider<AtlasDataConsumer> atlasDataConsumerProvider, Provider<SensorDataConsumer> sensorDataConsumerProvider) {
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

    @Override
    public ShoeHomeController get() {
        // Starts from a controller whose eleven dependency fields are all still unset; every line
        // below must run before it is usable.
        ShoeHomeController instance = newInstance();
        // Providers are resolved in the listed order, context first and sensorDataConsumer last;
        // if any provider throws, the exception leaves get() and the partly filled controller is
        // dropped, since nothing else holds a reference to it.
        ShoeHomeController_MembersInjector.injectContext(instance, contextProvider.get());
        ShoeHomeController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
        ShoeHomeController_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
        ShoeHomeController_MembersInjector.injectAtlasSupportHelper(instance, atlasSupportHelperProvider.get());
        // This dependency is keyed on the concrete AtlasShoeManagerImpl type, so the binding graph
        // needs a binding for that class itself.
        ShoeHomeController_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
        ShoeHomeController_MembersInjector.injectSupportManager(instance, supportManagerProvider.get());
        ShoeHomeController_MembersInjector.injectPopupCoordinator(instance, popupCoordinatorProvider.get());
        ShoeHomeController_MembersInjector.injectShoeConnectionDrawerController(instance, shoeConnectionDrawerControllerProvider.get());
        ShoeHomeController_MembersInjector.injectDeviceDataConsumer(instance, deviceDataConsumerProvider.get());
        ShoeHomeController_MembersInjector.injectAtlasDataConsumer(instance, atlasDataConsumerProvider.get());
        ShoeHomeController_MembersInjector.injectSensorDataConsumer(instance, sensorDataConsumerProvider.get());
        // Each call on this factory constructs a new controller; any caching of controllers would
        // have to sit outside this class.
        return instance;
    }

    /**
     * Only captures the providers; no dependency is resolved until get() is called.
     */
    public static ShoeHomeController_Factory create(Provider<Context> contextProvider, Provider<DeviceManagerWrapper> deviceManagerWrapperProvider, Provider<SelectedGearManager> selectedGearManagerProvider, Provider<AtlasSupportHelper> atlasSupportHelperProvider, Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider, Provider<SupportManager> supportManagerProvider, Provider<PopupCoordinator> popupCoordinatorProvider, Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider, Provider<DeviceDataConsumer> deviceDataConsumerProvider, Provider<AtlasDataConsumer> atlasDataConsumerProvider, Provider<SensorDataConsumer> sensorDataConsumerProvider) {
        return new ShoeHomeController_Factory(contextProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, atlasSupportHelperProvider, atlasShoeManagerProvider, supportManagerProvider, popupCoordinatorProvider, shoeConnectionDrawerControllerProvider, deviceDataConsumerProvider, atlasDataConsumerProvider, sensorDataConsumerProvider);
    }

    /**
     * Returns a controller with no fields set; callers using it directly must inject all eleven
     * fields themselves, for example through ShoeHomeController_MembersInjector.injectMembers.
     */
    public static ShoeHomeController newInstance() {
        return new ShoeHomeController();
    }
}
