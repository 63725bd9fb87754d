package com.velvadex.android.dal.routes;

import com.velvadex.android.dal.ServerRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AssignPhotosRequest>} implementation which satisfies
 * dependencies of Dagger-provided types.
 */
public final class AssignPhotosRequest$$InjectAdapter extends Binding<AssignPhotosRequest>
        implements MembersInjector<AssignPhotosRequest>, Provider<AssignPhotosRequest> {
    private Binding<ServerRequest> supertype;

    public AssignPhotosRequest$$InjectAdapter() {
        super("com.velvadex.android.dal.routes.AssignPhotosRequest", "members/com.velvadex.android.dal.routes.AssignPhotosRequest", false, AssignPhotosRequest.class);
    }

    /**
     * Used to link dependencies of {@code @Provides} methods and members
     * injection.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        supertype = (Binding<ServerRequest>) linker.requestBinding("members/com.velvadex.android.dal.ServerRequest", AssignPhotosRequest.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings this type depends on to the given sets.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-initialized instance with injected dependencies.
     */
    @Override
    public AssignPhotosRequest get() {
        AssignPhotosRequest result = new AssignPhotosRequest();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} fields and methods of {@code instance}.
     */
    @Override
    public void injectMembers(AssignPhotosRequest object) {
        supertype.injectMembers(object);
    }
}
