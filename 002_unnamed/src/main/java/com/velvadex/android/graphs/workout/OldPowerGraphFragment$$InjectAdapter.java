package com.velvadex.android.graphs.workout;

import com.velvadex.android.graphs.line.OldLineGraphFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides and injects instances of the {@link OldPowerGraphFragment} class.
 */
public final class OldPowerGraphFragment$$InjectAdapter extends Binding<OldPowerGraphFragment> implements Provider<OldPowerGraphFragment>, MembersInjector<OldPowerGraphFragment> {

    private Binding<OldLineGraphFragment> supertype;

    /**
     * Creates a new binder for the {@link OldPowerGraphFragment} class.
     */
    public OldPowerGraphFragment$$InjectAdapter() {
        // The first key is the provider key and the "members/" key is used for members injection.
        // NOT_SINGLETON makes every get() build a new fragment.
        super("com.velvadex.android.graphs.workout.OldPowerGraphFragment", "members/com.velvadex.android.graphs.workout.OldPowerGraphFragment", NOT_SINGLETON, OldPowerGraphFragment.class);
    }

    /**
     * Requests the binding for the superclass members.
     *
     * @param linker The linker that resolves the bindings.
     */
    @Override
    public void attach(Linker linker) {
        // Until this runs supertype is null, and injectMembers would throw a NullPointerException.
        this.supertype = (Binding<OldLineGraphFragment>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphFragment", OldPowerGraphFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed to inject members to {@code injectMembersBindings}.
     *
     * @param getBindings           A {@code Set} of bindings needed by {@link #get()}.
     * @param injectMembersBindings A {@code Set} of bindings needed by {@link #injectMembers(OldPowerGraphFragment)}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // getBindings stays empty because the constructor takes no arguments.
        injectMembersBindings.add(this.supertype);
    }

    /**
     * Creates a new instance of the {@link OldPowerGraphFragment} class, injecting all of its dependencies.
     *
     * @return The newly injected instance.
     */
    @Override
    public OldPowerGraphFragment get() {
        OldPowerGraphFragment result = new OldPowerGraphFragment();
        // The constructor has no dependencies, so all injection happens here.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the superclass in the given instance.
     *
     * @param object An object to inject dependencies into.
     */
    @Override
    public void injectMembers(OldPowerGraphFragment object) {
        // All injection is delegated to the OldLineGraphFragment members binding.
        this.supertype.injectMembers(object);
    }

}
