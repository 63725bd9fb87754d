package com.velvadex.android.graphs.workout;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.graphs.line.OldLineGraphFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides and injects instances of the {@link OldPaceGraphFragment} class.
 */
public final class OldPaceGraphFragment$$InjectAdapter extends Binding<OldPaceGraphFragment> implements Provider<OldPaceGraphFragment>, MembersInjector<OldPaceGraphFragment> {

    private Binding<PaceSpeedFormat> paceSpeedFormat;

    private Binding<OldLineGraphFragment> supertype;

    /**
     * Creates a new binder for the {@link OldPaceGraphFragment} class.
     */
    public OldPaceGraphFragment$$InjectAdapter() {
        // The first key is the provider key and the "members/" key is used for members injection.
        // NOT_SINGLETON makes every get() build a new fragment.
        super("com.velvadex.android.graphs.workout.OldPaceGraphFragment", "members/com.velvadex.android.graphs.workout.OldPaceGraphFragment", NOT_SINGLETON, OldPaceGraphFragment.class);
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
        this.paceSpeedFormat = (Binding<PaceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", OldPaceGraphFragment.class, getClass().getClassLoader());
        // Requests members injection of OldLineGraphFragment so the superclass @Inject fields are
        // filled for this subclass.
        this.supertype = (Binding<OldLineGraphFragment>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphFragment", OldPaceGraphFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed to inject members to {@code injectMembersBindings}.
     *
     * @param getBindings           A {@code Set} of bindings needed by {@link #get()}.
     * @param injectMembersBindings A {@code Set} of bindings needed by {@link #injectMembers(OldPaceGraphFragment)}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only to injectMembersBindings. The constructor takes no arguments, so
        // getBindings stays empty.
        injectMembersBindings.add(this.paceSpeedFormat);
        injectMembersBindings.add(this.supertype);
    }

    /**
     * Creates a new instance of the {@link OldPaceGraphFragment} class, injecting all of its dependencies.
     *
     * @return The newly injected instance.
     */
    @Override
    public OldPaceGraphFragment get() {
        OldPaceGraphFragment result = new OldPaceGraphFragment();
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
    public void injectMembers(OldPaceGraphFragment object) {
        // Fills this class's own field first, then hands the same object to the superclass
        // binding.
        object.paceSpeedFormat = this.paceSpeedFormat.get();
        this.supertype.injectMembers(object);
    }

}
