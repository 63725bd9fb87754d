/*
 * Dagger binding adapter that creates an OldLineGraphHelper and fills its fourteen injected
 * fields. attach looks up one binding per field through the Linker. getDependencies reports all of
 * them as member-injection dependencies. get builds the helper with its no-argument constructor
 * and then hands it to injectMembers. attach must run before get or injectMembers, because until
 * then every binding field below is null.
 */
package com.velvadex.android.graphs.line;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.workout.OldCadenceGraphFragment;
import com.velvadex.android.graphs.workout.OldElevationGraphFragment;
import com.velvadex.android.graphs.workout.OldHeartRateGraphFragment;
import com.velvadex.android.graphs.workout.OldPaceGraphFragment;
import com.velvadex.android.graphs.workout.OldPowerGraphFragment;
import com.velvadex.android.graphs.workout.OldSpeedGraphFragment;
import com.velvadex.android.premium.PremiumManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation that will inject the values
 * of {@link OldLineGraphHelper} provided members.
 */
public final class OldLineGraphHelper$$InjectAdapter extends Binding<OldLineGraphHelper>
implements Provider<OldLineGraphHelper>, MembersInjector<OldLineGraphHelper> {

	/**
	 * Each binding field is assigned only in attach and feeds the field of the same name on
	 * OldLineGraphHelper.
	 */
	private Binding<PremiumManager> premiumManager;
	private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
	/**
	 * For these keys the injected value is a Provider, not a data object, so buildData in the
	 * helper can call get() to obtain the data objects it fills on each parse.
	 */
	private Binding<Provider<OldLineGraphData.ElevationDataOldOld>> elevationDataProvider;
	private Binding<Provider<OldLineGraphData.SpeedDataOldOld>> speedDataProvider;
	private Binding<Provider<OldLineGraphData.PaceDataOldOld>> paceDataProvider;
	private Binding<Provider<OldLineGraphData.HeartRateDataOldOld>> heartRateDataProvider;
	private Binding<Provider<OldLineGraphData.PowerDataOldOld>> powerDataProvider;
	private Binding<Provider<OldLineGraphData.CadenceDataOldOld>> cadenceDataProvider;
	/**
	 * These fragment providers are used later by updateFragment, which calls get() only when a
	 * graph type is needed and no fragment of that type is already in the list.
	 */
	private Binding<Provider<OldElevationGraphFragment>> elevationGraphFragmentProvider;
	private Binding<Provider<OldPaceGraphFragment>> paceGraphFragmentProvider;
	private Binding<Provider<OldSpeedGraphFragment>> speedGraphFragmentProvider;
	private Binding<Provider<OldHeartRateGraphFragment>> heartRateGraphFragmentProvider;
	private Binding<Provider<OldPowerGraphFragment>> powerGraphFragmentProvider;
	private Binding<Provider<OldCadenceGraphFragment>> cadenceGraphFragmentProvider;

	/**
	 * Creates a new binding to the constructor, and the members that need to
	 * be injected.
	 */
	public OldLineGraphHelper$$InjectAdapter() {
		// The false flag marks the binding as not a singleton, so each call to get() builds a
		// separate helper. The first key serves constructor provision and the second serves member
		// injection.
		super("com.velvadex.android.graphs.line.OldLineGraphHelper", "members/com.velvadex.android.graphs.line.OldLineGraphHelper", false, OldLineGraphHelper.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		// Keys are fully qualified type names given as strings. OldLineGraphHelper.class tells the
		// Linker which type required the binding, and the adapter's own class loader is used for
		// the lookup.
		premiumManager = (Binding<PremiumManager>)linker.requestBinding("com.velvadex.android.premium.PremiumManager", OldLineGraphHelper.class, getClass().getClassLoader());
		activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>)linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", OldLineGraphHelper.class, getClass().getClassLoader());
		// The key must spell the generic Provider type exactly, with nested classes written using
		// '$'. The Linker then supplies a binding whose value is a Provider for that data class.
		elevationDataProvider = (Binding<Provider<OldLineGraphData.ElevationDataOldOld>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$ElevationDataOldOld>", OldLineGraphHelper.class, getClass().getClassLoader());
		speedDataProvider = (Binding<Provider<OldLineGraphData.SpeedDataOldOld>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$SpeedDataOldOld>", OldLineGraphHelper.class, getClass().getClassLoader());
		paceDataProvider = (Binding<Provider<OldLineGraphData.PaceDataOldOld>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$PaceDataOldOld>", OldLineGraphHelper.class, getClass().getClassLoader());
		heartRateDataProvider = (Binding<Provider<OldLineGraphData.HeartRateDataOldOld>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$HeartRateDataOldOld>", OldLineGraphHelper.class, getClass().getClassLoader());
		powerDataProvider = (Binding<Provider<OldLineGraphData.PowerDataOldOld>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$PowerDataOldOld>", OldLineGraphHelper.class, getClass().getClassLoader());
		cadenceDataProvider = (Binding<Provider<OldLineGraphData.CadenceDataOldOld>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$CadenceDataOldOld>", OldLineGraphHelper.class, getClass().getClassLoader());
		// The fragment classes come from the workout graphs package, while the data classes above
		// are nested in OldLineGraphData.
		elevationGraphFragmentProvider = (Binding<Provider<OldElevationGraphFragment>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.workout.OldElevationGraphFragment>", OldLineGraphHelper.class, getClass().getClassLoader());
		paceGraphFragmentProvider = (Binding<Provider<OldPaceGraphFragment>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.workout.OldPaceGraphFragment>", OldLineGraphHelper.class, getClass().getClassLoader());
		speedGraphFragmentProvider = (Binding<Provider<OldSpeedGraphFragment>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.workout.OldSpeedGraphFragment>", OldLineGraphHelper.class, getClass().getClassLoader());
		heartRateGraphFragmentProvider = (Binding<Provider<OldHeartRateGraphFragment>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.workout.OldHeartRateGraphFragment>", OldLineGraphHelper.class, getClass().getClassLoader());
		powerGraphFragmentProvider = (Binding<Provider<OldPowerGraphFragment>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.workout.OldPowerGraphFragment>", OldLineGraphHelper.class, getClass().getClassLoader());
		cadenceGraphFragmentProvider = (Binding<Provider<OldCadenceGraphFragment>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.workout.OldCadenceGraphFragment>", OldLineGraphHelper.class, getClass().getClassLoader());
	}

	/**
	 * Used internally adds the requested
	 * bindings to the {@code dependencies} set so that they may
	 * be injected by the named dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Every binding goes into injectMembersBindings and none into getBindings, because the
		// helper's constructor takes no arguments and all of its dependencies are fields.
		injectMembersBindings.add(premiumManager);
		injectMembersBindings.add(activityTypeManagerHelper);
		injectMembersBindings.add(elevationDataProvider);
		injectMembersBindings.add(speedDataProvider);
		injectMembersBindings.add(paceDataProvider);
		injectMembersBindings.add(heartRateDataProvider);
		injectMembersBindings.add(powerDataProvider);
		injectMembersBindings.add(cadenceDataProvider);
		injectMembersBindings.add(elevationGraphFragmentProvider);
		injectMembersBindings.add(paceGraphFragmentProvider);
		injectMembersBindings.add(speedGraphFragmentProvider);
		injectMembersBindings.add(heartRateGraphFragmentProvider);
		injectMembersBindings.add(powerGraphFragmentProvider);
		// A dependency added to the helper needs a field, a request in attach and an entry here;
		// otherwise the Linker would not know about it.
		injectMembersBindings.add(cadenceGraphFragmentProvider);
	}

	/**
	 * Returns a fully injected instance of {@link OldLineGraphHelper}.
	 */
	@Override
	public OldLineGraphHelper get() {
		// The constructor runs before any field is injected. It allocates the fragment and request
		// lists and calls reset(), which touches only plain state, never the injected fields,
		// since they are still null at that point.
		OldLineGraphHelper result = new OldLineGraphHelper();
		// Injection happens right after construction, so the returned helper already has every
		// provider and manager it needs for setTimeSeries.
		injectMembers(result);
		return result;
	}

	/**
	 * Injects the requested instance with members provided by this adapter.
	 * This behavior is orchestrated via the {@code Binding}
	 * {@code dependencies} collection.
	 */
	@Override
	public void injectMembers(OldLineGraphHelper object) {
		// Each assignment reads the current value from its binding. If attach has not run yet, the
		// first call here throws a NullPointerException.
		object.premiumManager = premiumManager.get();
		// This helper is later used by buildData and shouldUseSpeed to tell bike activities from
		// others and to choose between speed and pace.
		object.activityTypeManagerHelper = activityTypeManagerHelper.get();
		// The Provider objects themselves are stored here; no graph data is created until a parse
		// runs.
		object.elevationDataProvider = elevationDataProvider.get();
		object.speedDataProvider = speedDataProvider.get();
		object.paceDataProvider = paceDataProvider.get();
		object.heartRateDataProvider = heartRateDataProvider.get();
		object.powerDataProvider = powerDataProvider.get();
		object.cadenceDataProvider = cadenceDataProvider.get();
		// Fragment providers are stored as raw Provider references on the helper side, where
		// updateFragment casts each result to OldLineGraphFragment.
		object.elevationGraphFragmentProvider = elevationGraphFragmentProvider.get();
		object.paceGraphFragmentProvider = paceGraphFragmentProvider.get();
		object.speedGraphFragmentProvider = speedGraphFragmentProvider.get();
		object.heartRateGraphFragmentProvider = heartRateGraphFragmentProvider.get();
		object.powerGraphFragmentProvider = powerGraphFragmentProvider.get();
		// After this last assignment, calling injectMembers again on the same helper would
		// overwrite all fourteen fields with fresh values from their bindings.
		object.cadenceGraphFragmentProvider = cadenceGraphFragmentProvider.get();
	}

}
