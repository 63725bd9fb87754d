/*
 * A Dagger binding that builds a JoinFragment and fills its injected fields. The linker calls
 * attach first, which looks up one binding per dependency by its string key. getDependencies then
 * reports those bindings so the graph can resolve them. Afterwards get creates a fragment, and
 * injectMembers copies each binding's value into the matching field before handing the instance to
 * the BaseFragment members binding.
 */
package com.velvadex.android.activity.login;

import com.velvadex.android.activity.format.EmailFormat;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.gcm.GcmRegisterTask;
import com.velvadex.android.registration.UserCreateProcess;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.user.UserPreferredLanguageHelper;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class JoinFragment$$InjectAdapter extends Binding<JoinFragment> {
  /**
   * These bindings stay null until attach runs, so get and injectMembers may only be called after
   * linking.
   */
  private Binding<UserManager> userManager;
  private Binding<UserPreferredLanguageHelper> userPreferredLanguageHelper;
  private Binding<SocialManager> socialManager;
  private Binding<UaExceptionHandler> uaExceptionHandler;
  private Binding<UserCreationAndLoginHelper> userCreationAndLoginHelper;
  private Binding<Provider<UserCreateProcess>> userCreateProcessProvider;
  private Binding<Provider<GcmRegisterTask>> gcmRegisterTaskProvider;
  private Binding<EmailFormat> emailFormat;
  private Binding<BaseFragment> supertype;

  public JoinFragment$$InjectAdapter() {
    // The first key serves requests for a JoinFragment instance, and the "members/" key serves
    // requests to inject an existing one. The false flag makes the binding unscoped, so each get
    // call builds a new fragment.
    super("com.velvadex.android.activity.login.JoinFragment", "members/com.velvadex.android.activity.login.JoinFragment", false, JoinFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", JoinFragment.class, getClass().getClassLoader());
    userPreferredLanguageHelper = (Binding<UserPreferredLanguageHelper>) linker.requestBinding("com.velvadex.android.user.UserPreferredLanguageHelper", JoinFragment.class, getClass().getClassLoader());
    socialManager = (Binding<SocialManager>) linker.requestBinding("com.velvadex.android.social.SocialManager", JoinFragment.class, getClass().getClassLoader());
    uaExceptionHandler = (Binding<UaExceptionHandler>) linker.requestBinding("com.velvadex.android.common.UaExceptionHandler", JoinFragment.class, getClass().getClassLoader());
    userCreationAndLoginHelper = (Binding<UserCreationAndLoginHelper>) linker.requestBinding("com.velvadex.android.activity.login.UserCreationAndLoginHelper", JoinFragment.class, getClass().getClassLoader());
    // A Provider key hands the fragment a provider it can call later to obtain UserCreateProcess
    // instances on demand, instead of one object fixed at injection time.
    userCreateProcessProvider = (Binding<Provider<UserCreateProcess>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.registration.UserCreateProcess>", JoinFragment.class, getClass().getClassLoader());
    gcmRegisterTaskProvider = (Binding<Provider<GcmRegisterTask>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.gcm.GcmRegisterTask>", JoinFragment.class, getClass().getClassLoader());
    emailFormat = (Binding<EmailFormat>) linker.requestBinding("com.velvadex.android.activity.format.EmailFormat", JoinFragment.class, getClass().getClassLoader());
    // The "members/" key requests only field injection for BaseFragment, not construction, and the
    // extra flags relax the linker's checks for this supertype binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", JoinFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because
    // construction uses the no-argument constructor and all values arrive through fields.
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(userPreferredLanguageHelper);
    injectMembersBindings.add(socialManager);
    injectMembersBindings.add(uaExceptionHandler);
    injectMembersBindings.add(userCreationAndLoginHelper);
    injectMembersBindings.add(userCreateProcessProvider);
    injectMembersBindings.add(gcmRegisterTaskProvider);
    injectMembersBindings.add(emailFormat);
    injectMembersBindings.add(supertype);
  }

  @Override
  public JoinFragment get() {
    JoinFragment result = new JoinFragment();
    // The fragment is created directly and then filled through the same path used for instances
    // the framework did not create.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(JoinFragment object) {
    object.userManager = userManager.get();
    object.userPreferredLanguageHelper = userPreferredLanguageHelper.get();
    object.socialManager = socialManager.get();
    object.uaExceptionHandler = uaExceptionHandler.get();
    object.userCreationAndLoginHelper = userCreationAndLoginHelper.get();
    object.userCreateProcessProvider = userCreateProcessProvider.get();
    object.gcmRegisterTaskProvider = gcmRegisterTaskProvider.get();
    object.emailFormat = emailFormat.get();
    // The base class's injected fields are filled by its own binding, so this adapter does not
    // duplicate them.
    supertype.injectMembers(object);
  }

}
