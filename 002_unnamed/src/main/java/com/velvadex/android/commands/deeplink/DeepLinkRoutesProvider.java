/*
 * Finds which injected router takes a parsed link by asking each router in a fixed list whether it
 * handles the link and returning the first that says yes; DeepLinkController then checks that
 * router's enabled flags and routes through it. The routers arrive by field injection. When more
 * than one router would accept a link, the order of the list decides which one wins, not the order
 * of the fields. More specific routers sit ahead of their general counterparts.
 */
package com.velvadex.android.commands.deeplink;

import com.velvadex.android.commands.deeplink.routers.ActivityFeedRouter;
import com.velvadex.android.commands.deeplink.routers.AtlasConnectRouter;
import com.velvadex.android.commands.deeplink.routers.ChallengesRouter;
import com.velvadex.android.commands.deeplink.routers.ConnectRouter;
import com.velvadex.android.commands.deeplink.routers.ConnectTypeRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeCreateRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeJoinRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeViewRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengesMineRouter;
import com.velvadex.android.commands.deeplink.routers.FriendsRouter;
import com.velvadex.android.commands.deeplink.routers.LinkRouter;
import com.velvadex.android.commands.deeplink.routers.LiveTrackingRouter;
import com.velvadex.android.commands.deeplink.routers.MvpRouter;
import com.velvadex.android.commands.deeplink.routers.NutritionRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsCreateRouter;
import com.velvadex.android.commands.deeplink.routers.AtlasDetailRouter;
import com.velvadex.android.commands.deeplink.routers.RecordRouter;
import com.velvadex.android.commands.deeplink.routers.StoreRouter;
import com.velvadex.android.commands.deeplink.routers.FeedStoryItemRouter;
import com.velvadex.android.commands.deeplink.routers.TrainingSessionRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsRouter;
import com.velvadex.android.commands.deeplink.routers.ProfileRouter;
import com.velvadex.android.commands.deeplink.routers.ProfileEditRouter;
import com.velvadex.android.commands.deeplink.routers.RouteDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesBookmarkedRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesMineRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesRouter;
import com.velvadex.android.commands.deeplink.routers.SettingsRouter;
import com.velvadex.android.commands.deeplink.routers.TrainingSessionsRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutCommentsRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutLogRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutsRouter;
import com.velvadex.android.commands.deeplink.routers.CourseRouter;
import com.velvadex.android.commands.deeplink.routers.PurchaseRouter;
import com.velvadex.android.commands.deeplink.routers.DeleteAccountRouter;
import com.velvadex.android.commands.deeplink.routers.InsightsRouter;
import com.velvadex.android.commands.deeplink.routers.ExploreRoutinesRouter;
import com.velvadex.android.commands.deeplink.routers.DeprecatedRoutineRouter;
import com.velvadex.android.commands.deeplink.routers.RoutineRouter;
import com.velvadex.android.commands.deeplink.routers.ContactSupportRouter;
import com.velvadex.android.commands.deeplink.routers.BrandChallengeDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.BrandChallengeRouter;
import com.velvadex.android.commands.deeplink.routers.ExploreFeedRouter;
import com.velvadex.android.commands.deeplink.routers.FriendsFeedRouter;
import com.velvadex.android.commands.deeplink.routers.MeFeedRouter;
import com.velvadex.android.commands.deeplink.routers.ChallengeHistoryRouter;
import com.velvadex.android.commands.deeplink.routers.DashboardRouter;
import com.velvadex.android.commands.deeplink.routers.PromoOfferRouter;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import unnamed.DeepLinkHandler;

/**
 * Holds the app's deep link routers (set by DeepLinkRoutesProvider_MembersInjector) and finds the
 * one that handles a link.
 */
public class DeepLinkRoutesProvider {
    /**
     * This router is asked first of all, so exploreFeedRouter, friendsFeedRouter and meFeedRouter
     * only see links it declines.
     */
    @Inject ActivityFeedRouter activityFeedRouter;
    /**
     * Asked before connectRouter and connectTypeRouter, so a link it accepts never reaches them.
     */
    @Inject AtlasConnectRouter atlasConnectRouter;
    /**
     * Asked long before challengeHistoryRouter, which comes near the end of the list.
     */
    @Inject ChallengesRouter challengesRouter;
    /**
     * Asked before connectTypeRouter, so connectTypeRouter only gets links that both
     * atlasConnectRouter and this router decline.
     */
    @Inject ConnectRouter connectRouter;
    @Inject ConnectTypeRouter connectTypeRouter;
    /**
     * The four friend challenge routers are asked in create, join, view, mine order, right after
     * connectTypeRouter.
     */
    @Inject FriendChallengeCreateRouter friendChallengeCreateRouter;
    @Inject FriendChallengeJoinRouter friendChallengeJoinRouter;
    @Inject FriendChallengeViewRouter friendChallengeViewRouter;
    @Inject FriendChallengesMineRouter friendChallengesMineRouter;
    @Inject FriendsRouter friendsRouter;
    @Inject LinkRouter linkRouter;
    @Inject LiveTrackingRouter liveTrackingRouter;
    @Inject MvpRouter mvpRouter;
    @Inject NutritionRouter nutritionRouter;
    /**
     * Asked ahead of personalGoalsDetailsRouter and personalGoalsRouter; the general
     * personalGoalsRouter is asked last of the three.
     */
    @Inject PersonalGoalsCreateRouter personalGoalsCreateRouter;
    @Inject AtlasDetailRouter atlasDetailRouter;
    @Inject RecordRouter recordRouter;
    @Inject StoreRouter storeRouter;
    /**
     * Asked after storeRouter and before trainingSessionRouter.
     */
    @Inject FeedStoryItemRouter feedStoryItemRouter;
    @Inject TrainingSessionRouter trainingSessionRouter;
    @Inject PersonalGoalsDetailsRouter personalGoalsDetailsRouter;
    @Inject PersonalGoalsRouter personalGoalsRouter;
    /**
     * Asked immediately before profileEditRouter, so profileEditRouter gets a link only when this
     * router declines it.
     */
    @Inject ProfileRouter profileRouter;
    @Inject ProfileEditRouter profileEditRouter;
    /**
     * The three specific route routers are all asked before the general routesRouter.
     */
    @Inject RouteDetailsRouter routeDetailsRouter;
    @Inject RoutesBookmarkedRouter routesBookmarkedRouter;
    @Inject RoutesMineRouter routesMineRouter;
    @Inject RoutesRouter routesRouter;
    @Inject SettingsRouter settingsRouter;
    /**
     * Asked ten places after trainingSessionRouter, so trainingSessionRouter gets any link that
     * both would accept.
     */
    @Inject TrainingSessionsRouter trainingSessionsRouter;
    /**
     * workoutCommentsRouter and workoutLogRouter are asked before the general workoutsRouter.
     */
    @Inject WorkoutCommentsRouter workoutCommentsRouter;
    @Inject WorkoutLogRouter workoutLogRouter;
    @Inject WorkoutsRouter workoutsRouter;
    @Inject CourseRouter courseRouter;
    @Inject PurchaseRouter purchaseRouter;
    @Inject DeleteAccountRouter deleteAccountRouter;
    @Inject InsightsRouter insightsRouter;
    @Inject ExploreRoutinesRouter exploreRoutinesRouter;
    /**
     * This field is declared before routineRouter but asked after it, because the list sets the
     * order of precedence, not the order of the fields.
     */
    @Inject DeprecatedRoutineRouter deprecatedRoutineRouter;
    @Inject RoutineRouter routineRouter;
    @Inject ContactSupportRouter contactSupportRouter;
    /**
     * Asked just before brandChallengeRouter, which only sees links this router declines.
     */
    @Inject BrandChallengeDetailsRouter brandChallengeDetailsRouter;
    @Inject BrandChallengeRouter brandChallengeRouter;
    @Inject ExploreFeedRouter exploreFeedRouter;
    @Inject FriendsFeedRouter friendsFeedRouter;
    @Inject MeFeedRouter meFeedRouter;
    @Inject ChallengeHistoryRouter challengeHistoryRouter;
    @Inject DashboardRouter dashboardRouter;
    /**
     * Asked last of the forty-nine routers.
     */
    @Inject PromoOfferRouter promoOfferRouter;

    /**
     * The constructor sets nothing. The injector fills every field afterwards, so the provider
     * must come from injection before getDeepLinkRouter is called.
     */
    @Inject
    public DeepLinkRoutesProvider() {
    }

    /**
     * The first router, in this order, that handles the link (the routine router before the
     * deprecated one, which takes every routine link); null for no link or no router.
     */
    public DeepLinkHandler getDeepLinkRouter(DeepLink deepLink) {
        // A null link gives null, which DeepLinkController treats like a link with no router, and
        // it returns false.
        if (deepLink == null) {
            return null;
        }
        // The list is rebuilt on every call from the current field values and holds each of the
        // forty-nine injected routers exactly once.
        List<DeepLinkHandler> routers = Arrays.asList(
                activityFeedRouter,
                atlasConnectRouter,
                challengesRouter,
                connectRouter,
                connectTypeRouter,
                friendChallengeCreateRouter,
                friendChallengeJoinRouter,
                friendChallengeViewRouter,
                friendChallengesMineRouter,
                friendsRouter,
                linkRouter,
                liveTrackingRouter,
                mvpRouter,
                nutritionRouter,
                personalGoalsCreateRouter,
                atlasDetailRouter,
                recordRouter,
                storeRouter,
                feedStoryItemRouter,
                trainingSessionRouter,
                personalGoalsDetailsRouter,
                personalGoalsRouter,
                profileRouter,
                profileEditRouter,
                routeDetailsRouter,
                routesBookmarkedRouter,
                routesMineRouter,
                routesRouter,
                settingsRouter,
                trainingSessionsRouter,
                workoutCommentsRouter,
                workoutLogRouter,
                workoutsRouter,
                courseRouter,
                purchaseRouter,
                deleteAccountRouter,
                insightsRouter,
                exploreRoutinesRouter,
                routineRouter,
                deprecatedRoutineRouter,
                contactSupportRouter,
                brandChallengeDetailsRouter,
                brandChallengeRouter,
                exploreFeedRouter,
                friendsFeedRouter,
                meFeedRouter,
                challengeHistoryRouter,
                dashboardRouter,
                promoOfferRouter);
        // Routers are asked one at a time in list order, and asking stops at the first yes, so
        // routers after that one are never consulted for this link.
        for (DeepLinkHandler router : routers) {
            if (router.shouldHandleDeeplink(deepLink)) {
                return router;
            }
        }
        // No router accepted the link.
        return null;
    }
}
