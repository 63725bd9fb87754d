/*
 * Provides Dagger injection for AtlasFirmwareUpdateInstallingFragment. attach resolves the
 * UserManager binding and the BaseFragment members binding through the Linker, and getDependencies
 * reports both so the graph can link them. injectMembers sets userManager, then calls the
 * supertype binding so inherited fields are filled. get creates a fresh fragment with the default
 * constructor and runs injectMembers on it.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AtlasFirmwareUpdateInstallingFragment$$InjectAdapter extends Binding<AtlasFirmwareUpdateInstallingFragment> {
  private Binding<UserManager> userManager;
  // library binding to call through to the superclass's injectMembers
  private Binding<BaseFragment> supertype;

  public AtlasFirmwareUpdateInstallingFragment$$InjectAdapter() {
    super("com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateInstallingFragment", "members/com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateInstallingFragment", NOT_SINGLETON, AtlasFirmwareUpdateInstallingFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasFirmwareUpdateInstallingFragment.class, getClass().getClassLoader());
    // The false argument lets the BaseFragment members binding exist even if that class declares
    // no @Inject fields of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasFirmwareUpdateInstallingFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasFirmwareUpdateInstallingFragment get() {
    AtlasFirmwareUpdateInstallingFragment result = new AtlasFirmwareUpdateInstallingFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasFirmwareUpdateInstallingFragment object) {
    object.userManager = userManager.get();
    supertype.injectMembers(object);
  }
}
