/*
 * Lets Dagger build an UnseenChallengesChecker and fill its six @Inject fields, then hand the
 * object to Checker's members binding for the superclass fields. attach must run first, because it
 * resolves every dependency binding through the Linker. Until it runs, every Binding field is
 * null, and get or injectMembers would fail. getDependencies reports all seven bindings as member
 * dependencies so the graph can validate and order them. get creates the object with the no-arg
 * constructor and injects it through injectMembers.
 */
package com.velvadex.android.challenge;

import com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache;
import com.velvadex.android.checker.Checker;
import com.velvadex.android.checker.FeatureChecker;
import com.ua.zenvenix.group.GroupManager;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<UnseenChallengesChecker>} implementation which satisfies Dagger's
 * standard injection and construction contracts.
 */
public final class UnseenChallengesChecker$$InjectAdapter extends Binding<UnseenChallengesChecker> implements Provider<UnseenChallengesChecker>, MembersInjector<UnseenChallengesChecker> {
  /**
   * Holds the resolved binding for the matching field on UnseenChallengesChecker. It stays null
   * until attach runs.
   */
  private Binding<GroupManager> groupManager;
  private Binding<BrandChallengeManager> brandChallengeManager;
  private Binding<UserManager> userManager;
  private Binding<FeatureChecker> featureChecker;
  private Binding<ChallengeHelper> challengeHelper;
  private Binding<NotificationBadgeCache> notificationBadgeCache;
  /**
   * The Checker superclass's own members binding, requested by its "members/" key. It injects
   * fields into an existing object and does not construct one.
   */
  private Binding<Checker> supertype;

  public UnseenChallengesChecker$$InjectAdapter() {
    // The true flag marks the binding as singleton, which matches the @Singleton annotation on
    // UnseenChallengesChecker.
    super("com.velvadex.android.challenge.UnseenChallengesChecker", "members/com.velvadex.android.challenge.UnseenChallengesChecker", true, UnseenChallengesChecker.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    groupManager = (Binding<GroupManager>) linker.requestBinding("com.ua.zenvenix.group.GroupManager", UnseenChallengesChecker.class, getClass().getClassLoader());
    brandChallengeManager = (Binding<BrandChallengeManager>) linker.requestBinding("com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager", UnseenChallengesChecker.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", UnseenChallengesChecker.class, getClass().getClassLoader());
    featureChecker = (Binding<FeatureChecker>) linker.requestBinding("com.velvadex.android.checker.FeatureChecker", UnseenChallengesChecker.class, getClass().getClassLoader());
    challengeHelper = (Binding<ChallengeHelper>) linker.requestBinding("com.velvadex.android.challenge.ChallengeHelper", UnseenChallengesChecker.class, getClass().getClassLoader());
    notificationBadgeCache = (Binding<NotificationBadgeCache>) linker.requestBinding("com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache", UnseenChallengesChecker.class, getClass().getClassLoader());
    // The false argument lets the request succeed even if Checker has no injectable members.
    // Otherwise this uses the same class loader and requiredBy as the other requests.
    supertype = (Binding<Checker>) linker.requestBinding("members/com.velvadex.android.checker.Checker", UnseenChallengesChecker.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve dependency information to be injected
   * according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The no-arg constructor needs nothing, so getBindings stays empty and every binding is listed
    // only as a member-injection dependency.
    injectMembersBindings.add(groupManager);
    injectMembersBindings.add(brandChallengeManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(featureChecker);
    injectMembersBindings.add(challengeHelper);
    injectMembersBindings.add(notificationBadgeCache);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance of {@link UnseenChallengesChecker}.
   */
  @Override
  public UnseenChallengesChecker get() {
    // Construction takes no arguments, so the object's dependencies arrive only through the
    // injectMembers call below.
    UnseenChallengesChecker result = new UnseenChallengesChecker();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields annotated with dagger annotations.
   */
  @Override
  public void injectMembers(UnseenChallengesChecker object) {
    object.groupManager = groupManager.get();
    object.brandChallengeManager = brandChallengeManager.get();
    object.userManager = userManager.get();
    object.featureChecker = featureChecker.get();
    object.challengeHelper = challengeHelper.get();
    object.notificationBadgeCache = notificationBadgeCache.get();
    // Checker's fields are injected last, after all six subclass fields are already set.
    supertype.injectMembers(object);
  }

}
