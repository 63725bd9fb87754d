/*
 * Dagger binding that builds RouteGeniusRetriever instances and fills their injected fields.
 * attach() looks up the UserManager binding and the members binding for the Retriever superclass.
 * getDependencies() reports both as members-injection dependencies. get() creates the object with
 * its no-argument constructor and then runs injectMembers().
 */
package com.velvadex.android.dal.routes.routegenius;

import com.velvadex.android.dal.Retriever;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link RouteGeniusRetriever}.
 *
 * Constructors Used:
 * <pre>
 * public com.velvadex.android.dal.routes.routegenius.RouteGeniusRetriever();
 * </pre>
 *
 */
public final class RouteGeniusRetriever$$InjectAdapter extends Binding<RouteGeniusRetriever> implements Provider<RouteGeniusRetriever>, MembersInjector<RouteGeniusRetriever> {
    private Binding<UserManager> userManager;
    private Binding<Retriever> supertype;

    public RouteGeniusRetriever$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, and get() builds a new retriever
        // on every call.
        super("com.velvadex.android.dal.routes.routegenius.RouteGeniusRetriever", "members/com.velvadex.android.dal.routes.routegenius.RouteGeniusRetriever", false, RouteGeniusRetriever.class);
    }

    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", RouteGeniusRetriever.class, getClass().getClassLoader());
        supertype = (Binding<Retriever>) linker
                .requestBinding("members/com.velvadex.android.dal.Retriever", RouteGeniusRetriever.class,
                        getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing is added to getBindings because the constructor takes no arguments.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RouteGeniusRetriever get() {
        RouteGeniusRetriever result = new RouteGeniusRetriever();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RouteGeniusRetriever object) {
        // The subclass field is set first, then the Retriever superclass binding injects the
        // inherited fields into the same object.
        object.userManager = userManager.get();
        supertype.injectMembers(object);
    }

}
