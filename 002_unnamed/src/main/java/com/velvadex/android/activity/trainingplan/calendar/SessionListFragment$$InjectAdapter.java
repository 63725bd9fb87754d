/*
 * Creates SessionListFragment instances for Dagger and injects the activity type manager and the
 * distance and duration formats into them. attach must run first to resolve those three bindings
 * plus BaseFragment's members binding. get then calls the no-argument constructor and
 * injectMembers, which fills the fragment's own fields before the supertype binding handles the
 * inherited ones.
 */
package com.velvadex.android.activity.trainingplan.calendar;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.activitytype.ActivityTypeManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SessionListFragment$$InjectAdapter extends Binding<SessionListFragment>
        implements Provider<SessionListFragment>, MembersInjector<SessionListFragment> {

    private Binding<ActivityTypeManager> activityTypeManager;
    private Binding<DistanceFormat> distanceFormat;
    private Binding<DurationFormat> durationFormat;
    private Binding<BaseFragment> supertype;

    public SessionListFragment$$InjectAdapter() {
        // Provision key and "members/" key for the fragment; false means the binding is not a
        // singleton, so every get yields a fresh fragment.
        super("com.velvadex.android.activity.trainingplan.calendar.SessionListFragment", "members/com.velvadex.android.activity.trainingplan.calendar.SessionListFragment", false, SessionListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        activityTypeManager = (Binding<ActivityTypeManager>) linker.requestBinding("com.ua.zenvenix.activitytype.ActivityTypeManager", SessionListFragment.class, getClass().getClassLoader());
        distanceFormat = (Binding<DistanceFormat>) linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", SessionListFragment.class, getClass().getClassLoader());
        durationFormat = (Binding<DurationFormat>) linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", SessionListFragment.class, getClass().getClassLoader());
        // Asks for BaseFragment's members injector, with flags that do not require that class to
        // declare injections itself.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", SessionListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Each dependency is listed only for members injection, because construction takes no
        // parameters.
        injectMembersBindings.add(activityTypeManager);
        injectMembersBindings.add(distanceFormat);
        injectMembersBindings.add(durationFormat);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SessionListFragment get() {
        SessionListFragment result = new SessionListFragment();
        // Construction and injection happen together here, so a fragment from get already has all
        // fields set.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SessionListFragment object) {
        object.activityTypeManager = activityTypeManager.get();
        object.distanceFormat = distanceFormat.get();
        object.durationFormat = durationFormat.get();
        supertype.injectMembers(object);
    }

}
