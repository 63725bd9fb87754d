/*
 * Dagger adapter for TimexM054ExternalDisplay, a class with no injected fields of its own. attach
 * looks up only the ExternalDisplay members binding, and getDependencies reports it. get builds
 * the display with its @Inject no-argument constructor, then injectMembers hands it to the
 * superclass binding.
 */
package com.velvadex.android.remote;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TimexM054ExternalDisplay$$InjectAdapter
    extends Binding<TimexM054ExternalDisplay>
    implements Provider<TimexM054ExternalDisplay>,
    MembersInjector<TimexM054ExternalDisplay> {
    private Binding<ExternalDisplay> supertype;

    public TimexM054ExternalDisplay$$InjectAdapter() {
        // The false flag makes this binding not a singleton, so each get returns a new instance.
        super("com.velvadex.android.remote.TimexM054ExternalDisplay", "members/com.velvadex.android.remote.TimexM054ExternalDisplay", false, com.velvadex.android.remote.TimexM054ExternalDisplay.class);
    }

    /**
     * Used internally to resolve the supertype's dependencies.
     */
    public void attach(Linker linker) {
        // The members/ key requests only injection into the ExternalDisplay part of an existing
        // object.
        supertype =
            (Binding<ExternalDisplay>) linker.requestBinding("members/com.velvadex.android.remote.ExternalDisplay",
                com.velvadex.android.remote.TimexM054ExternalDisplay.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the bindings this binding depends on.
     */
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
        // Only the superclass binding is reported, since nothing else is injected.
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully injected instance of TimexM054ExternalDisplay.
     */
    @Override
    public com.velvadex.android.remote.TimexM054ExternalDisplay get() {
        com.velvadex.android.remote.TimexM054ExternalDisplay result =
            new com.velvadex.android.remote.TimexM054ExternalDisplay();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * plus those from superclasses.
     */
    @Override
    public void injectMembers(com.velvadex.android.remote.TimexM054ExternalDisplay object) {
        // There are no fields of its own, so all injection comes from the superclass.
        supertype.injectMembers(object);
    }

}
