/*
 * Dagger 1 binding for AtlasConnectingMultipleShoesFragment. attach resolves UserManager and
 * BaseFragment's members injector. get builds the fragment with its default constructor and
 * injects it, and injectMembers sets userManager before the BaseFragment injector runs. The
 * binding fields stay null until attach, so it must be called first.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@code AtlasConnectingMultipleShoesFragment}.
 */
public final class AtlasConnectingMultipleShoesFragment$$InjectAdapter extends Binding<AtlasConnectingMultipleShoesFragment>
{
    private Binding<UserManager> userManager;
    private Binding<BaseFragment> supertype;

    public AtlasConnectingMultipleShoesFragment$$InjectAdapter()
    {
        // Not a singleton, so every get yields a new fragment instance.
        super("com.velvadex.android.activity.device.atlas.AtlasConnectingMultipleShoesFragment", "members/com.velvadex.android.activity.device.atlas.AtlasConnectingMultipleShoesFragment", false,
                AtlasConnectingMultipleShoesFragment.class);
    }

    @Override
    public void attach(Linker linker)
    {
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager",
                AtlasConnectingMultipleShoesFragment.class, getClass().getClassLoader());
        // Uses the members/ key with the flags false and true, so BaseFragment's injector resolves
        // even if it has no injections of its own.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.velvadex.android.config.BaseFragment", AtlasConnectingMultipleShoesFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Only members dependencies are reported, since nothing is passed to the constructor.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AtlasConnectingMultipleShoesFragment get()
    {
        AtlasConnectingMultipleShoesFragment result = new AtlasConnectingMultipleShoesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AtlasConnectingMultipleShoesFragment object)
    {
        object.userManager = userManager.get();
        supertype.injectMembers(object);
    }
}
