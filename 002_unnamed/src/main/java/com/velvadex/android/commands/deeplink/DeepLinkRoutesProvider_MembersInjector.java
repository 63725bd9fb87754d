/*
 * Fills the router fields of a DeepLinkRoutesProvider instance from javax.inject Providers, one
 * Provider per router type, 49 in all. The static create method builds the injector from those
 * Providers without calling any of them. When injectMembers runs on an instance, it calls get() on
 * each Provider in the order the fields are declared. It passes each result to the static inject
 * method for that router, which assigns it straight to the same-named field of the instance. The
 * static inject methods can also be called on their own to set a single router without building an
 * injector.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only Providers and never a router, so one injector can be applied to many
 * DeepLinkRoutesProvider instances; whether those instances share a router or each get a new one
 * depends on what each Provider's get() returns, not on anything in this class.
 */
public final class DeepLinkRoutesProvider_MembersInjector implements MembersInjector<DeepLinkRoutesProvider> {
  /**
   * Like every field below, final, assigned once in the constructor and then read only inside
   * injectMembers; the declaration order of these fields is the order in which the constructor and
   * create take their parameters and the order in which injectMembers fetches routers.
   */
  private final Provider<ActivityFeedRouter> activityFeedRouterProvider;

  private final Provider<AtlasConnectRouter> atlasConnectRouterProvider;

  /**
   * Third in field order, so challengesRouterProvider.get() is the third call in injectMembers,
   * made after the activity feed and atlas connect routers have already been written to the
   * instance.
   */
  private final Provider<ChallengesRouter> challengesRouterProvider;

  private final Provider<ConnectRouter> connectRouterProvider;

  private final Provider<ConnectTypeRouter> connectTypeRouterProvider;

  private final Provider<FriendChallengeCreateRouter> friendChallengeCreateRouterProvider;

  private final Provider<FriendChallengeJoinRouter> friendChallengeJoinRouterProvider;

  private final Provider<FriendChallengeViewRouter> friendChallengeViewRouterProvider;

  private final Provider<FriendChallengesMineRouter> friendChallengesMineRouterProvider;

  private final Provider<FriendsRouter> friendsRouterProvider;

  private final Provider<LinkRouter> linkRouterProvider;

  private final Provider<LiveTrackingRouter> liveTrackingRouterProvider;

  private final Provider<MvpRouter> mvpRouterProvider;

  private final Provider<NutritionRouter> nutritionRouterProvider;

  private final Provider<PersonalGoalsCreateRouter> personalGoalsCreateRouterProvider;

  /**
   * Declared after personalGoalsCreateRouterProvider rather than beside
   * atlasConnectRouterProvider; that position, not the name, fixes its slot in the constructor and
   * create parameter lists and makes its get() the sixteenth call in injectMembers.
   */
  private final Provider<AtlasDetailRouter> atlasDetailRouterProvider;

  private final Provider<RecordRouter> recordRouterProvider;

  private final Provider<StoreRouter> storeRouterProvider;

  private final Provider<FeedStoryItemRouter> feedStoryItemRouterProvider;

  private final Provider<TrainingSessionRouter> trainingSessionRouterProvider;

  private final Provider<PersonalGoalsDetailsRouter> personalGoalsDetailsRouterProvider;

  private final Provider<PersonalGoalsRouter> personalGoalsRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<ProfileEditRouter> profileEditRouterProvider;

  private final Provider<RouteDetailsRouter> routeDetailsRouterProvider;

  private final Provider<RoutesBookmarkedRouter> routesBookmarkedRouterProvider;

  private final Provider<RoutesMineRouter> routesMineRouterProvider;

  private final Provider<RoutesRouter> routesRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<TrainingSessionsRouter> trainingSessionsRouterProvider;

  private final Provider<WorkoutCommentsRouter> workoutCommentsRouterProvider;

  private final Provider<WorkoutLogRouter> workoutLogRouterProvider;

  private final Provider<WorkoutsRouter> workoutsRouterProvider;

  private final Provider<CourseRouter> courseRouterProvider;

  private final Provider<PurchaseRouter> purchaseRouterProvider;

  private final Provider<DeleteAccountRouter> deleteAccountRouterProvider;

  private final Provider<InsightsRouter> insightsRouterProvider;

  private final Provider<ExploreRoutinesRouter> exploreRoutinesRouterProvider;

  /**
   * A Provider of its own, distinct from routineRouterProvider below; the two router types are
   * fetched and stored independently, the deprecated routine router first.
   */
  private final Provider<DeprecatedRoutineRouter> deprecatedRoutineRouterProvider;

  private final Provider<RoutineRouter> routineRouterProvider;

  private final Provider<ContactSupportRouter> contactSupportRouterProvider;

  private final Provider<BrandChallengeDetailsRouter> brandChallengeDetailsRouterProvider;

  private final Provider<BrandChallengeRouter> brandChallengeRouterProvider;

  private final Provider<ExploreFeedRouter> exploreFeedRouterProvider;

  private final Provider<FriendsFeedRouter> friendsFeedRouterProvider;

  private final Provider<MeFeedRouter> meFeedRouterProvider;

  private final Provider<ChallengeHistoryRouter> challengeHistoryRouterProvider;

  private final Provider<DashboardRouter> dashboardRouterProvider;

  /**
   * Last Provider; a router added to DeepLinkRoutesProvider needs a field here, a constructor
   * parameter and assignment, a create parameter and argument, a static inject method and a call
   * in injectMembers, otherwise this injector never writes that router's field.
   */
  private final Provider<PromoOfferRouter> promoOfferRouterProvider;

  /**
   * Private, so create is the only way to obtain an injector; the arguments are stored without a
   * null check, so a null Provider is accepted here and fails with a NullPointerException only
   * when injectMembers reaches its get() call.
   */
  private DeepLinkRoutesProvider_MembersInjector(
      Provider<ActivityFeedRouter> activityFeedRouterProvider,
      Provider<AtlasConnectRouter> atlasConnectRouterProvider,
      Provider<ChallengesRouter> challengesRouterProvider,
      Provider<ConnectRouter> connectRouterProvider,
      Provider<ConnectTypeRouter> connectTypeRouterProvider,
      Provider<FriendChallengeCreateRouter> friendChallengeCreateRouterProvider,
      Provider<FriendChallengeJoinRouter> friendChallengeJoinRouterProvider,
      Provider<FriendChallengeViewRouter> friendChallengeViewRouterProvider,
      Provider<FriendChallengesMineRouter> friendChallengesMineRouterProvider,
      Provider<FriendsRouter> friendsRouterProvider,
      Provider<LinkRouter> linkRouterProvider,
      Provider<LiveTrackingRouter> liveTrackingRouterProvider,
      Provider<MvpRouter> mvpRouterProvider,
      Provider<NutritionRouter> nutritionRouterProvider,
      Provider<PersonalGoalsCreateRouter> personalGoalsCreateRouterProvider,
      Provider<AtlasDetailRouter> atlasDetailRouterProvider,
      Provider<RecordRouter> recordRouterProvider,
      Provider<StoreRouter> storeRouterProvider,
      Provider<FeedStoryItemRouter> feedStoryItemRouterProvider,
      Provider<TrainingSessionRouter> trainingSessionRouterProvider,
      Provider<PersonalGoalsDetailsRouter> personalGoalsDetailsRouterProvider,
      Provider<PersonalGoalsRouter> personalGoalsRouterProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<ProfileEditRouter> profileEditRouterProvider,
      Provider<RouteDetailsRouter> routeDetailsRouterProvider,
      Provider<RoutesBookmarkedRouter> routesBookmarkedRouterProvider,
      Provider<RoutesMineRouter> routesMineRouterProvider,
      Provider<RoutesRouter> routesRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<TrainingSessionsRouter> trainingSessionsRouterProvider,
      Provider<WorkoutCommentsRouter> workoutCommentsRouterProvider,
      Provider<WorkoutLogRouter> workoutLogRouterProvider,
      Provider<WorkoutsRouter> workoutsRouterProvider,
      Provider<CourseRouter> courseRouterProvider,
      Provider<PurchaseRouter> purchaseRouterProvider,
      Provider<DeleteAccountRouter> deleteAccountRouterProvider,
      Provider<InsightsRouter> insightsRouterProvider,
      Provider<ExploreRoutinesRouter> exploreRoutinesRouterProvider,
      Provider<DeprecatedRoutineRouter> deprecatedRoutineRouterProvider,
      Provider<RoutineRouter> routineRouterProvider,
      Provider<ContactSupportRouter> contactSupportRouterProvider,
      Provider<BrandChallengeDetailsRouter> brandChallengeDetailsRouterProvider,
      Provider<BrandChallengeRouter> brandChallengeRouterProvider,
      Provider<ExploreFeedRouter> exploreFeedRouterProvider,
      Provider<FriendsFeedRouter> friendsFeedRouterProvider,
      Provider<MeFeedRouter> meFeedRouterProvider,
      Provider<ChallengeHistoryRouter> challengeHistoryRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<PromoOfferRouter> promoOfferRouterProvider) {
    // Each assignment only copies the Provider reference; no get() runs in the constructor, so
    // building the injector creates and touches no router.
    this.activityFeedRouterProvider = activityFeedRouterProvider;
    this.atlasConnectRouterProvider = atlasConnectRouterProvider;
    this.challengesRouterProvider = challengesRouterProvider;
    this.connectRouterProvider = connectRouterProvider;
    this.connectTypeRouterProvider = connectTypeRouterProvider;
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
    // Once this runs the injector is complete and holds no other state; no method changes these
    // final fields afterwards, so the same injector hands the same Providers to every
    // injectMembers call.
    this.promoOfferRouterProvider = promoOfferRouterProvider;
  }

  /**
   * Takes the 49 Providers in field order and forwards them unchanged to the private constructor.
   * Each parameter has its own Provider type argument, so passing two of them in swapped positions
   * is a compile error instead of a miswired router at runtime.
   */
  public static MembersInjector<DeepLinkRoutesProvider> create(
      Provider<ActivityFeedRouter> activityFeedRouterProvider,
      Provider<AtlasConnectRouter> atlasConnectRouterProvider,
      Provider<ChallengesRouter> challengesRouterProvider,
      Provider<ConnectRouter> connectRouterProvider,
      Provider<ConnectTypeRouter> connectTypeRouterProvider,
      Provider<FriendChallengeCreateRouter> friendChallengeCreateRouterProvider,
      Provider<FriendChallengeJoinRouter> friendChallengeJoinRouterProvider,
      Provider<FriendChallengeViewRouter> friendChallengeViewRouterProvider,
      Provider<FriendChallengesMineRouter> friendChallengesMineRouterProvider,
      Provider<FriendsRouter> friendsRouterProvider,
      Provider<LinkRouter> linkRouterProvider,
      Provider<LiveTrackingRouter> liveTrackingRouterProvider,
      Provider<MvpRouter> mvpRouterProvider,
      Provider<NutritionRouter> nutritionRouterProvider,
      Provider<PersonalGoalsCreateRouter> personalGoalsCreateRouterProvider,
      Provider<AtlasDetailRouter> atlasDetailRouterProvider,
      Provider<RecordRouter> recordRouterProvider,
      Provider<StoreRouter> storeRouterProvider,
      Provider<FeedStoryItemRouter> feedStoryItemRouterProvider,
      Provider<TrainingSessionRouter> trainingSessionRouterProvider,
      Provider<PersonalGoalsDetailsRouter> personalGoalsDetailsRouterProvider,
      Provider<PersonalGoalsRouter> personalGoalsRouterProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<ProfileEditRouter> profileEditRouterProvider,
      Provider<RouteDetailsRouter> routeDetailsRouterProvider,
      Provider<RoutesBookmarkedRouter> routesBookmarkedRouterProvider,
      Provider<RoutesMineRouter> routesMineRouterProvider,
      Provider<RoutesRouter> routesRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<TrainingSessionsRouter> trainingSessionsRouterProvider,
      Provider<WorkoutCommentsRouter> workoutCommentsRouterProvider,
      Provider<WorkoutLogRouter> workoutLogRouterProvider,
      Provider<WorkoutsRouter> workoutsRouterProvider,
      Provider<CourseRouter> courseRouterProvider,
      Provider<PurchaseRouter> purchaseRouterProvider,
      Provider<DeleteAccountRouter> deleteAccountRouterProvider,
      Provider<InsightsRouter> insightsRouterProvider,
      Provider<ExploreRoutinesRouter> exploreRoutinesRouterProvider,
      Provider<DeprecatedRoutineRouter> deprecatedRoutineRouterProvider,
      Provider<RoutineRouter> routineRouterProvider,
      Provider<ContactSupportRouter> contactSupportRouterProvider,
      Provider<BrandChallengeDetailsRouter> brandChallengeDetailsRouterProvider,
      Provider<BrandChallengeRouter> brandChallengeRouterProvider,
      Provider<ExploreFeedRouter> exploreFeedRouterProvider,
      Provider<FriendsFeedRouter> friendsFeedRouterProvider,
      Provider<MeFeedRouter> meFeedRouterProvider,
      Provider<ChallengeHistoryRouter> challengeHistoryRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<PromoOfferRouter> promoOfferRouterProvider) {
    // Returned as MembersInjector, so callers holding the result can call only injectMembers on
    // it; the static inject methods remain reachable through the class name.
    return new DeepLinkRoutesProvider_MembersInjector(activityFeedRouterProvider, atlasConnectRouterProvider, challengesRouterProvider, connectRouterProvider, connectTypeRouterProvider, friendChallengeCreateRouterProvider, friendChallengeJoinRouterProvider, friendChallengeViewRouterProvider, friendChallengesMineRouterProvider, friendsRouterProvider, linkRouterProvider, liveTrackingRouterProvider, mvpRouterProvider, nutritionRouterProvider, personalGoalsCreateRouterProvider, atlasDetailRouterProvider, recordRouterProvider, storeRouterProvider, feedStoryItemRouterProvider, trainingSessionRouterProvider, personalGoalsDetailsRouterProvider, personalGoalsRouterProvider, profileRouterProvider, profileEditRouterProvider, routeDetailsRouterProvider, routesBookmarkedRouterProvider, routesMineRouterProvider, routesRouterProvider, settingsRouterProvider, trainingSessionsRouterProvider, workoutCommentsRouterProvider, workoutLogRouterProvider, workoutsRouterProvider, courseRouterProvider, purchaseRouterProvider, deleteAccountRouterProvider, insightsRouterProvider, exploreRoutinesRouterProvider, deprecatedRoutineRouterProvider, routineRouterProvider, contactSupportRouterProvider, brandChallengeDetailsRouterProvider, brandChallengeRouterProvider, exploreFeedRouterProvider, friendsFeedRouterProvider, meFeedRouterProvider, challengeHistoryRouterProvider, dashboardRouterProvider, promoOfferRouterProvider);
  }

  /**
   * Assigns the router directly to the instance field, so that field has to stay visible to this
   * package; the value is stored as passed, null included, and replaces whatever the field held
   * before.
   */
  public static void injectActivityFeedRouter(DeepLinkRoutesProvider instance,
      ActivityFeedRouter activityFeedRouter) {
    instance.activityFeedRouter = activityFeedRouter;
  }

  /**
   * Takes the target first and the router second and returns nothing, like every setter here; it
   * triggers nothing on the instance, so code that relies on all routers being present has to wait
   * until injectMembers has returned.
   */
  public static void injectAtlasConnectRouter(DeepLinkRoutesProvider instance,
      AtlasConnectRouter atlasConnectRouter) {
    instance.atlasConnectRouter = atlasConnectRouter;
  }

  /**
   * Placed alphabetically among the setters, while its Provider field sits after the personal
   * goals create one; the order of the setters has no runtime effect, and only the call order in
   * injectMembers decides when this field is written.
   */
  public static void injectAtlasDetailRouter(DeepLinkRoutesProvider instance,
      AtlasDetailRouter atlasDetailRouter) {
    instance.atlasDetailRouter = atlasDetailRouter;
  }

  /**
   * Writes a different field from injectBrandChallengeRouter below; setting one leaves the other
   * untouched, and injectMembers fills this one immediately before that one.
   */
  public static void injectBrandChallengeDetailsRouter(DeepLinkRoutesProvider instance,
      BrandChallengeDetailsRouter brandChallengeDetailsRouter) {
    instance.brandChallengeDetailsRouter = brandChallengeDetailsRouter;
  }

  public static void injectBrandChallengeRouter(DeepLinkRoutesProvider instance,
      BrandChallengeRouter brandChallengeRouter) {
    instance.brandChallengeRouter = brandChallengeRouter;
  }

  /**
   * Called forty-seventh in injectMembers, after the three feed routers and before the dashboard
   * and promo offer routers, so any get() that throws earlier in that sequence leaves this field
   * unwritten.
   */
  public static void injectChallengeHistoryRouter(DeepLinkRoutesProvider instance,
      ChallengeHistoryRouter challengeHistoryRouter) {
    instance.challengeHistoryRouter = challengeHistoryRouter;
  }

  public static void injectChallengesRouter(DeepLinkRoutesProvider instance,
      ChallengesRouter challengesRouter) {
    instance.challengesRouter = challengesRouter;
  }

  /**
   * Writes only connectRouter; connectTypeRouter is set by the next method, and injectMembers
   * fills the two back to back, connect first.
   */
  public static void injectConnectRouter(DeepLinkRoutesProvider instance,
      ConnectRouter connectRouter) {
    instance.connectRouter = connectRouter;
  }

  public static void injectConnectTypeRouter(DeepLinkRoutesProvider instance,
      ConnectTypeRouter connectTypeRouter) {
    instance.connectTypeRouter = connectTypeRouter;
  }

  public static void injectContactSupportRouter(DeepLinkRoutesProvider instance,
      ContactSupportRouter contactSupportRouter) {
    instance.contactSupportRouter = contactSupportRouter;
  }

  /**
   * A direct call sets only this field and reads nothing else from the instance, so it can replace
   * the course router after injectMembers without refetching the other 48.
   */
  public static void injectCourseRouter(DeepLinkRoutesProvider instance,
      CourseRouter courseRouter) {
    instance.courseRouter = courseRouter;
  }

  public static void injectDashboardRouter(DeepLinkRoutesProvider instance,
      DashboardRouter dashboardRouter) {
    instance.dashboardRouter = dashboardRouter;
  }

  /**
   * Single-field assignment with no comparison against the current value, so calling it twice with
   * the same router changes nothing and calling it with a different one keeps only the last.
   */
  public static void injectDeleteAccountRouter(DeepLinkRoutesProvider instance,
      DeleteAccountRouter deleteAccountRouter) {
    instance.deleteAccountRouter = deleteAccountRouter;
  }

  /**
   * Fills the field for DeprecatedRoutineRouter only; injectRoutineRouter writes a separate field,
   * and injectMembers sets this one just before that one.
   */
  public static void injectDeprecatedRoutineRouter(DeepLinkRoutesProvider instance,
      DeprecatedRoutineRouter deprecatedRoutineRouter) {
    instance.deprecatedRoutineRouter = deprecatedRoutineRouter;
  }

  public static void injectExploreFeedRouter(DeepLinkRoutesProvider instance,
      ExploreFeedRouter exploreFeedRouter) {
    instance.exploreFeedRouter = exploreFeedRouter;
  }

  /**
   * injectMembers calls this thirty-eighth, right after the insights router and before the
   * deprecated routine router.
   */
  public static void injectExploreRoutinesRouter(DeepLinkRoutesProvider instance,
      ExploreRoutinesRouter exploreRoutinesRouter) {
    instance.exploreRoutinesRouter = exploreRoutinesRouter;
  }

  public static void injectFeedStoryItemRouter(DeepLinkRoutesProvider instance,
      FeedStoryItemRouter feedStoryItemRouter) {
    instance.feedStoryItemRouter = feedStoryItemRouter;
  }

  /**
   * First of four friend challenge setters; each writes its own field, and injectMembers calls
   * them consecutively in create, join, view, mine order, as its sixth to ninth calls.
   */
  public static void injectFriendChallengeCreateRouter(DeepLinkRoutesProvider instance,
      FriendChallengeCreateRouter friendChallengeCreateRouter) {
    instance.friendChallengeCreateRouter = friendChallengeCreateRouter;
  }

  public static void injectFriendChallengeJoinRouter(DeepLinkRoutesProvider instance,
      FriendChallengeJoinRouter friendChallengeJoinRouter) {
    instance.friendChallengeJoinRouter = friendChallengeJoinRouter;
  }

  public static void injectFriendChallengeViewRouter(DeepLinkRoutesProvider instance,
      FriendChallengeViewRouter friendChallengeViewRouter) {
    instance.friendChallengeViewRouter = friendChallengeViewRouter;
  }

  public static void injectFriendChallengesMineRouter(DeepLinkRoutesProvider instance,
      FriendChallengesMineRouter friendChallengesMineRouter) {
    instance.friendChallengesMineRouter = friendChallengesMineRouter;
  }

  /**
   * Distinct from injectFriendsRouter next; injectMembers writes the friends feed router
   * forty-fifth, while the friends router is written tenth.
   */
  public static void injectFriendsFeedRouter(DeepLinkRoutesProvider instance,
      FriendsFeedRouter friendsFeedRouter) {
    instance.friendsFeedRouter = friendsFeedRouter;
  }

  public static void injectFriendsRouter(DeepLinkRoutesProvider instance,
      FriendsRouter friendsRouter) {
    instance.friendsRouter = friendsRouter;
  }

  public static void injectInsightsRouter(DeepLinkRoutesProvider instance,
      InsightsRouter insightsRouter) {
    instance.insightsRouter = insightsRouter;
  }

  /**
   * Same pattern as the others with the signature on one line; it only stores the reference and
   * calls nothing on linkRouter or on the instance.
   */
  public static void injectLinkRouter(DeepLinkRoutesProvider instance, LinkRouter linkRouter) {
    instance.linkRouter = linkRouter;
  }

  public static void injectLiveTrackingRouter(DeepLinkRoutesProvider instance,
      LiveTrackingRouter liveTrackingRouter) {
    instance.liveTrackingRouter = liveTrackingRouter;
  }

  /**
   * Written forty-sixth by injectMembers, directly after the friends feed router and before the
   * challenge history router.
   */
  public static void injectMeFeedRouter(DeepLinkRoutesProvider instance, MeFeedRouter meFeedRouter) {
    instance.meFeedRouter = meFeedRouter;
  }

  /**
   * Stores the MvpRouter as given; injectMembers writes it thirteenth, after the live tracking
   * router and before the nutrition router.
   */
  public static void injectMvpRouter(DeepLinkRoutesProvider instance, MvpRouter mvpRouter) {
    instance.mvpRouter = mvpRouter;
  }

  public static void injectNutritionRouter(DeepLinkRoutesProvider instance,
      NutritionRouter nutritionRouter) {
    instance.nutritionRouter = nutritionRouter;
  }

  /**
   * injectMembers does not call the three personal goals setters together: the create router is
   * written fifteenth, the details router twenty-first and the plain personal goals router
   * twenty-second.
   */
  public static void injectPersonalGoalsCreateRouter(DeepLinkRoutesProvider instance,
      PersonalGoalsCreateRouter personalGoalsCreateRouter) {
    instance.personalGoalsCreateRouter = personalGoalsCreateRouter;
  }

  public static void injectPersonalGoalsDetailsRouter(DeepLinkRoutesProvider instance,
      PersonalGoalsDetailsRouter personalGoalsDetailsRouter) {
    instance.personalGoalsDetailsRouter = personalGoalsDetailsRouter;
  }

  public static void injectPersonalGoalsRouter(DeepLinkRoutesProvider instance,
      PersonalGoalsRouter personalGoalsRouter) {
    instance.personalGoalsRouter = personalGoalsRouter;
  }

  /**
   * injectMembers writes the profile router twenty-third and this profile edit router
   * twenty-fourth, the reverse of the order in which the two setters appear here.
   */
  public static void injectProfileEditRouter(DeepLinkRoutesProvider instance,
      ProfileEditRouter profileEditRouter) {
    instance.profileEditRouter = profileEditRouter;
  }

  public static void injectProfileRouter(DeepLinkRoutesProvider instance,
      ProfileRouter profileRouter) {
    instance.profileRouter = profileRouter;
  }

  /**
   * The last field injectMembers writes, so it is set only when all 48 earlier get() calls and
   * setters have completed without throwing.
   */
  public static void injectPromoOfferRouter(DeepLinkRoutesProvider instance,
      PromoOfferRouter promoOfferRouter) {
    instance.promoOfferRouter = promoOfferRouter;
  }

  public static void injectPurchaseRouter(DeepLinkRoutesProvider instance,
      PurchaseRouter purchaseRouter) {
    instance.purchaseRouter = purchaseRouter;
  }

  public static void injectRecordRouter(DeepLinkRoutesProvider instance,
      RecordRouter recordRouter) {
    instance.recordRouter = recordRouter;
  }

  /**
   * The four route setters each write their own field; injectMembers calls them as its
   * twenty-fifth to twenty-eighth calls, in details, bookmarked, mine, routes order.
   */
  public static void injectRouteDetailsRouter(DeepLinkRoutesProvider instance,
      RouteDetailsRouter routeDetailsRouter) {
    instance.routeDetailsRouter = routeDetailsRouter;
  }

  public static void injectRoutesBookmarkedRouter(DeepLinkRoutesProvider instance,
      RoutesBookmarkedRouter routesBookmarkedRouter) {
    instance.routesBookmarkedRouter = routesBookmarkedRouter;
  }

  public static void injectRoutesMineRouter(DeepLinkRoutesProvider instance,
      RoutesMineRouter routesMineRouter) {
    instance.routesMineRouter = routesMineRouter;
  }

  public static void injectRoutesRouter(DeepLinkRoutesProvider instance, RoutesRouter routesRouter) {
    instance.routesRouter = routesRouter;
  }

  public static void injectRoutineRouter(DeepLinkRoutesProvider instance,
      RoutineRouter routineRouter) {
    instance.routineRouter = routineRouter;
  }

  public static void injectSettingsRouter(DeepLinkRoutesProvider instance,
      SettingsRouter settingsRouter) {
    instance.settingsRouter = settingsRouter;
  }

  /**
   * Written eighteenth in injectMembers, after the record router and before the feed story item
   * router.
   */
  public static void injectStoreRouter(DeepLinkRoutesProvider instance, StoreRouter storeRouter) {
    instance.storeRouter = storeRouter;
  }

  /**
   * The singular and plural training session routers are separate fields; injectMembers writes the
   * singular one twentieth and the plural one thirtieth.
   */
  public static void injectTrainingSessionRouter(DeepLinkRoutesProvider instance,
      TrainingSessionRouter trainingSessionRouter) {
    instance.trainingSessionRouter = trainingSessionRouter;
  }

  public static void injectTrainingSessionsRouter(DeepLinkRoutesProvider instance,
      TrainingSessionsRouter trainingSessionsRouter) {
    instance.trainingSessionsRouter = trainingSessionsRouter;
  }

  public static void injectWorkoutCommentsRouter(DeepLinkRoutesProvider instance,
      WorkoutCommentsRouter workoutCommentsRouter) {
    instance.workoutCommentsRouter = workoutCommentsRouter;
  }

  public static void injectWorkoutLogRouter(DeepLinkRoutesProvider instance,
      WorkoutLogRouter workoutLogRouter) {
    instance.workoutLogRouter = workoutLogRouter;
  }

  /**
   * Last setter by name, but injectMembers calls it thirty-third, between the workout log and
   * course routers.
   */
  public static void injectWorkoutsRouter(DeepLinkRoutesProvider instance,
      WorkoutsRouter workoutsRouter) {
    instance.workoutsRouter = workoutsRouter;
  }

  /**
   * Fills every router field of instance in one pass: for each Provider in field order it calls
   * get() and passes the result to the matching static setter. The instance is not null-checked,
   * so a null instance fails with a NullPointerException at the first setter, after
   * activityFeedRouterProvider.get() has already run.
   */
  @Override
  public void injectMembers(DeepLinkRoutesProvider instance) {
    // Each get() runs right before its own setter, so routers are obtained one at a time; if, say,
    // the ChallengesRouter Provider throws, the activity feed and atlas connect fields are already
    // set and the remaining 47 are not.
    injectActivityFeedRouter(instance, activityFeedRouterProvider.get());
    injectAtlasConnectRouter(instance, atlasConnectRouterProvider.get());
    injectChallengesRouter(instance, challengesRouterProvider.get());
    injectConnectRouter(instance, connectRouterProvider.get());
    injectConnectTypeRouter(instance, connectTypeRouterProvider.get());
    injectFriendChallengeCreateRouter(instance, friendChallengeCreateRouterProvider.get());
    injectFriendChallengeJoinRouter(instance, friendChallengeJoinRouterProvider.get());
    injectFriendChallengeViewRouter(instance, friendChallengeViewRouterProvider.get());
    injectFriendChallengesMineRouter(instance, friendChallengesMineRouterProvider.get());
    injectFriendsRouter(instance, friendsRouterProvider.get());
    // get() is called afresh on every injectMembers call, so two DeepLinkRoutesProvider instances
    // injected by the same injector share a LinkRouter only if this Provider returns the same
    // object each time.
    injectLinkRouter(instance, linkRouterProvider.get());
    injectLiveTrackingRouter(instance, liveTrackingRouterProvider.get());
    injectMvpRouter(instance, mvpRouterProvider.get());
    injectNutritionRouter(instance, nutritionRouterProvider.get());
    injectPersonalGoalsCreateRouter(instance, personalGoalsCreateRouterProvider.get());
    injectAtlasDetailRouter(instance, atlasDetailRouterProvider.get());
    injectRecordRouter(instance, recordRouterProvider.get());
    injectStoreRouter(instance, storeRouterProvider.get());
    injectFeedStoryItemRouter(instance, feedStoryItemRouterProvider.get());
    injectTrainingSessionRouter(instance, trainingSessionRouterProvider.get());
    injectPersonalGoalsDetailsRouter(instance, personalGoalsDetailsRouterProvider.get());
    injectPersonalGoalsRouter(instance, personalGoalsRouterProvider.get());
    injectProfileRouter(instance, profileRouterProvider.get());
    injectProfileEditRouter(instance, profileEditRouterProvider.get());
    injectRouteDetailsRouter(instance, routeDetailsRouterProvider.get());
    injectRoutesBookmarkedRouter(instance, routesBookmarkedRouterProvider.get());
    injectRoutesMineRouter(instance, routesMineRouterProvider.get());
    injectRoutesRouter(instance, routesRouterProvider.get());
    injectSettingsRouter(instance, settingsRouterProvider.get());
    injectTrainingSessionsRouter(instance, trainingSessionsRouterProvider.get());
    injectWorkoutCommentsRouter(instance, workoutCommentsRouterProvider.get());
    injectWorkoutLogRouter(instance, workoutLogRouterProvider.get());
    injectWorkoutsRouter(instance, workoutsRouterProvider.get());
    injectCourseRouter(instance, courseRouterProvider.get());
    injectPurchaseRouter(instance, purchaseRouterProvider.get());
    injectDeleteAccountRouter(instance, deleteAccountRouterProvider.get());
    injectInsightsRouter(instance, insightsRouterProvider.get());
    injectExploreRoutinesRouter(instance, exploreRoutinesRouterProvider.get());
    injectDeprecatedRoutineRouter(instance, deprecatedRoutineRouterProvider.get());
    injectRoutineRouter(instance, routineRouterProvider.get());
    injectContactSupportRouter(instance, contactSupportRouterProvider.get());
    injectBrandChallengeDetailsRouter(instance, brandChallengeDetailsRouterProvider.get());
    injectBrandChallengeRouter(instance, brandChallengeRouterProvider.get());
    injectExploreFeedRouter(instance, exploreFeedRouterProvider.get());
    injectFriendsFeedRouter(instance, friendsFeedRouterProvider.get());
    injectMeFeedRouter(instance, meFeedRouterProvider.get());
    injectChallengeHistoryRouter(instance, challengeHistoryRouterProvider.get());
    injectDashboardRouter(instance, dashboardRouterProvider.get());
    // Final write; nothing follows, so injectMembers returns without checking that any router is
    // non-null, and calling it again on the same instance calls every get() anew and overwrites
    // all 49 fields.
    injectPromoOfferRouter(instance, promoOfferRouterProvider.get());
  }
}
