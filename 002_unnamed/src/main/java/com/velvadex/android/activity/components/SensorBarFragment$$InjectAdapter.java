/*
 * Supplies SensorBarFragment instances to Dagger and fills their injected fields. attach resolves
 * one Binding per dependency through the Linker, and getDependencies reports those same bindings
 * for graph validation. get builds a fragment with the no-argument constructor and passes it to
 * injectMembers. injectMembers copies each binding's value into the fragment's package-private
 * fields, then hands the object to BaseFragment's members binding. attach must run before get or
 * injectMembers, because until then every Binding field is null.
 */
package com.velvadex.android.activity.components;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.remote.RemoteManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.gps.GpsStatusManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binds the dependencies required to create an instance of a SensorBarFragment
 *
 */
public final class SensorBarFragment$$InjectAdapter extends Binding<SensorBarFragment>
		implements Provider<SensorBarFragment>, MembersInjector<SensorBarFragment>
{
	/**
	 * Each field holds the Linker's handle for one dependency; attach fills it, and injectMembers
	 * reads it.
	 */
	private Binding<RemoteManager> remoteManager;
	private Binding<EventBus> eventBus;
	private Binding<DataEventBus> legacyEventBus;
	private Binding<HwSensorController> hwSensorController;
	private Binding<DeviceManagerWrapper> deviceManagerWrapper;
	private Binding<GpsStatusManager> gpsStatusManager;
	private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
	private Binding<SystemFeatures> systemFeatures;
	private Binding<BaseFragment> supertype;

	public SensorBarFragment$$InjectAdapter()
	{
		// Registers both the provider key and the "members/" key for SensorBarFragment; the false
		// flag marks the binding as not a singleton, so every get returns a new fragment.
		super("com.velvadex.android.activity.components.SensorBarFragment",
				"members/com.velvadex.android.activity.components.SensorBarFragment",
				false, SensorBarFragment.class);
	}

	@Override
	public void attach(Linker linker)
	{
		// Keys are fully qualified type names; SensorBarFragment is passed as the requester so
		// that resolution errors can name it.
		this.remoteManager = (Binding<RemoteManager>) linker.requestBinding("com.velvadex.android.remote.RemoteManager", SensorBarFragment.class, getClass().getClassLoader());
		this.eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", SensorBarFragment.class, getClass().getClassLoader());
		this.legacyEventBus = (Binding<DataEventBus>) linker.requestBinding("com.velvadex.android.event.DataEventBus", SensorBarFragment.class, getClass().getClassLoader());
		this.hwSensorController = (Binding<HwSensorController>) linker.requestBinding("com.velvadex.android.sensor.HwSensorController", SensorBarFragment.class, getClass().getClassLoader());
		this.deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", SensorBarFragment.class, getClass().getClassLoader());
		this.gpsStatusManager = (Binding<GpsStatusManager>) linker.requestBinding("com.velvadex.android.sensor.gps.GpsStatusManager", SensorBarFragment.class, getClass().getClassLoader());
		this.activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", SensorBarFragment.class, getClass().getClassLoader());
		this.systemFeatures = (Binding<SystemFeatures>) linker.requestBinding("com.velvadex.android.common.SystemFeatures", SensorBarFragment.class, getClass().getClassLoader());
		// The "members/" key asks only for BaseFragment's field injection, never its construction,
		// and the false flag lets BaseFragment have no injectable members.
		this.supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", SensorBarFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		// Every binding goes into injectMembersBindings and none into getBindings, because
		// construction uses a constructor with no parameters.
		injectMembersBindings.add(remoteManager);
		injectMembersBindings.add(eventBus);
		injectMembersBindings.add(legacyEventBus);
		injectMembersBindings.add(hwSensorController);
		injectMembersBindings.add(deviceManagerWrapper);
		injectMembersBindings.add(gpsStatusManager);
		injectMembersBindings.add(activityTypeManagerHelper);
		injectMembersBindings.add(systemFeatures);
		injectMembersBindings.add(supertype);
	}

	@Override
	public SensorBarFragment get()
	{
		// Field injection has to follow construction, so a fragment from get is fully populated
		// before it is returned.
		SensorBarFragment result = new SensorBarFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(SensorBarFragment object)
	{
		// Each get delegates to the bound provider, so scoping rules of the provider decide
		// whether instances are shared.
		object.remoteManager = remoteManager.get();
		object.eventBus = eventBus.get();
		object.legacyEventBus = legacyEventBus.get();
		object.hwSensorController = hwSensorController.get();
		object.deviceManagerWrapper = deviceManagerWrapper.get();
		object.gpsStatusManager = gpsStatusManager.get();
		object.activityTypeManagerHelper = activityTypeManagerHelper.get();
		object.systemFeatures = systemFeatures.get();
		// The superclass fields are filled after this class's own fields, through BaseFragment's
		// own members binding.
		supertype.injectMembers(object);
	}
}
