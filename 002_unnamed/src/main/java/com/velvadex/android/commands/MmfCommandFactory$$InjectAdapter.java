package com.velvadex.android.commands;

import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.social.SocialManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MmfCommandFactory>} implementation which injects the
 * {@code @Inject} annotated fields in MmfCommandFactory.  It
 * also invokes the no-arg constructor in MmfCommandFactory.
 */
public final class MmfCommandFactory$$InjectAdapter extends Binding<MmfCommandFactory> implements Provider<MmfCommandFactory>, MembersInjector<MmfCommandFactory> {
  private Binding<SocialManager> socialManager;
  private Binding<RecordTimer> recordTimer;
  private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
  private Binding<UserRoutePreferenceManager> routeManager;

  /**
   * The false flag marks this binding as not a singleton, so each get() builds a new factory.
   */
  public MmfCommandFactory$$InjectAdapter() {
    super("com.velvadex.android.commands.MmfCommandFactory", "members/com.velvadex.android.commands.MmfCommandFactory", false, MmfCommandFactory.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // All four dependencies are resolved by their fully qualified class names; renaming or moving
    // one of those classes breaks linking.
    socialManager = (Binding<SocialManager>) linker.requestBinding("com.velvadex.android.social.SocialManager", MmfCommandFactory.class, getClass().getClassLoader());
    recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", MmfCommandFactory.class, getClass().getClassLoader());
    activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", MmfCommandFactory.class, getClass().getClassLoader());
    routeManager = (Binding<UserRoutePreferenceManager>) linker.requestBinding("com.velvadex.android.dal.routes.UserRoutePreferenceManager", MmfCommandFactory.class, getClass().getClassLoader());
  }

  /**
   * Collect the transitive dependencies for this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These are member-injection dependencies only, since the factory is built through its
    // no-argument constructor.
    injectMembersBindings.add(socialManager);
    injectMembersBindings.add(recordTimer);
    injectMembersBindings.add(activityTypeManagerHelper);
    injectMembersBindings.add(routeManager);
  }

  /**
   * Return an instance of the {@code @Inject}-annotated class.  This
   * constructs an instance with the no args constructor, and then
   * injects all {@code @Inject}-annotated fields, along with finally
   * returning the injected instance.
   */
  @Override
  public MmfCommandFactory get() {
    // Construction happens before injection, so the factory's fields are null until injectMembers
    // returns.
    MmfCommandFactory result = new MmfCommandFactory();
    injectMembers(result);
    return result;
  }

  /**
   * Inject the dependencies of {@code object}.  Dependency injection will
   * set the values of instance variables annotated with
   * {@code @Inject}.
   */
  @Override
  public void injectMembers(MmfCommandFactory object) {
    // Assigns directly to the package-visible fields, which is why this adapter lives in the same
    // package as the factory.
    object.socialManager = socialManager.get();
    object.recordTimer = recordTimer.get();
    object.activityTypeManagerHelper = activityTypeManagerHelper.get();
    object.routeManager = routeManager.get();
  }
}
