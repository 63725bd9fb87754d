/*
 * Dagger 1 binding for AtlasConnectedFragment. attach resolves the UserManager,
 * DeviceManagerWrapper and BaseFragment member bindings. get constructs the fragment with its
 * no-argument constructor, and injectMembers writes the two dependencies before delegating to
 * BaseFragment's injector. attach must run first, because every binding field is null until then.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@code AtlasConnectedFragment}.
 */
public final class AtlasConnectedFragment$$InjectAdapter extends Binding<AtlasConnectedFragment>
{
    private Binding<UserManager> userManager;
    private Binding<DeviceManagerWrapper> deviceManagerWrapper;

    private Binding<BaseFragment> supertype;

    public AtlasConnectedFragment$$InjectAdapter()
    {
        // Not a singleton, so each get returns a new fragment.
        super("com.velvadex.android.activity.device.atlas.AtlasConnectedFragment", "members/com.velvadex.android.activity.device.atlas.AtlasConnectedFragment", false,
                AtlasConnectedFragment.class);
    }

    @Override
    public void attach(Linker linker)
    {
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager",
                AtlasConnectedFragment.class, getClass().getClassLoader());
        deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper",
                AtlasConnectedFragment.class, getClass().getClassLoader());
        // Requests BaseFragment's members injector and accepts a supertype with no injections of
        // its own.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.velvadex.android.config.BaseFragment", AtlasConnectedFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Everything is a members dependency, since the constructor needs nothing from the graph.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(deviceManagerWrapper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AtlasConnectedFragment get()
    {
        AtlasConnectedFragment result = new AtlasConnectedFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AtlasConnectedFragment object)
    {
        // Subclass fields are set first; then the supertype injector fills BaseFragment's own
        // fields on the same object.
        object.userManager = userManager.get();
        object.deviceManagerWrapper = deviceManagerWrapper.get();
        supertype.injectMembers(object);
    }

}
