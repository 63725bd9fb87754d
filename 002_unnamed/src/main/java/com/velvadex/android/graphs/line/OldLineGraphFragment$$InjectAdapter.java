/*
 * Dagger members injection for OldLineGraphFragment: attach looks up each dependency by its key
 * string through the Linker, getDependencies reports them, and injectMembers fills the fragment's
 * two fields. The binding fields stay null until attach has run, so it must precede injectMembers.
 */
package com.velvadex.android.graphs.line;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.premium.PremiumManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OldLineGraphFragment$$InjectAdapter extends Binding<OldLineGraphFragment> implements MembersInjector<OldLineGraphFragment> {
    private Binding<PremiumManager> premiumManager;
    private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
    private Binding<BaseFragment> supertype;

    public OldLineGraphFragment$$InjectAdapter() {
        // A null provide key and a members key mean this binding only injects fields into existing
        // instances; false makes it non-singleton.
        super(null, "members/com.velvadex.android.graphs.line.OldLineGraphFragment", false, OldLineGraphFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", OldLineGraphFragment.class, getClass().getClassLoader());
        activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", OldLineGraphFragment.class, getClass().getClassLoader());
        // False allows BaseFragment to have no injectable members; true marks it as a library
        // binding.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", OldLineGraphFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(premiumManager);
        injectMembersBindings.add(activityTypeManagerHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(OldLineGraphFragment object) {
        object.premiumManager = premiumManager.get();
        object.activityTypeManagerHelper = activityTypeManagerHelper.get();
        // BaseFragment's own injected fields are filled after this class's two.
        supertype.injectMembers(object);
    }

}
