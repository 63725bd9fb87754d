package com.velvadex.android.graphs.workout;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.graphs.line.OldLineGraphFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides and injects instances of the {@link OldSpeedGraphFragment} class.
 */
public final class OldSpeedGraphFragment$$InjectAdapter extends Binding<OldSpeedGraphFragment> implements Provider<OldSpeedGraphFragment>, MembersInjector<OldSpeedGraphFragment> {

    private Binding<PaceSpeedFormat> paceSpeedFormat;

    private Binding<OldLineGraphFragment> supertype;

    /**
     * Creates a new binder for the {@link OldSpeedGraphFragment} class.
     */
    public OldSpeedGraphFragment$$InjectAdapter() {
        // The first key is the provider key and the "members/" key is used for members injection.
        // NOT_SINGLETON makes every get() build a new fragment.
        super("com.velvadex.android.graphs.workout.OldSpeedGraphFragment", "members/com.velvadex.android.graphs.workout.OldSpeedGraphFragment", NOT_SINGLETON, OldSpeedGraphFragment.class);
    }

    /**
     * Requests the bindings for the injected field and for the superclass members.
     *
     * @param linker The linker that resolves the bindings.
     */
    @Override
    public void attach(Linker linker) {
        // Both bindings are null until attach runs, so get() and injectMembers must not be called
        // before it.
        this.paceSpeedFormat = (Binding<PaceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", OldSpeedGraphFragment.class, getClass().getClassLoader());
        // Requests members injection of OldLineGraphFragment so the superclass @Inject fields are
        // filled for this subclass.
        this.supertype = (Binding<OldLineGraphFragment>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphFragment", OldSpeedGraphFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed to inject members to {@code injectMembersBindings}.
     *
     * @param getBindings           A {@code Set} of bindings needed by {@link #get()}.
     * @param injectMembersBindings A {@code Set} of bindings needed by {@link #injectMembers(OldSpeedGraphFragment)}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only to injectMembersBindings. The constructor takes no arguments, so
        // getBindings stays empty.
        injectMembersBindings.add(this.paceSpeedFormat);
        injectMembersBindings.add(this.supertype);
    }

    /**
     * Creates a new instance of the {@link OldSpeedGraphFragment} class, injecting all of its dependencies.
     *
     * @return The newly injected instance.
     */
    @Override
    public OldSpeedGraphFragment get() {
        OldSpeedGraphFragment result = new OldSpeedGraphFragment();
        // The constructor has no dependencies, so every field is set through injectMembers.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields in the given instance, including those of its superclass.
     *
     * @param object An object to inject dependencies into.
     */
    @Override
    public void injectMembers(OldSpeedGraphFragment object) {
        // Fills this class's own field first, then hands the same object to the superclass
        // binding.
        object.paceSpeedFormat = this.paceSpeedFormat.get();
        this.supertype.injectMembers(object);
    }

}
