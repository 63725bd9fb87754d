/*
 * Supplies NewRecordSettingsFragment with its injected controllers and timer through Dagger's
 * Linker. The Linker first calls attach, which resolves one binding for each injected field plus a
 * members binding for BaseFragment. getDependencies then reports those bindings so the graph can
 * link them. After that, get or injectMembers reads each binding and writes it into the fragment's
 * fields. attach must run before the other methods, because the binding fields stay null until
 * then.
 */
package com.velvadex.android.record;

import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.velvadex.android.record.NewRecordSettingsFragment}
 */
public final class NewRecordSettingsFragment$$InjectAdapter extends Binding<NewRecordSettingsFragment>
		implements Provider<NewRecordSettingsFragment>, MembersInjector<NewRecordSettingsFragment>
{
	private Binding<RecentActivitiesController> recentActivitiesController;
	private Binding<WorkoutSettingsController> workoutSettingsController;
	private Binding<RecordGearSettingController> gearSettingController;
	private Binding<RecordDevicesController> recordDevicesController;
	private Binding<RecordTimer> recordTimer;
	/**
	 * Members binding for BaseFragment, so the superclass's own injected fields are set as well.
	 */
	private Binding<BaseFragment> supertype;

	public NewRecordSettingsFragment$$InjectAdapter()
	{
		// The first key names the provided type and the second its members key; false makes this
		// binding non-singleton, so each get call builds a new fragment.
		super("com.velvadex.android.record.NewRecordSettingsFragment", "members/com.velvadex.android.record.NewRecordSettingsFragment", false, NewRecordSettingsFragment.class);
	}

	/**
	 * Used internally link bindings/provides together.
	 */
	@Override public void attach(Linker linker)
	{
		recentActivitiesController = (Binding<RecentActivitiesController>) linker.requestBinding("com.velvadex.android.record.RecentActivitiesController", NewRecordSettingsFragment.class, getClass().getClassLoader());
		workoutSettingsController = (Binding<WorkoutSettingsController>) linker.requestBinding("com.velvadex.android.record.WorkoutSettingsController", NewRecordSettingsFragment.class, getClass().getClassLoader());
		gearSettingController = (Binding<RecordGearSettingController>) linker.requestBinding("com.velvadex.android.record.RecordGearSettingController", NewRecordSettingsFragment.class, getClass().getClassLoader());
		recordDevicesController = (Binding<RecordDevicesController>) linker.requestBinding("com.velvadex.android.record.RecordDevicesController", NewRecordSettingsFragment.class, getClass().getClassLoader());
		recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", NewRecordSettingsFragment.class, getClass().getClassLoader());
		// The two trailing flags relax the lookup for the superclass key, so BaseFragment does not
		// need injected fields of its own.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", NewRecordSettingsFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally to retrieve bindings for a type's dependencies.
	 */
	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		// All bindings go into the members-injection set and none into getBindings, because the
		// fragment is built with its no-arg constructor and only its fields are injected.
		injectMembersBindings.add(recentActivitiesController);
		injectMembersBindings.add(workoutSettingsController);
		injectMembersBindings.add(gearSettingController);
		injectMembersBindings.add(recordDevicesController);
		injectMembersBindings.add(recordTimer);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns the fully provisioned instance satisfying this binding.
	 */
	@Override public NewRecordSettingsFragment get()
	{
		// get builds the fragment and then delegates to injectMembers, so both paths set exactly
		// the same fields.
		NewRecordSettingsFragment result = new NewRecordSettingsFragment();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any {@code Inject}-annotated fields in the given instance, satisfying their dependencies.
	 */
	@Override public void injectMembers(NewRecordSettingsFragment object)
	{
		object.recentActivitiesController = recentActivitiesController.get();
		object.workoutSettingsController = workoutSettingsController.get();
		object.gearSettingController = gearSettingController.get();
		object.recordDevicesController = recordDevicesController.get();
		object.recordTimer = recordTimer.get();
		// The superclass's members are injected last, after this class's five fields.
		supertype.injectMembers(object);
	}
}
