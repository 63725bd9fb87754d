/*
 * Wires Dagger injection for AtlasConnectionFailedFragment through the Binding API. attach
 * resolves the bindings by key, and getDependencies reports them to the graph. get and
 * injectMembers fill the fragment's userManager field, then let the BaseFragment members binding
 * inject the inherited fields. attach must run before get or injectMembers, because both read the
 * fields that attach sets.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AtlasConnectionFailedFragment$$InjectAdapter extends Binding<AtlasConnectionFailedFragment> {
  private Binding<UserManager> userManager;
  // library binding to call through to the superclass's injectMembers
  private Binding<BaseFragment> supertype;

  public AtlasConnectionFailedFragment$$InjectAdapter() {
    // Registers two keys: the plain class name for provisioning and the members/ prefixed name for
    // field injection. NOT_SINGLETON means each get call builds a new fragment.
    super("com.velvadex.android.activity.device.atlas.AtlasConnectionFailedFragment", "members/com.velvadex.android.activity.device.atlas.AtlasConnectionFailedFragment", NOT_SINGLETON, AtlasConnectionFailedFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasConnectionFailedFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasConnectionFailedFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasConnectionFailedFragment get() {
    AtlasConnectionFailedFragment result = new AtlasConnectionFailedFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasConnectionFailedFragment object) {
    object.userManager = userManager.get();
    supertype.injectMembers(object);
  }
}
