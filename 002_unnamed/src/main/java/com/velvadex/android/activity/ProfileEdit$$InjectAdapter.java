/*
 * Members-injection binding for ProfileEdit in a Dagger 1 object graph. attach asks the linker for
 * bindings of both user managers, the height and weight formats, and the BaseFragment members
 * binding. getDependencies reports those same five as members-injection dependencies, and get
 * builds a fresh fragment and fills it through injectMembers. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.velvadex.android.activity;

import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.velvadex.android.activity.ProfileEdit
 */
public final class ProfileEdit$$InjectAdapter extends Binding<ProfileEdit> implements MembersInjector<ProfileEdit>, Provider<ProfileEdit> {
  private Binding<UserManager> legacyUserManager;
  private Binding<com.ua.zenvenix.user.UserManager> userManager;
  private Binding<HeightFormat> heightFormat;
  private Binding<WeightFormat> weightFormat;
  /**
   * Members binding of BaseFragment, used to fill fields declared on the superclass rather than to
   * provide an instance.
   */
  private Binding<BaseFragment> supertype;

  public ProfileEdit$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each call to get constructs a
    // new fragment.
    super("com.velvadex.android.activity.ProfileEdit", "members/com.velvadex.android.activity.ProfileEdit", false, ProfileEdit.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    legacyUserManager = (Binding<UserManager>) linker.requestBinding("com.velvadex.android.dal.user.UserManager", ProfileEdit.class, getClass().getClassLoader());
    userManager = (Binding<com.ua.zenvenix.user.UserManager>) linker.requestBinding("com.ua.zenvenix.user.UserManager", ProfileEdit.class, getClass().getClassLoader());
    heightFormat = (Binding<HeightFormat>) linker.requestBinding("com.velvadex.android.activity.format.HeightFormat", ProfileEdit.class, getClass().getClassLoader());
    weightFormat = (Binding<WeightFormat>) linker.requestBinding("com.velvadex.android.activity.format.WeightFormat", ProfileEdit.class, getClass().getClassLoader());
    // Requested under a "members/" key, so the linker supplies a binding that injects an existing
    // BaseFragment instead of creating one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", ProfileEdit.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies at run time
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(legacyUserManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(heightFormat);
    injectMembersBindings.add(weightFormat);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileEdit get() {
    ProfileEdit result = new ProfileEdit();
    // Going through injectMembers means an instance is never returned with its injected fields
    // unset.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileEdit object) {
    object.legacyUserManager = legacyUserManager.get();
    object.userManager = userManager.get();
    object.heightFormat = heightFormat.get();
    object.weightFormat = weightFormat.get();
    // Superclass fields are injected last, after this class's four fields.
    supertype.injectMembers(object);
  }
}
