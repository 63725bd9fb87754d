/*
 * Dagger binding that builds a RouteLeaderboard through its injected constructor. attach looks up
 * the OkHttpClient, AuthenticationManager and LegacyApiHelper bindings, getDependencies registers
 * them, and get passes the instance from each into the constructor. attach must run before get, or
 * the binding fields are still null. The false flag in the super call makes the binding
 * non-singleton, so each get yields a fresh request object.
 */
package com.velvadex.android.api;

import com.velvadex.android.auth.AuthenticationManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Dagger binding that creates {@link LegacyApiHelperRoutes.RouteLeaderboard} through its injected constructor
 */
public final class LegacyApiHelperRoutes$RouteLeaderboard$$InjectAdapter
        extends Binding<LegacyApiHelperRoutes.RouteLeaderboard> {

    private Binding<OkHttpClient> okHttpClient;
    private Binding<AuthenticationManager> authenticationManager;
    private Binding<LegacyApiHelper> legacyApiHelper;


    public LegacyApiHelperRoutes$RouteLeaderboard$$InjectAdapter() {
        super("com.velvadex.android.api.LegacyApiHelperRoutes$RouteLeaderboard",
                "members/com.velvadex.android.api.LegacyApiHelperRoutes$RouteLeaderboard",
                false,
                LegacyApiHelperRoutes.RouteLeaderboard.class);
    }

    @Override public void attach(Linker linker) {
        okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", LegacyApiHelperRoutes.RouteLeaderboard.class, getClass().getClassLoader());
        authenticationManager = (Binding<AuthenticationManager>) linker.requestBinding("com.velvadex.android.auth.AuthenticationManager", LegacyApiHelperRoutes.RouteLeaderboard.class, getClass().getClassLoader());
        legacyApiHelper = (Binding<LegacyApiHelper>) linker.requestBinding("com.velvadex.android.api.LegacyApiHelper", LegacyApiHelperRoutes.RouteLeaderboard.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Registered as get-bindings, since all three are needed to construct the object; nothing
        // is member-injected.
        getBindings.add(okHttpClient);
        getBindings.add(authenticationManager);
        getBindings.add(legacyApiHelper);
    }

    @Override public LegacyApiHelperRoutes.RouteLeaderboard get() {
        // The argument order must match the constructor: client, authentication manager, helper.
        LegacyApiHelperRoutes.RouteLeaderboard result = new LegacyApiHelperRoutes.RouteLeaderboard(okHttpClient.get(), authenticationManager.get(), legacyApiHelper.get());
        return result;
    }
}
