/*
 * Dagger binding that builds ShopApiManager through its constructor, passing the
 * application-qualified Context it gets from the linker.
 */
package com.velvadex.android.api;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a Provider for constructing the {@code ShopApiManager} instance
 */
public final class ShopApiManager$$InjectAdapter extends Binding<ShopApiManager> {
    private Binding<Context> appContext;

    public ShopApiManager$$InjectAdapter() {
        // The third argument is true here, while both field-injected adapters pass false; this
        // matches the class's @Singleton.
        super("com.velvadex.android.api.ShopApiManager", "members/com.velvadex.android.api.ShopApiManager", true, ShopApiManager.class);
    }

    @Override
    public void attach(Linker linker) {
        // attach must run before get, because appContext stays null until the linker resolves it
        // here.
        appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", ShopApiManager.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The Context is a constructor argument, so it goes into getBindings rather than
        // injectMembersBindings.
        getBindings.add(appContext);
    }

    @Override
    public ShopApiManager get() {
        ShopApiManager result = new ShopApiManager(appContext.get());
        return result;
    }
}
