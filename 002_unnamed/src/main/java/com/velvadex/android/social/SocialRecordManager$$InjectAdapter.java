/*
 * A Dagger binding that builds SocialRecordManager instances and fills their seven injected
 * fields. The linker first calls attach, which resolves one binding per dependency from its key
 * string. getDependencies then reports those bindings so the graph can check and link them. Only
 * after that may get or injectMembers run, because both read the bindings set in attach. get
 * builds through the no-argument constructor and then hands field filling to injectMembers, so
 * both paths assign the same seven fields.
 */
package com.velvadex.android.social;

import com.velvadex.android.activity.format.ActionToVerbFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.event.DataEventBus;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SocialRecordManager$$InjectAdapter extends Binding<SocialRecordManager> implements Provider<SocialRecordManager>, MembersInjector<SocialRecordManager> {
  private Binding<ActionToVerbFormat> actionToVerbFormat;
  private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
  private Binding<AnalyticsManager> analytics;
  private Binding<AppConfig> appConfig;
  private Binding<DataEventBus> eventBus;
  private Binding<SocialManager> socialManager;
  private Binding<UserManager> userManager;

  public SocialRecordManager$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, a singleton flag set to true
    // to match the @Singleton annotation, and the class that requests the bindings.
    super("com.velvadex.android.social.SocialRecordManager", "members/com.velvadex.android.social.SocialRecordManager", true, SocialRecordManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name. SocialRecordManager.class is passed as the
    // requester, and this adapter's class loader is supplied for loading each dependency's
    // binding.
    eventBus = (Binding<DataEventBus>) linker.requestBinding("com.velvadex.android.event.DataEventBus", SocialRecordManager.class, getClass().getClassLoader());
    appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", SocialRecordManager.class, getClass().getClassLoader());
    analytics = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", SocialRecordManager.class, getClass().getClassLoader());
    socialManager = (Binding<SocialManager>) linker.requestBinding("com.velvadex.android.social.SocialManager", SocialRecordManager.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", SocialRecordManager.class, getClass().getClassLoader());
    activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", SocialRecordManager.class, getClass().getClassLoader());
    actionToVerbFormat = (Binding<ActionToVerbFormat>) linker.requestBinding("com.velvadex.android.activity.format.ActionToVerbFormat", SocialRecordManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings go into the members set and none into the provision set. The fields are
    // filled after construction, not passed to a constructor.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(appConfig);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(socialManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(activityTypeManagerHelper);
    injectMembersBindings.add(actionToVerbFormat);
  }

  @Override
  public SocialRecordManager get() {
    // Construction and injection are separate steps, so a SocialRecordManager made here has its
    // fields set only after injectMembers returns.
    SocialRecordManager result = new SocialRecordManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SocialRecordManager object) {
    // These lines write package-private fields directly, which needs this adapter to sit in the
    // same package as SocialRecordManager.
    object.eventBus = eventBus.get();
    object.appConfig = appConfig.get();
    object.analytics = analytics.get();
    object.socialManager = socialManager.get();
    object.userManager = userManager.get();
    object.activityTypeManagerHelper = activityTypeManagerHelper.get();
    object.actionToVerbFormat = actionToVerbFormat.get();
  }
}
