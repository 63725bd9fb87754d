/*
 * Supplies DeepLinkRoutesProvider objects to Dagger with every router member already set. create()
 * builds the factory once and stores forty-nine javax.inject.Provider handles, one per router
 * type, without asking any of them for a value. Each later get() makes a bare
 * DeepLinkRoutesProvider through newInstance(). It then passes that object one router from each
 * stored handle through the matching DeepLinkRoutesProvider_MembersInjector method. The handles
 * are kept as raw Provider values and are cast to their router types only inside get(), so the
 * order of parameters in create() and in the constructor is what ties each handle to its router.
 */
package com.velvadex.android.commands.deeplink;

import com.velvadex.android.commands.deeplink.routers.ActivityFeedRouter;
import com.velvadex.android.commands.deeplink.routers.AtlasConnectRouter;
import com.velvadex.android.commands.deeplink.routers.AtlasDetailRouter;
import com.velvadex.android.commands.deeplink.routers.BrandChallengeDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.BrandChallengeRouter;
import com.velvadex.android.commands.deeplink.routers.ChallengeHistoryRouter;
import com.velvadex.android.commands.deeplink.routers.ChallengesRouter;
import com.velvadex.android.commands.deeplink.routers.ConnectRouter;
import com.velvadex.android.commands.deeplink.routers.ConnectTypeRouter;
import com.velvadex.android.commands.deeplink.routers.ContactSupportRouter;
import com.velvadex.android.commands.deeplink.routers.CourseRouter;
import com.velvadex.android.commands.deeplink.routers.DashboardRouter;
import com.velvadex.android.commands.deeplink.routers.DeleteAccountRouter;
import com.velvadex.android.commands.deeplink.routers.DeprecatedRoutineRouter;
import com.velvadex.android.commands.deeplink.routers.ExploreFeedRouter;
import com.velvadex.android.commands.deeplink.routers.ExploreRoutinesRouter;
import com.velvadex.android.commands.deeplink.routers.FeedStoryItemRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeCreateRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeJoinRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeViewRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengesMineRouter;
import com.velvadex.android.commands.deeplink.routers.FriendsFeedRouter;
import com.velvadex.android.commands.deeplink.routers.FriendsRouter;
import com.velvadex.android.commands.deeplink.routers.InsightsRouter;
import com.velvadex.android.commands.deeplink.routers.LinkRouter;
import com.velvadex.android.commands.deeplink.routers.LiveTrackingRouter;
import com.velvadex.android.commands.deeplink.routers.MeFeedRouter;
import com.velvadex.android.commands.deeplink.routers.MvpRouter;
import com.velvadex.android.commands.deeplink.routers.NutritionRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsCreateRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsRouter;
import com.velvadex.android.commands.deeplink.routers.ProfileEditRouter;
import com.velvadex.android.commands.deeplink.routers.ProfileRouter;
import com.velvadex.android.commands.deeplink.routers.PromoOfferRouter;
import com.velvadex.android.commands.deeplink.routers.PurchaseRouter;
import com.velvadex.android.commands.deeplink.routers.RecordRouter;
import com.velvadex.android.commands.deeplink.routers.RouteDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesBookmarkedRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesMineRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesRouter;
import com.velvadex.android.commands.deeplink.routers.RoutineRouter;
import com.velvadex.android.commands.deeplink.routers.SettingsRouter;
import com.velvadex.android.commands.deeplink.routers.StoreRouter;
import com.velvadex.android.commands.deeplink.routers.TrainingSessionRouter;
import com.velvadex.android.commands.deeplink.routers.TrainingSessionsRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutCommentsRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutLogRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutsRouter;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so the inherited get() erases to return Object. The override
 * below narrows the return type to DeepLinkRoutesProvider through a covariant return, so callers
 * holding this concrete class need no cast. The class is final and its constructor private, so
 * code outside the class can obtain one only through create().
 */
public final class DeepLinkRoutesProvider_Factory implements Factory {
  /**
   * Each of the forty-nine fields is final and set once in the constructor, so the set of router
   * sources is fixed for the life of the factory. Whether a call to one of them returns a new
   * router or a shared one depends on how that Provider was bound, not on this class.
   */
  private final Provider activityFeedRouterProvider;

  private final Provider atlasConnectRouterProvider;

  private final Provider challengesRouterProvider;

  private final Provider connectRouterProvider;

  private final Provider connectTypeRouterProvider;

  private final Provider friendChallengeCreateRouterProvider;

  private final Provider friendChallengeJoinRouterProvider;

  private final Provider friendChallengeViewRouterProvider;

  private final Provider friendChallengesMineRouterProvider;

  private final Provider friendsRouterProvider;

  private final Provider linkRouterProvider;

  private final Provider liveTrackingRouterProvider;

  private final Provider mvpRouterProvider;

  private final Provider nutritionRouterProvider;

  private final Provider personalGoalsCreateRouterProvider;

  /**
   * atlasDetailRouterProvider sits between personalGoalsCreateRouterProvider and
   * recordRouterProvider rather than beside atlasConnectRouterProvider, which mirrors its
   * sixteenth place in the constructor and create() lists. Reordering the field declarations alone
   * changes nothing, because each assignment is by name. Moving the parameter in only one of the
   * two lists shifts every later argument by one slot.
   */
  private final Provider atlasDetailRouterProvider;

  private final Provider recordRouterProvider;

  private final Provider storeRouterProvider;

  private final Provider feedStoryItemRouterProvider;

  private final Provider trainingSessionRouterProvider;

  private final Provider personalGoalsDetailsRouterProvider;

  private final Provider personalGoalsRouterProvider;

  private final Provider profileRouterProvider;

  private final Provider profileEditRouterProvider;

  private final Provider routeDetailsRouterProvider;

  private final Provider routesBookmarkedRouterProvider;

  private final Provider routesMineRouterProvider;

  private final Provider routesRouterProvider;

  private final Provider settingsRouterProvider;

  /**
   * trainingSessionsRouterProvider differs from trainingSessionRouterProvider only by the plural
   * s. They are separate handles that get() casts to TrainingSessionsRouter and
   * TrainingSessionRouter respectively, so mixing the two up in create() compiles and shows only
   * when get() runs.
   */
  private final Provider trainingSessionsRouterProvider;

  private final Provider workoutCommentsRouterProvider;

  private final Provider workoutLogRouterProvider;

  private final Provider workoutsRouterProvider;

  private final Provider courseRouterProvider;

  private final Provider purchaseRouterProvider;

  private final Provider deleteAccountRouterProvider;

  private final Provider insightsRouterProvider;

  private final Provider exploreRoutinesRouterProvider;

  private final Provider deprecatedRoutineRouterProvider;

  /**
   * routineRouterProvider and deprecatedRoutineRouterProvider are both stored and both queried on
   * every get(), so each built DeepLinkRoutesProvider receives a router of each kind. Neither
   * replaces the other in this class.
   */
  private final Provider routineRouterProvider;

  private final Provider contactSupportRouterProvider;

  private final Provider brandChallengeDetailsRouterProvider;

  private final Provider brandChallengeRouterProvider;

  private final Provider exploreFeedRouterProvider;

  /**
   * The activity, explore, friends and me feed handles are four separate providers, each cast to
   * its own router class in get(). Nothing in this class lets one router stand in for another.
   */
  private final Provider friendsFeedRouterProvider;

  private final Provider meFeedRouterProvider;

  private final Provider challengeHistoryRouterProvider;

  private final Provider dashboardRouterProvider;

  /**
   * promoOfferRouterProvider comes last in every list here. Adding a router means touching six
   * places: the field, the constructor parameter, the assignment, the injection call in get(), the
   * create() parameter and the argument in create()'s constructor call. Appending after promoOffer
   * in each place leaves every earlier position unchanged.
   */
  private final Provider promoOfferRouterProvider;

  /**
   * Parameter order here must match the order in create() and in the call at its end. Every
   * parameter has the same type, Provider, so a swapped pair still compiles. It would then fail
   * with a ClassCastException on the first get().
   */
  private DeepLinkRoutesProvider_Factory(Provider activityFeedRouterProvider,
      Provider atlasConnectRouterProvider,
      Provider challengesRouterProvider,
      Provider connectRouterProvider,
      Provider connectTypeRouterProvider,
      Provider friendChallengeCreateRouterProvider,
      Provider friendChallengeJoinRouterProvider,
      Provider friendChallengeViewRouterProvider,
      Provider friendChallengesMineRouterProvider,
      Provider friendsRouterProvider, Provider linkRouterProvider,
      Provider liveTrackingRouterProvider,
      Provider mvpRouterProvider, Provider nutritionRouterProvider,
      Provider personalGoalsCreateRouterProvider,
      Provider atlasDetailRouterProvider,
      Provider recordRouterProvider, Provider storeRouterProvider,
      Provider feedStoryItemRouterProvider,
      Provider trainingSessionRouterProvider,
      Provider personalGoalsDetailsRouterProvider,
      Provider personalGoalsRouterProvider,
      Provider profileRouterProvider,
      Provider profileEditRouterProvider,
      Provider routeDetailsRouterProvider,
      Provider routesBookmarkedRouterProvider,
      Provider routesMineRouterProvider,
      Provider routesRouterProvider,
      Provider settingsRouterProvider,
      Provider trainingSessionsRouterProvider,
      Provider workoutCommentsRouterProvider,
      Provider workoutLogRouterProvider,
      Provider workoutsRouterProvider,
      Provider courseRouterProvider,
      Provider purchaseRouterProvider,
      Provider deleteAccountRouterProvider,
      Provider insightsRouterProvider,
      Provider exploreRoutinesRouterProvider,
      Provider deprecatedRoutineRouterProvider,
      Provider routineRouterProvider,
      Provider contactSupportRouterProvider,
      Provider brandChallengeDetailsRouterProvider,
      Provider brandChallengeRouterProvider,
      Provider exploreFeedRouterProvider,
      Provider friendsFeedRouterProvider,
      Provider meFeedRouterProvider,
      Provider challengeHistoryRouterProvider,
      Provider dashboardRouterProvider,
      Provider promoOfferRouterProvider) {
    // Each argument is copied by name with no null check. A null Provider is stored as is and
    // surfaces only as a NullPointerException on its .get() inside get(), not while the factory is
    // built.
    this.activityFeedRouterProvider = activityFeedRouterProvider;
    this.atlasConnectRouterProvider = atlasConnectRouterProvider;
    this.challengesRouterProvider = challengesRouterProvider;
    this.connectRouterProvider = connectRouterProvider;
    this.connectTypeRouterProvider = connectTypeRouterProvider;
    // The four friend-challenge handles (create, join, view, mine) take positions six through
    // nine. Each one feeds its own router class and injector method, so none of them may be passed
    // in another's place.
    this.friendChallengeCreateRouterProvider = friendChallengeCreateRouterProvider;
    this.friendChallengeJoinRouterProvider = friendChallengeJoinRouterProvider;
    this.friendChallengeViewRouterProvider = friendChallengeViewRouterProvider;
    this.friendChallengesMineRouterProvider = friendChallengesMineRouterProvider;
    this.friendsRouterProvider = friendsRouterProvider;
    this.linkRouterProvider = linkRouterProvider;
    this.liveTrackingRouterProvider = liveTrackingRouterProvider;
    this.mvpRouterProvider = mvpRouterProvider;
    this.nutritionRouterProvider = nutritionRouterProvider;
    this.personalGoalsCreateRouterProvider = personalGoalsCreateRouterProvider;
    this.atlasDetailRouterProvider = atlasDetailRouterProvider;
    this.recordRouterProvider = recordRouterProvider;
    this.storeRouterProvider = storeRouterProvider;
    this.feedStoryItemRouterProvider = feedStoryItemRouterProvider;
    this.trainingSessionRouterProvider = trainingSessionRouterProvider;
    this.personalGoalsDetailsRouterProvider = personalGoalsDetailsRouterProvider;
    this.personalGoalsRouterProvider = personalGoalsRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.profileEditRouterProvider = profileEditRouterProvider;
    this.routeDetailsRouterProvider = routeDetailsRouterProvider;
    this.routesBookmarkedRouterProvider = routesBookmarkedRouterProvider;
    this.routesMineRouterProvider = routesMineRouterProvider;
    this.routesRouterProvider = routesRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.trainingSessionsRouterProvider = trainingSessionsRouterProvider;
    this.workoutCommentsRouterProvider = workoutCommentsRouterProvider;
    this.workoutLogRouterProvider = workoutLogRouterProvider;
    this.workoutsRouterProvider = workoutsRouterProvider;
    this.courseRouterProvider = courseRouterProvider;
    this.purchaseRouterProvider = purchaseRouterProvider;
    this.deleteAccountRouterProvider = deleteAccountRouterProvider;
    this.insightsRouterProvider = insightsRouterProvider;
    this.exploreRoutinesRouterProvider = exploreRoutinesRouterProvider;
    this.deprecatedRoutineRouterProvider = deprecatedRoutineRouterProvider;
    this.routineRouterProvider = routineRouterProvider;
    this.contactSupportRouterProvider = contactSupportRouterProvider;
    this.brandChallengeDetailsRouterProvider = brandChallengeDetailsRouterProvider;
    this.brandChallengeRouterProvider = brandChallengeRouterProvider;
    this.exploreFeedRouterProvider = exploreFeedRouterProvider;
    this.friendsFeedRouterProvider = friendsFeedRouterProvider;
    this.meFeedRouterProvider = meFeedRouterProvider;
    this.challengeHistoryRouterProvider = challengeHistoryRouterProvider;
    this.dashboardRouterProvider = dashboardRouterProvider;
    this.promoOfferRouterProvider = promoOfferRouterProvider;
  }

  /**
   * Each call returns a new DeepLinkRoutesProvider and the factory caches nothing, so two calls
   * yield two objects. The forty-nine providers are asked in a fixed order, activity feed first
   * and promo offer last. If any one throws, the exception leaves get() and the partly injected
   * instance is dropped, since nothing outside this method holds a reference to it yet.
   */
  @Override
  public DeepLinkRoutesProvider get() {
    // The object starts with no routers because newInstance() calls the no-argument constructor.
    // Every router arrives afterwards through member injection, so the DeepLinkRoutesProvider
    // constructor cannot count on any router being present.
    DeepLinkRoutesProvider instance = newInstance();
    // Provider.get() is cast to the exact router type that each injector expects. A provider that
    // yields another type throws a ClassCastException at this point, not when the factory is
    // built.
    DeepLinkRoutesProvider_MembersInjector.injectActivityFeedRouter(instance, (ActivityFeedRouter) activityFeedRouterProvider.get());
    // Every line from here on follows one pattern: a single .get() on a stored handle, a cast, and
    // a static injector call that takes the instance first. The injection order matches the field
    // order, so comparing the two lists side by side shows a missing or extra line.
    DeepLinkRoutesProvider_MembersInjector.injectAtlasConnectRouter(instance, (AtlasConnectRouter) atlasConnectRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectChallengesRouter(instance, (ChallengesRouter) challengesRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectConnectRouter(instance, (ConnectRouter) connectRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectConnectTypeRouter(instance, (ConnectTypeRouter) connectTypeRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFriendChallengeCreateRouter(instance, (FriendChallengeCreateRouter) friendChallengeCreateRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFriendChallengeJoinRouter(instance, (FriendChallengeJoinRouter) friendChallengeJoinRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFriendChallengeViewRouter(instance, (FriendChallengeViewRouter) friendChallengeViewRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFriendChallengesMineRouter(instance, (FriendChallengesMineRouter) friendChallengesMineRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFriendsRouter(instance, (FriendsRouter) friendsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectLinkRouter(instance, (LinkRouter) linkRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectLiveTrackingRouter(instance, (LiveTrackingRouter) liveTrackingRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectMvpRouter(instance, (MvpRouter) mvpRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectNutritionRouter(instance, (NutritionRouter) nutritionRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectPersonalGoalsCreateRouter(instance, (PersonalGoalsCreateRouter) personalGoalsCreateRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectAtlasDetailRouter(instance, (AtlasDetailRouter) atlasDetailRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectRecordRouter(instance, (RecordRouter) recordRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectStoreRouter(instance, (StoreRouter) storeRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFeedStoryItemRouter(instance, (FeedStoryItemRouter) feedStoryItemRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectTrainingSessionRouter(instance, (TrainingSessionRouter) trainingSessionRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectPersonalGoalsDetailsRouter(instance, (PersonalGoalsDetailsRouter) personalGoalsDetailsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectPersonalGoalsRouter(instance, (PersonalGoalsRouter) personalGoalsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectProfileRouter(instance, (ProfileRouter) profileRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectProfileEditRouter(instance, (ProfileEditRouter) profileEditRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectRouteDetailsRouter(instance, (RouteDetailsRouter) routeDetailsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectRoutesBookmarkedRouter(instance, (RoutesBookmarkedRouter) routesBookmarkedRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectRoutesMineRouter(instance, (RoutesMineRouter) routesMineRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectRoutesRouter(instance, (RoutesRouter) routesRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectSettingsRouter(instance, (SettingsRouter) settingsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectTrainingSessionsRouter(instance, (TrainingSessionsRouter) trainingSessionsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectWorkoutCommentsRouter(instance, (WorkoutCommentsRouter) workoutCommentsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectWorkoutLogRouter(instance, (WorkoutLogRouter) workoutLogRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectWorkoutsRouter(instance, (WorkoutsRouter) workoutsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectCourseRouter(instance, (CourseRouter) courseRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectPurchaseRouter(instance, (PurchaseRouter) purchaseRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectDeleteAccountRouter(instance, (DeleteAccountRouter) deleteAccountRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectInsightsRouter(instance, (InsightsRouter) insightsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectExploreRoutinesRouter(instance, (ExploreRoutinesRouter) exploreRoutinesRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectDeprecatedRoutineRouter(instance, (DeprecatedRoutineRouter) deprecatedRoutineRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectRoutineRouter(instance, (RoutineRouter) routineRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectContactSupportRouter(instance, (ContactSupportRouter) contactSupportRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectBrandChallengeDetailsRouter(instance, (BrandChallengeDetailsRouter) brandChallengeDetailsRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectBrandChallengeRouter(instance, (BrandChallengeRouter) brandChallengeRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectExploreFeedRouter(instance, (ExploreFeedRouter) exploreFeedRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectFriendsFeedRouter(instance, (FriendsFeedRouter) friendsFeedRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectMeFeedRouter(instance, (MeFeedRouter) meFeedRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectChallengeHistoryRouter(instance, (ChallengeHistoryRouter) challengeHistoryRouterProvider.get());
    DeepLinkRoutesProvider_MembersInjector.injectDashboardRouter(instance, (DashboardRouter) dashboardRouterProvider.get());
    // After this last call, each of the forty-nine router members has been set once, from exactly
    // one .get() per provider during this get().
    DeepLinkRoutesProvider_MembersInjector.injectPromoOfferRouter(instance, (PromoOfferRouter) promoOfferRouterProvider.get());
    // The instance goes straight to the caller and the factory keeps no reference to it, so the
    // caller owns it outright.
    return instance;
  }

  /**
   * Static entry point that only wraps the forty-nine handles. No provider's get() runs here, so
   * building the factory creates no router, and a provider that would fail does so only on the
   * first get() of this factory. For example, create(...) followed by two get() calls makes
   * forty-nine provider calls per get(), ninety-eight in all.
   */
  public static DeepLinkRoutesProvider_Factory create(
      Provider activityFeedRouterProvider,
      Provider atlasConnectRouterProvider,
      Provider challengesRouterProvider,
      Provider connectRouterProvider,
      Provider connectTypeRouterProvider,
      Provider friendChallengeCreateRouterProvider,
      Provider friendChallengeJoinRouterProvider,
      Provider friendChallengeViewRouterProvider,
      Provider friendChallengesMineRouterProvider,
      Provider friendsRouterProvider, Provider linkRouterProvider,
      Provider liveTrackingRouterProvider,
      Provider mvpRouterProvider, Provider nutritionRouterProvider,
      Provider personalGoalsCreateRouterProvider,
      Provider atlasDetailRouterProvider,
      Provider recordRouterProvider, Provider storeRouterProvider,
      Provider feedStoryItemRouterProvider,
      Provider trainingSessionRouterProvider,
      Provider personalGoalsDetailsRouterProvider,
      Provider personalGoalsRouterProvider,
      Provider profileRouterProvider,
      Provider profileEditRouterProvider,
      Provider routeDetailsRouterProvider,
      Provider routesBookmarkedRouterProvider,
      Provider routesMineRouterProvider,
      Provider routesRouterProvider,
      Provider settingsRouterProvider,
      Provider trainingSessionsRouterProvider,
      Provider workoutCommentsRouterProvider,
      Provider workoutLogRouterProvider,
      Provider workoutsRouterProvider,
      Provider courseRouterProvider,
      Provider purchaseRouterProvider,
      Provider deleteAccountRouterProvider,
      Provider insightsRouterProvider,
      Provider exploreRoutinesRouterProvider,
      Provider deprecatedRoutineRouterProvider,
      Provider routineRouterProvider,
      Provider contactSupportRouterProvider,
      Provider brandChallengeDetailsRouterProvider,
      Provider brandChallengeRouterProvider,
      Provider exploreFeedRouterProvider,
      Provider friendsFeedRouterProvider,
      Provider meFeedRouterProvider,
      Provider challengeHistoryRouterProvider,
      Provider dashboardRouterProvider,
      Provider promoOfferRouterProvider) {
    // Arguments are forwarded by position in the constructor's order. Traced for one slot: the
    // sixteenth argument lands in atlasDetailRouterProvider, and get() later casts its value to
    // AtlasDetailRouter before handing it to injectAtlasDetailRouter. Putting a different handle
    // in the sixteenth slot compiles and fails only at that cast.
    return new DeepLinkRoutesProvider_Factory(activityFeedRouterProvider, atlasConnectRouterProvider, challengesRouterProvider, connectRouterProvider, connectTypeRouterProvider, friendChallengeCreateRouterProvider, friendChallengeJoinRouterProvider, friendChallengeViewRouterProvider, friendChallengesMineRouterProvider, friendsRouterProvider, linkRouterProvider, liveTrackingRouterProvider, mvpRouterProvider, nutritionRouterProvider, personalGoalsCreateRouterProvider, atlasDetailRouterProvider, recordRouterProvider, storeRouterProvider, feedStoryItemRouterProvider, trainingSessionRouterProvider, personalGoalsDetailsRouterProvider, personalGoalsRouterProvider, profileRouterProvider, profileEditRouterProvider, routeDetailsRouterProvider, routesBookmarkedRouterProvider, routesMineRouterProvider, routesRouterProvider, settingsRouterProvider, trainingSessionsRouterProvider, workoutCommentsRouterProvider, workoutLogRouterProvider, workoutsRouterProvider, courseRouterProvider, purchaseRouterProvider, deleteAccountRouterProvider, insightsRouterProvider, exploreRoutinesRouterProvider, deprecatedRoutineRouterProvider, routineRouterProvider, contactSupportRouterProvider, brandChallengeDetailsRouterProvider, brandChallengeRouterProvider, exploreFeedRouterProvider, friendsFeedRouterProvider, meFeedRouterProvider, challengeHistoryRouterProvider, dashboardRouterProvider, promoOfferRouterProvider);
  }

  /**
   * Public and static, so callers can get a bare DeepLinkRoutesProvider that holds no router. Such
   * an instance has none of the forty-nine members set until the
   * DeepLinkRoutesProvider_MembersInjector methods run on it, as get() does above.
   */
  public static DeepLinkRoutesProvider newInstance() {
    // Each call makes a new object, which get() relies on to give every caller its own instance
    // rather than a shared one.
    return new DeepLinkRoutesProvider();
  }
}
