/*
 * Dagger 1 binding for AtlasConnectingFragment, which has one injected field. attach resolves
 * UserManager and BaseFragment's members injector. get builds the fragment through its default
 * constructor, and injectMembers sets userManager and then runs the BaseFragment injector. attach
 * must run before get or injectMembers.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@code AtlasConnectingFragment}.
 */
public final class AtlasConnectingFragment$$InjectAdapter extends Binding<AtlasConnectingFragment>
{
    private Binding<UserManager> userManager;
    private Binding<BaseFragment> supertype;

    public AtlasConnectingFragment$$InjectAdapter()
    {
        // Not a singleton: each get creates a new fragment.
        super("com.velvadex.android.activity.device.atlas.AtlasConnectingFragment", "members/com.velvadex.android.activity.device.atlas.AtlasConnectingFragment", false,
                AtlasConnectingFragment.class);
    }

    @Override
    public void attach(Linker linker)
    {
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager",
                AtlasConnectingFragment.class, getClass().getClassLoader());
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.velvadex.android.config.BaseFragment", AtlasConnectingFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Both bindings are members dependencies, because construction takes no injected
        // arguments.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AtlasConnectingFragment get()
    {
        AtlasConnectingFragment result = new AtlasConnectingFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AtlasConnectingFragment object)
    {
        // Sets the subclass field before the supertype injector fills BaseFragment's fields.
        object.userManager = userManager.get();
        supertype.injectMembers(object);
    }
}
