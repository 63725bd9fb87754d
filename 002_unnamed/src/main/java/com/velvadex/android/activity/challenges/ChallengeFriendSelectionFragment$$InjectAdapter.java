/*
 * Dagger binding that lets the object graph build ChallengeFriendSelectionFragment and fill its
 * injected members. attach resolves the members binding of BaseFragment, and it must run before
 * get or injectMembers use it. get calls the no-argument constructor and then injects.
 * injectMembers passes everything to the supertype binding, because the fragment itself declares
 * no injected fields.
 */
package com.velvadex.android.activity.challenges;

import com.velvadex.android.config.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link Binding} for {@link ChallengeFriendSelectionFragment}
 */
public final class ChallengeFriendSelectionFragment$$InjectAdapter extends Binding<ChallengeFriendSelectionFragment>
        implements Provider<ChallengeFriendSelectionFragment>,
                   MembersInjector<ChallengeFriendSelectionFragment> {

    private Binding<BaseFragment> supertype;

    public ChallengeFriendSelectionFragment$$InjectAdapter() {
        // Passes the provide key, the members key, a non-singleton flag and the bound class.
        super("com.velvadex.android.activity.challenges.ChallengeFriendSelectionFragment",
                "members/com.velvadex.android.activity.challenges.ChallengeFriendSelectionFragment", false,
                ChallengeFriendSelectionFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment",
                ChallengeFriendSelectionFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Reports the supertype as a members dependency so the graph links and validates it
        // together with this binding.
        injectMembersBindings.add(supertype);
    }

    @Override
    public ChallengeFriendSelectionFragment get() {
        ChallengeFriendSelectionFragment result = new ChallengeFriendSelectionFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChallengeFriendSelectionFragment object) {
        supertype.injectMembers(object);
    }

}
