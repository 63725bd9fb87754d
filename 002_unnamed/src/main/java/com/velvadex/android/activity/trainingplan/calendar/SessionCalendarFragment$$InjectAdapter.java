/*
 * Supplies SessionCalendarFragment instances and fills their two injected manager fields through
 * Dagger's runtime Binding API. The Linker must call attach before get or injectMembers, because
 * the three binding fields stay null until then. get builds the fragment with its no-argument
 * constructor and hands it to injectMembers. injectMembers sets tpSessionManager and
 * trainingPlanManager, then lets the BaseFragment members binding inject the inherited fields.
 */
package com.velvadex.android.activity.trainingplan.calendar;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SessionCalendarFragment$$InjectAdapter extends Binding<SessionCalendarFragment>
        implements Provider<SessionCalendarFragment>, MembersInjector<SessionCalendarFragment> {

    private Binding<TrainingPlanSessionManager> tpSessionManager;
    private Binding<TrainingPlanManager> trainingPlanManager;
    private Binding<BaseFragment> supertype;

    public SessionCalendarFragment$$InjectAdapter() {
        // The first key is for providing the fragment and the second, prefixed "members/", is for
        // field injection only; false marks the binding as not a singleton, so each get returns a
        // new fragment.
        super("com.velvadex.android.activity.trainingplan.calendar.SessionCalendarFragment", "members/com.velvadex.android.activity.trainingplan.calendar.SessionCalendarFragment", false, SessionCalendarFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        tpSessionManager = (Binding<TrainingPlanSessionManager>) linker.requestBinding("com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager", SessionCalendarFragment.class, getClass().getClassLoader());
        trainingPlanManager = (Binding<TrainingPlanManager>) linker.requestBinding("com.velvadex.android.trainingplan.TrainingPlanManager", SessionCalendarFragment.class, getClass().getClassLoader());
        // The members key requests BaseFragment's field injector rather than a provider, and the
        // extra flags do not require that class to declare injections of its own.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", SessionCalendarFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are reported as members-injection dependencies, since the fragment is built
        // with a plain constructor and only its fields need them.
        injectMembersBindings.add(tpSessionManager);
        injectMembersBindings.add(trainingPlanManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SessionCalendarFragment get() {
        SessionCalendarFragment result = new SessionCalendarFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SessionCalendarFragment object) {
        object.tpSessionManager = tpSessionManager.get();
        object.trainingPlanManager = trainingPlanManager.get();
        supertype.injectMembers(object);
    }

}
