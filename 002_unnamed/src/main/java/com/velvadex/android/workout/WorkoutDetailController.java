package com.velvadex.android.workout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.velvadex.android.R;
import com.velvadex.android.ShoeGuideWebFragment;
import com.velvadex.android.activity.ProfileFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.course.CourseDetailsFragment;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.dialog.ReportContentDialogFragment;
import com.velvadex.android.activity.feed.ModerationHelper;
import com.velvadex.android.activity.feed.PopupMenuHelper;
import com.velvadex.android.activity.feed.PrivacyErrorDialog;
import com.velvadex.android.activity.feed.fitnesssessiontasks.FetchFitnessSessionTask;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.activity.format.TemperatureFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.social.CreateCommentEvent;
import com.velvadex.android.activity.social.CreateLikeEvent;
import com.velvadex.android.activity.social.DeleteCommentEvent;
import com.velvadex.android.activity.social.DeleteLikeEvent;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.activity.social.LikeSummaryFragment;
import com.velvadex.android.activity.social.SocialShareBarController;
import com.velvadex.android.activity.workout.WorkoutEditFragment;
import com.velvadex.android.activity.workout.WorkoutPrivacy;
import com.velvadex.android.ads.AdExtras;
import com.velvadex.android.ads.PublisherAdController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.analytics.ViewTrackingScrollListener;
import com.velvadex.android.auth.UacfAppId;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.MapClickEvent;
import com.velvadex.android.event.type.MapReadyEvent;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.velvadex.android.event.type.WorkoutUpdatedEvent;
import com.velvadex.android.graphs.line.LineGraphDisplay;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.graphs.splits.SplitsGraphConfig;
import com.velvadex.android.graphs.splits.SplitsGraphController;
import com.velvadex.android.gymworkouts.GymWorkoutTemplateModelManager;
import com.velvadex.android.map.MapController;
import com.velvadex.android.media.event.UploadProgressEvent;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeArgBuilder;
import com.velvadex.android.premium.PremiumUpgradeFragment;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialShareProcess;
import com.velvadex.android.stats.StatItem;
import com.velvadex.android.stats.workout.WorkoutStatItem;
import com.velvadex.android.sync.engine.MmfEnqueueSyncEvent;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.ui.widget.BottomSheetAttachmentDialog;
import com.velvadex.android.ui.widget.EmptyView;
import com.velvadex.android.user.UserAgeUtil;
import com.velvadex.android.workout.adapter.HovrConversionDismissedEvent;
import com.velvadex.android.workout.adapter.WorkoutDetailCoursesModule;
import com.velvadex.android.workout.adapter.WorkoutDetailGaitCoachingBarModule;
import com.velvadex.android.workout.adapter.WorkoutDetailGearModule;
import com.velvadex.android.workout.adapter.WorkoutDetailHeaderModule;
import com.velvadex.android.workout.adapter.WorkoutDetailHovrConversionModule;
import com.velvadex.android.workout.adapter.WorkoutDetailMapModule;
import com.velvadex.android.workout.adapter.WorkoutDetailRecoverCoachModule;
import com.velvadex.android.workout.adapter.WorkoutDetailRecyclerAdapter;
import com.velvadex.android.workout.adapter.WorkoutDetailRoutineModel;
import com.velvadex.android.workout.adapter.WorkoutDetailRoutineModule;
import com.velvadex.android.workout.adapter.WorkoutDetailShowAllDataModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSocialModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSplitsGraphModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSplitsGraphStickyHeaderModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSplitsSettingsModule;
import com.velvadex.android.workout.adapter.WorkoutDetailStatsModule;
import com.velvadex.android.workout.adapter.WorkoutDetailWeatherModule;
import com.velvadex.android.workout.coaching.GaitCoachingEligibilityHelper;
import com.velvadex.android.workout.coaching.GaitCoachingFragment;
import com.velvadex.android.workout.coaching.GaitCoachingHelper;
import com.velvadex.android.workout.coaching.GaitCoachingModel;
import com.velvadex.android.workout.event.CommentItemOnClickEvent;
import com.velvadex.android.workout.event.CommentItemOnLongClickEvent;
import com.velvadex.android.workout.event.CourseOnClickEvent;
import com.velvadex.android.workout.event.DislikeClickedEvent;
import com.velvadex.android.workout.event.GaitCoachingBarOnClickEvent;
import com.velvadex.android.workout.event.GearOnClickEvent;
import com.velvadex.android.workout.event.LikeClickedEvent;
import com.velvadex.android.workout.event.LikeTextOnClickEvent;
import com.velvadex.android.workout.event.PostCommentOnClickEvent;
import com.velvadex.android.workout.event.PrivacyButtonOnClickEvent;
import com.velvadex.android.workout.event.PrivacyErrorEvent;
import com.velvadex.android.workout.event.ShareButtonOnClickEvent;
import com.velvadex.android.workout.event.ShowAllDataButtonOnClickEvent;
import com.velvadex.android.workout.event.ShowConnectedShoeGuideClickEvent;
import com.velvadex.android.workout.event.SocialCommentRowVisibilityEvent;
import com.velvadex.android.workout.event.SocialOptionOnClickEvent;
import com.velvadex.android.workout.event.SplitsGraphDataReadyEvent;
import com.velvadex.android.workout.event.SyncNoteOnClickEvent;
import com.velvadex.android.workout.event.WeatherUpgradeButtonOnClickEvent;
import com.velvadex.android.workout.model.WorkoutDetailCoursesModel;
import com.velvadex.android.workout.model.WorkoutDetailGaitCoachingBarModel;
import com.velvadex.android.workout.model.WorkoutDetailGearModel;
import com.velvadex.android.workout.model.WorkoutDetailHeaderModel;
import com.velvadex.android.workout.model.WorkoutDetailHovrConversionModel;
import com.velvadex.android.workout.model.WorkoutDetailMapModel;
import com.velvadex.android.workout.model.WorkoutDetailRecoverCoachModel;
import com.velvadex.android.workout.model.WorkoutDetailShowAllDataModel;
import com.velvadex.android.workout.model.WorkoutDetailSocialModel;
import com.velvadex.android.workout.model.WorkoutDetailSplitsGraphModel;
import com.velvadex.android.workout.model.WorkoutDetailStatsModel;
import com.velvadex.android.workout.model.WorkoutDetailWeatherModel;
import com.velvadex.android.workout.photos.PhotoViewerFragment;
import com.squareup.otto.Subscribe;
import com.ua.qualevel.ui.shoehome.list.AtlasShoeHomeActivity;
import com.ua.obvivia.org.apache.http.util.TextUtils;
import com.ua.zenvenix.CreateCallback;
import com.ua.zenvenix.DeleteCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.UaRequestFailedException;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryActor;
import com.ua.zenvenix.activitystory.ActivityStoryManager;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitystory.PhotoAttachment;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.heartrate.HeartRateZone;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesImpl;
import com.ua.zenvenix.heartrate.HeartRateZonesManager;
import com.ua.zenvenix.internal.weather.Weather;
import com.ua.zenvenix.moderation.ModerationAction;
import com.ua.zenvenix.moderation.ModerationManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.route.Point;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteRef;
import com.ua.zenvenix.user.UserRef;
import com.ua.zenvenix.workout.Insight;
import com.ua.zenvenix.workout.TimeSeries;
import com.ua.zenvenix.workout.TimeSeriesData;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutManager;
import com.ua.zenvenix.workout.WorkoutPositionEntry;
import com.ua.zenvenix.workout.WorkoutRef;

import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate;
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection;
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

/**
 * All screen state lives in plain fields shared by the update steps, the event handlers and the
 * inner classes; the listener and task classes below are non-static, so they read and write these
 * fields directly.
 */
public class WorkoutDetailController extends BaseController
{
    /**
     * A time series must hold more than this many points to earn a splits graph, so three points
     * is the smallest series that qualifies.
     */
    private static final int SPLITS_MIN_POINTS_THRESHOLD = 2;

    /**
     * Receives every section module; each update step adds its module once and later refreshes it
     * through updateModule, and init passes it the shared formatters and services through include.
     */
    @Inject
    WorkoutDetailRecyclerAdapter adapter;

    @Inject
    WorkoutDetailMapModule mapModule;

    @Inject
    WorkoutDetailHeaderModule headerModule;

    @Inject
    WorkoutDetailSocialModule socialModule;

    @Inject
    WorkoutDetailStatsModule statsModule;

    @Inject
    WorkoutDetailSplitsGraphModule splitsGraphModule;

    @Inject
    WorkoutDetailSplitsGraphStickyHeaderModule stickyHeaderModule;

    @Inject
    WorkoutDetailSplitsSettingsModule splitsSettingsModule;

    @Inject
    WorkoutDetailHovrConversionModule hovrConversionModule;

    @Inject
    WorkoutDetailWeatherModule weatherModule;

    @Inject
    WorkoutDetailCoursesModule coursesModule;

    @Inject
    WorkoutDetailGearModule gearModule;

    @Inject
    WorkoutDetailShowAllDataModule showAllDataModule;

    @Inject
    WorkoutDetailRecoverCoachModule recoverRunCoachModule;

    @Inject
    WorkoutDetailGaitCoachingBarModule gaitCoachingBarModule;

    @Inject
    WorkoutDetailRoutineModule workoutDetailRoutineModule;

    @Inject
    GaitCoachingEligibilityHelper eligibilityHelper;

    /**
     * Reports load errors with a descriptive message; the separately injected uaExceptionHandler
     * below is used only for unexpected workout load errors.
     */
    @Inject
    UaExceptionHandler exceptionHandler;

    @Inject
    MapController mapController;

    @Inject
    SplitsGraphController splitsGraphController;

    @Inject
    LineGraphHelper lineGraphHelper;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    SocialManager socialManager;

    @Inject
    DateTimeFormat dateTimeFormat;

    @Inject
    ElevationFormat elevationFormat;

    @Inject
    CadenceFormat cadenceFormat;

    @Inject
    StrideLengthFormat strideLengthFormat;

    @Inject
    PaceSpeedFormat paceSpeedFormat;

    @Inject
    ModerationHelper moderationHelper;

    @ForApplication
    @Inject
    ModerationManager moderationManager;

    @Inject
    TemperatureFormat temperatureFormat;

    @Inject
    DurationFormat durationFormat;

    @Inject
    CaloriesFormat caloriesFormat;

    @Inject
    DistanceFormat distanceFormat;

    @Inject
    PremiumManager premiumManager;

    @Inject
    UaExceptionHandler uaExceptionHandler;

    @ForApplication
    @Inject
    WorkoutManager workoutManager;

    @Inject
    WorkoutNameFormat workoutNameFormat;

    @ForApplication
    @Inject
    InputMethodManager inputMethodManager;

    @Inject
    EcommManager ecommManager;

    @Inject
    LikeCommentHelper likeCommentHelper;

    @Inject
    PendingWorkoutManager pendingWorkoutManager;

    @ForApplication
    @Inject
    HeartRateZonesManager heartRateZonesManager;

    /**
     * The single model that every load event is compared against by identity (model ==
     * event.getModel()); events for another model instance skip the re-render, but their error
     * branches still act on this model.
     */
    @Inject
    WorkoutDetailModel model;

    @Inject
    WorkoutDetailModelManager workoutDetailModelManager;

    @Inject
    WorkoutInfoMemoryCache workoutInfoMemoryCache;

    @Inject
    WorkoutConverter workoutConverter;

    @Inject
    WorkoutAttributionHelper workoutAttributionHelper;

    @ForApplication
    @Inject
    ActivityStoryManager activityStoryManager;

    @Inject
    WorkoutMemoryCache workoutMemoryCache;

    @Inject
    SocialShareBarController socialShareBarController;

    @Inject
    RolloutManager rolloutManager;

    @Inject
    Provider<SocialShareProcess> socialShareHelper;

    @Inject
    PopupMenuHelper popupMenuHelper;

    @Inject
    PermissionsManager permissionsManager;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    SHealthSyncManager sHealthSyncManager;

    @Inject
    PublisherAdController publisherAdController;

    @Inject
    ConfigurationManager configurationManager;

    @ForFragment
    @Inject
    Context context;

    @ForApplication
    @Inject
    UserManager userManager;

    @Inject
    EventBus eventBus;

    @ForApplication
    @Inject
    ImageCache imageCache;

    @Inject
    UacfAuthProvider uacfAuthProvider;

    @Inject
    FitnessSessionServiceSdk fitnessSessionServiceSdk;

    @Inject
    GymWorkoutTemplateModelManager gymWorkoutTemplateModelManager;

    @Inject
    AppConfig appConfig;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Tri-state cache: null until shouldShowWorkoutDetailHovrConversion first runs, then fixed at
     * the value computed from whatever user, activity type and premium state were available at
     * that moment.
     */
    private Boolean shouldShowWorkoutDetailsHovrConversion = null;

    /**
     * Casts the fragment-scoped context, so the screen must be hosted by a HostActivity, or every
     * call through this method throws ClassCastException.
     */
    private HostActivity getHostActivity()
    {
        return (HostActivity) context;
    }

    /**
     * Set through setRecyclerView before init, onResume and onPause, all of which dereference it.
     */
    private RecyclerView recyclerView;
    private String analyticsKey;
    private FragmentManager fragmentManager;
    private View loadingView;
    private View socialShareBar;
    private View collapsingPhotoView;
    private View emptyPhotoLayout;
    private Bundle mapState;
    private boolean showCreateNewComment;
    private boolean focusOnComments;
    /**
     * The rendered flags make each update step do its build once; event handlers and
     * invalidateRenderState clear chosen flags when new data should rebuild a section.
     */
    private boolean headerRendered;
    private boolean gaitCoachingBarRendered;
    private boolean mapRendered;
    private boolean statsRendered;
    private boolean socialRendered;
    private boolean commentsRendered;
    private boolean hovrConversionRendered;
    private boolean weatherRendered;
    private boolean coursesRendered;
    private boolean gearRendered;
    /**
     * True from init until updateLoadingView first sees a workout and an activity type, when it
     * swaps the loading view for the list.
     */
    private boolean showLoadingState;
    private boolean hasPhotoAttached;
    /**
     * The header waits on this: updateHeaderItem returns early until MyUpdateSyncNotificationTask
     * has decided whether a sync note shows.
     */
    private boolean isSyncTaskComplete;
    private boolean splitsRendered;
    private boolean showAllDataButtonRendered;

    /**
     * Kept for the controller's whole life, so the sync note fields set by the sync task and the
     * pending-workout event survive each header rebuild.
     */
    private WorkoutDetailHeaderModel headerModel = new WorkoutDetailHeaderModel();
    /**
     * Shared by updateSocial, updateComments and updatePrivacy; updateSocial refills the counts
     * while updateComments adds the comment list to this same object.
     */
    private WorkoutDetailSocialModel socialModel = new WorkoutDetailSocialModel();
    private WorkoutDetailRecoverCoachModel workoutDetailRecoverCoachModel = new WorkoutDetailRecoverCoachModel();
    private WorkoutRef workoutRef;
    private String referenceKey;
    private String fitnessSessionId;
    private String templateId;
    /**
     * Non-null only when the screen was opened from a feed row; it selects the feed result
     * callbacks on back press and after a delete.
     */
    private Integer feedPosition;
    private ViewTrackingScrollListener viewTrackingScrollListener;
    private OnResultListener onResultListener;
    private WorkoutDetailController.OnPhotoLoaderListener onPhotoLoaderListener;
    private OnMenuOptionsListener onMenuOptionsListener;
    private OnGearClickListener onGearClickListener;
    /**
     * A story handed in before the real one loads; getActivityStory prefers it, and while it is
     * set a pending or processing photo is shown as is instead of triggering a refetch.
     */
    private ActivityStory tempActivityStory;
    private BottomSheetAttachmentDialog attachmentDialog;
    /**
     * Set while a photo upload runs; updatePhotoContentView shows the loading placeholder instead
     * of any photo until onUploadProgressEvent reports 100 percent.
     */
    private boolean photoUploadInProgress;
    private boolean forceEmptyPhotoState;
    /**
     * Blocks a second delete while the first request is outstanding; only the failure path of
     * MyDeleteCallback clears it again.
     */
    private boolean deleteInProgress;
    /**
     * Reported through resultForWorkout on back press; it is set after an edit is applied or a
     * comment is posted.
     */
    private boolean workoutModified;
    private boolean isCurrentUsersWorkout;
    /**
     * Tracks the comment input row through SocialCommentRowVisibilityEvent, so that back press can
     * close the row first.
     */
    private boolean isSocialCommentRowVisible;
    private boolean enteredFromShoeHome;
    private boolean enteredFromInsightNotification;
    /**
     * Written by updateGaitCoachingBar and read by updateRunCoaching, which is why the gait bar
     * step runs before run coaching in updateUIModules; the recovery banner is suppressed while
     * this is true.
     */
    private boolean isGaitCoachingBannerVisible;

    /**
     * Created in register when the recovery banner rollout is on; cleanupFetchBrandRoutine cancels
     * it and drops it on unregister.
     */
    private FetchBrandRoutineTask fetchBrandRoutineTask;
    /**
     * Stays null until FetchBrandRoutineTask finds the matching template; updateRunCoaching treats
     * null as not eligible.
     */
    private UacfBrandFitnessSessionTemplate brandRoutineTemplate;

    /**
     * Non-null only while a sync-note lookup is running, so updateSyncNotification never starts a
     * second one; the task clears it in onFinally.
     */
    private MyUpdateSyncNotificationTask updateSyncNotificationTask;
    private EmptyView emptyView;
    /**
     * Must be supplied before the workout loads, because updateAdditionalScreenViewedProperties
     * writes into this map directly.
     */
    private Map<String, Object> additionalScreenViewedProperties;

    @Inject
    public WorkoutDetailController()
    {
    }

    @Override
    public BaseController register()
    {
        eventBus.register(this);
        mapController.register();
        splitsGraphController.register();
        socialManager.registerActivityForSocial(getHostActivity());
        // Paired with the cancelAll call in unregister, and made before this method starts any
        // fetch of its own.
        workoutDetailModelManager.resetCancelledState();
        adapter.startViewTrackingSession();
        // A new scroll listener for each registration; onResume attaches it and onPause detaches
        // this same instance.
        viewTrackingScrollListener = new ViewTrackingScrollListener();

        // Only gym workouts carry a fitness session id; the routine module is added when this
        // fetch returns a session.
        if (fitnessSessionId != null) fetchFitnessSession();

        // The brand routine fetch only feeds the recovery banner, so it runs only when that
        // banner's rollout flag is on.
        if(rolloutManager.shouldShowRunRecoveryBanner())
        {
            if (fetchBrandRoutineTask == null) fetchBrandRoutineTask = new FetchBrandRoutineTask();
            fetchBrandRoutineTask.execute();
        }

        return this;
    }

    @Override
    public BaseController unregister()
    {
        eventBus.unregister(this);
        // Each sub-controller is reset before it leaves the bus.
        mapController.reset().unregister();
        splitsGraphController.reset().unregister();
        // Stops outstanding model loads, so no further load results arrive for a controller that
        // has left the bus.
        workoutDetailModelManager.cancelAll();

        // Records the items viewed so far while the tracking session opened in register is still
        // running, and only then closes that session.
        adapter.trackItemsViewed(true);
        adapter.stopViewTrackingSession();
        cleanupFetchBrandRoutine();
        return this;
    }

    private void cleanupFetchBrandRoutine()
    {
        // Repeat calls do nothing extra: a null task is skipped, and the field is always left
        // null, so the next register builds a fresh task.
        if (fetchBrandRoutineTask != null) fetchBrandRoutineTask.cancel();
        fetchBrandRoutineTask = null;
    }

    public BaseController onPause()
    {
        // Pairs with onResume: the scroll listener removed here is the one added there, so view
        // tracking only counts scrolling while the screen is resumed.
        mapController.onPause();
        splitsGraphController.onPause();
        recyclerView.removeOnScrollListener(viewTrackingScrollListener);
        return this;
    }

    public BaseController onResume()
    {
        // Rebuilds the map module on every resume; loadMap returns early until both the workout
        // and its activity type are loaded.
        loadMap();
        recyclerView.addOnScrollListener(viewTrackingScrollListener);
        return this;
    }

    public BaseController onDestroy()
    {
        mapController.onDestroy();
        return this;
    }

    public BaseController onLowMemory()
    {
        mapController.onLowMemory();
        // Besides freeing map memory, this takes the splits graph controller off the bus; the next
        // register puts it back.
        splitsGraphController.unregister();
        return this;
    }

    public WorkoutDetailController init()
    {
        // The loading view stays up until updateLoadingView finds a workout and an activity type.
        showLoadingState = true;

        // Hands the adapter the formatters, services, context and saved map state that its modules
        // read, so setMapState and setRecyclerView must already have been called.
        adapter.include(workoutNameFormat)
                .include(dateTimeFormat)
                .include(activityTypeManagerHelper)
                .include(elevationFormat)
                .include(rolloutManager)
                .include(context)
                .include(eventBus)
                .include(mapController)
                .include(splitsGraphController)
                .include(mapState)
                .include(distanceFormat)
                .include(imageCache)
                .include(moderationHelper)
                .include(premiumManager)
                .include(temperatureFormat)
                .include(inputMethodManager)
                .include(appConfig)
                .include(analyticsManager);

        // StickyLayoutManager takes the adapter as well, so the sticky header module added with
        // the splits can stay pinned while the list scrolls.
        recyclerView.setLayoutManager(new StickyLayoutManager(context, adapter));
        // With no item animator, the frequent updateModule calls made while data arrives redraw
        // rows in place without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // invalidateRenderState does not clear this flag, so init is the place where a new splits
        // build is allowed.
        splitsRendered = false;

        // Starts loading unless a workout is already in the model; the results come back later as
        // load events.
        loadWorkoutInfo();
        return this;
    }

    @Override
    public BaseController reset()
    {
        // Empties the adapter and then runs the update pass; steps whose rendered flags are still
        // set return early and add nothing back.
        adapter.removeAllModules();
        updateUIModules();
        return this;
    }

    WorkoutDetailController setReferenceKey(String referenceKey)
    {
        // Lookup key used by loadWorkoutInfo and the show-all-data screen when no WorkoutRef is
        // set; handleWorkoutUpdatedEvent and the sync task may also overwrite it from the loaded
        // workout.
        this.referenceKey = referenceKey;
        return this;
    }

    public WorkoutDetailController setTemporaryActivityStory(ActivityStory tempActivityStory)
    {
        // This story wins over the loaded one whenever the cover photo or the photo viewer picks a
        // story.
        this.tempActivityStory = tempActivityStory;
        return this;
    }

    public WorkoutDetailController setWorkoutRef(WorkoutRef workoutRef)
    {
        // Preferred over the reference key by loadWorkoutInfo and by the show-all-data screen.
        this.workoutRef = workoutRef;
        return this;
    }

    public WorkoutDetailController setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        return this;
    }

    WorkoutDetailController setFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
        return this;
    }

    WorkoutDetailController setMapState(Bundle mapState)
    {
        this.mapState = mapState;
        return this;
    }

    WorkoutDetailController setShowCreateNewComment(boolean showCreateNewComment)
    {
        this.showCreateNewComment = showCreateNewComment;
        return this;
    }

    WorkoutDetailController setFocusOnComments(boolean focusOnComments)
    {
        this.focusOnComments = focusOnComments;
        return this;
    }

    WorkoutDetailController setFeedPosition(Integer feedPosition)
    {
        this.feedPosition = feedPosition;
        return this;
    }

    WorkoutDetailController setOnResultListener(OnResultListener onResultListener)
    {
        this.onResultListener = onResultListener;
        return this;
    }

    WorkoutDetailController setOnMenuOptionsListener(OnMenuOptionsListener onMenuOptionsListener)
    {
        this.onMenuOptionsListener = onMenuOptionsListener;
        return this;
    }

    WorkoutDetailController setCollapsingContentLayout(View collapsingPhotoView)
    {
        this.collapsingPhotoView = collapsingPhotoView;
        return this;
    }

    WorkoutDetailController setSocialShareLayout(View socialShareBar)
    {
        this.socialShareBar = socialShareBar;
        // Also hands the bar to socialShareBarController; updateSocial later adds the bar as a
        // footer on the owner's workout.
        socialShareBarController.setSocialShareBar(socialShareBar);
        return this;
    }

    WorkoutDetailController setHasPhotoAttached(boolean hasPhotoAttached)
    {
        // Lets showPhotoLoadingState keep the photo area open for another user's workout while its
        // photo loads.
        this.hasPhotoAttached = hasPhotoAttached;
        return this;
    }

    WorkoutDetailController setIsCurrentUsersWorkout(boolean isCurrentUsersWorkout)
    {
        this.isCurrentUsersWorkout = isCurrentUsersWorkout;
        return this;
    }

    WorkoutDetailController setPhotoLoaderListener(WorkoutDetailController.OnPhotoLoaderListener onPhotoLoaderListener)
    {
        this.onPhotoLoaderListener = onPhotoLoaderListener;
        return this;
    }

    WorkoutDetailController setEmptyPhotoLayout(View emptyPhotoLayout)
    {
        this.emptyPhotoLayout = emptyPhotoLayout;
        return this;
    }

    WorkoutDetailController setIsPhotoUploadInProgress(boolean photoUploadInProgress)
    {
        this.photoUploadInProgress = photoUploadInProgress;
        return this;
    }

    WorkoutDetailController setIsForceEmptyPhotoState(boolean forceEmptyPhotoState)
    {
        this.forceEmptyPhotoState = forceEmptyPhotoState;
        return this;
    }

    WorkoutDetailController setLoadingView(View loadingView)
    {
        this.loadingView = loadingView;
        return this;
    }

    WorkoutDetailController setAnalyticsKey(String analyticsKey)
    {
        this.analyticsKey = analyticsKey;
        return this;
    }

    WorkoutDetailController setEmptyView(EmptyView emptyView)
    {
        // Used only after a network or transit load error, to show the no-connection message.
        this.emptyView = emptyView;
        return this;
    }

    WorkoutDetailController setOnGearClickListener(OnGearClickListener onGearClickListener)
    {
        // Called for gear without a serial number; gear that has a serial number opens the shoe
        // home screen instead.
        this.onGearClickListener = onGearClickListener;
        return this;
    }

    WorkoutDetailController setEnteredFromShoeHome(boolean enteredFromShoeHome)
    {
        // When true, tapping gear with a serial number goes back instead of opening a second shoe
        // home screen.
        this.enteredFromShoeHome = enteredFromShoeHome;
        return this;
    }

    WorkoutDetailController setAdditionalScreenViewedProperties(Map<String, Object> additionalScreenViewedProperties)
    {
        this.additionalScreenViewedProperties = additionalScreenViewedProperties;
        return this;
    }

    WorkoutDetailController setEnteredFromInsightNotification(boolean enteredFromInsightNotification)
    {
        // When true, a loaded workout that carries insights opens the gait coaching screen
        // straight away.
        this.enteredFromInsightNotification = enteredFromInsightNotification;
        return this;
    }

    WorkoutDetailController setFitnessSessionId(String fitnessSessionId)
    {
        // A non-null id marks a gym workout: it starts the session fetch in register, flags the
        // header as gym and hides the stats dividers.
        this.fitnessSessionId = fitnessSessionId;
        return this;
    }

    WorkoutDetailController setFitnessTemplateId(String templateId)
    {
        // A null template id is passed on to WorkoutDetailRoutineModel as isExternalImport.
        this.templateId = templateId;
        return this;
    }

    public WorkoutDetailController loadMap()
    {
        // Needs both the workout and its activity type; without them no map module is built and
        // mapRendered is left as it was.
        if(model.getWorkout() == null || model.getActivityType() == null)
        {
            return this;
        }

        Workout workout = model.getWorkout();
        Route route = model.getRoute();

        WorkoutDetailMapModel workoutDetailMapModel = new WorkoutDetailMapModel();
        boolean isLocationAware = model.getActivityType().isLocationAware();

        // The position time series wins over the route; the route is used only when the workout
        // has no time series, or has one whose data has not been fetched yet.
        if (isLocationAware)
        {
            if (hasLocationDataFromTimeSeries())
            {
                List<Location> convertedLocations = convertTimeseriesToLocationList(workout
                        .getTimeSeriesData().getPositionTimeSeries());
                workoutDetailMapModel.setLocations(convertedLocations);

            }
            else if(hasLocationFromRoute())
            {
                // A route of zero or one point yields no locations, and in that case the display
                // flag is left at the model's default.
                if(route.getTotalPoints() > 1)
                {
                    List<Location> locationPoints = new ArrayList<>();

                    for (int i = 0; i < route.getTotalPoints(); i++)
                    {
                        locationPoints.add(toLocation(route.getPointAt(i)));
                    }

                    workoutDetailMapModel.setLocations(locationPoints);
                }
            }
            else
            {
                workoutDetailMapModel.setShouldDisplayMap(false);
            }
        }
        else
        {
            workoutDetailMapModel.setShouldDisplayMap(false);
        }

        // Set on every path, including the hidden-map paths, so updateMap does not rebuild until a
        // route load or invalidateRenderState clears the flag.
        mapRendered = true;
        mapModule.updateModel(workoutDetailMapModel);
        adapter.addModule(mapModule);

        return this;
    }

    public WorkoutDetailModel getWorkoutDetailModel()
    {
        return model;
    }

    public WorkoutDetailController onBackPressed()
    {
        // With the comment row open, back only closes that row; a feed launch returns the story
        // and its feed position; any other launch reports whether the workout was modified.
        if(isSocialCommentRowVisible)
        {
            socialModule.getModel().setShowCommentRow(false);
            adapter.updateModule(socialModule);
        }
        else if(feedPosition != null && model.getActivityStory() != null)
        {
            if(onResultListener != null)
            {
                onResultListener.resultForActivityFeed(model.getActivityStory(),
                        feedPosition);
            }
        }
        else
        {
            if(onResultListener != null)
            {
                onResultListener.resultForWorkout(workoutModified);
            }
        }

        return this;
    }

    WorkoutDetailController invalidateRenderState()
    {
        // Clears the render flags of header, gait bar, map, stats, social, comments, conversion
        // upsell, show-all-data, weather and courses; gear and splits keep their flags.
        headerRendered = false;
        gaitCoachingBarRendered = false;
        mapRendered = false;
        statsRendered = false;
        socialRendered = false;
        commentsRendered = false;
        hovrConversionRendered = false;
        showAllDataButtonRendered = false;
        weatherRendered = false;
        coursesRendered = false;

        // The one-shot comment focus flags and the photo flags are dropped too, and the loading
        // view is shown again until the next pass finds data.
        showCreateNewComment = false;
        focusOnComments = false;
        photoUploadInProgress = false;
        forceEmptyPhotoState = false;
        showLoadingState = true;

        // Asks the host to refresh its menu options for the reloaded state.
        if(onMenuOptionsListener != null)
            onMenuOptionsListener.invalidate();

        return this;
    }

    WorkoutDetailController resetWorkoutDetailModel(WorkoutInfo workoutInfo)
    {
        // Applies an edit result: the load state is reset, the edited fields are merged into the
        // current workout, the list is re-rendered, and workoutModified makes back press report a
        // change.
        model.resetLoadState();
        convertOrUpdateWorkout(workoutInfo);
        updateUIModules();
        workoutModified = true;
        return this;
    }

    public WorkoutDetailController editWorkout(WorkoutDetailFragment parentFragment, int requestCode)
    {
        // Converts the loaded SDK workout and route back to a WorkoutInfo and parks it in the
        // memory cache; the edit screen receives only the cache key, which stays null when the
        // conversion returns null.
        WorkoutInfo workoutInfo = workoutConverter
                .fromUaSdkWorkout(model.getWorkout(),
                model.getRoute());
        String workoutInfoKey = null;

        if(workoutInfo != null)
            workoutInfoKey = workoutInfoMemoryCache.put(workoutInfo);

        Bundle bundle = WorkoutEditFragment.createArgs(workoutInfoKey, model.getActivityType(), false);
        // The parent fragment and request code are passed so the edit screen's result is delivered
        // back to that fragment.
        getHostActivity().show(WorkoutEditFragment.class, bundle, parentFragment, requestCode);
        return this;
    }

    WorkoutDetailController deleteWorkout()
    {
        // Ignores repeat calls while a delete is still outstanding.
        if(deleteInProgress)
        {
            return this;
        }

        // One listener serves both buttons; it acts only when the pressed button is the positive
        // one, so No just closes the dialog.
        DialogInterface.OnClickListener positiveListener = (dialog, which) ->
        {
            if (which == DialogInterface.BUTTON_POSITIVE)
            {
                // Set before the request goes out, so further taps are ignored until
                // MyDeleteCallback reports back.
                deleteInProgress = true;
                getHostActivity().showToolbarLoadingSpinner(true);
                workoutManager.deleteWorkout(model.getWorkout().getRef(), new MyDeleteCallback());
                // The sync manager delete runs alongside the main delete; its outcome does not
                // reach MyDeleteCallback.
                sHealthSyncManager.deleteWorkout(model.getWorkout().getRef());
            }
        };

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(R.string.deleteWorkoutWarning);
        alert.setPositiveButton(R.string.yes, positiveListener);
        alert.setNegativeButton(R.string.no, positiveListener);
        alert.show();

        return this;
    }

    void reloadComments()
    {
        // Clearing the flag lets updateComments rebuild the comment list from the model's current
        // comments.
        commentsRendered = false;
        updateComments();
    }

    void refetchStory()
    {
        // Asks the manager to reload the story; the result arrives as ActivityStoryLoadedEvent,
        // which rebuilds social and comments and re-evaluates the cover photo.
        if(model.getWorkout() != null)
        {
            workoutDetailModelManager.refetchStory(model);
        }
    }

    Uri getPhotoUri()
    {
        // Null until the add-photo dialog has been created by MyOnAddPhotoClickListener.
        return attachmentDialog != null
                ? attachmentDialog.getPhotoUri()
                : null;
    }

    boolean isSocialRendered()
    {
        return socialRendered;
    }

    private void updateUIModules()
    {
        // Every step guards itself, so the pass can safely repeat after each load event; order
        // matters where steps share state: the gait bar runs before run coaching, and social runs
        // before comments, which needs socialRendered.
        updateLoadingView();
        updateGaitCoachingBar();
        updateHeaderItem();
        updateRunCoaching();
        updateMap();
        updateStats();
        updateHovrConversion();
        updateSplits();
        updateShowAllData();
        updateWeather();
        updateCourses();
        updateGear();
        updateSocial();
        updateComments();
        updateAds();
    }

    private void loadWorkoutInfo()
    {
        // A workout already in the model means loading was done, so the repeated calls from init
        // and each MapReadyEvent start nothing.
        if(model.getWorkout() != null)
        {
            return;
        }

        // A WorkoutRef loads by id; without one, the reference key is used.
        if(workoutRef != null)
        {
            workoutDetailModelManager.load(workoutRef, model);
        }
        else
        {
            workoutDetailModelManager.load(referenceKey, model);
        }
    }

    private void convertOrUpdateWorkout(WorkoutInfo workoutInfo)
    {
        // With no workout yet, the WorkoutInfo alone is converted; otherwise the existing workout
        // is passed together with it to the merging overload.
        if (model.getWorkout() == null)
        {
            workoutDetailModelManager
                    .setWorkoutToModel(model,
                    workoutConverter.toUaSdkWorkout(workoutInfo, null, null));
        }
        else
        {
            workoutDetailModelManager
                    .setWorkoutToModel(model, workoutConverter
                            .toUaSdkWorkout(model.getWorkout(), workoutInfo, null, null));
        }
    }

    private void updateAds()
    {
        // Ads are requested once per model for the loaded workout; the adsLoaded flag stops later
        // passes from requesting again.
        if(!model.isAdsLoaded() && model.getWorkout() != null)
        {
            AdExtras adExtras = new AdExtras.Builder()
                    .setWorkout(model.getWorkout())
                    .build();

            getHostActivity().setAds(analyticsKey, adExtras);
            model.setAdsLoaded(true);
        }
    }

    private void updateShowAllData()
    {
        // Shown only once time series data is actually present, not merely flagged by
        // hasTimeSeries.
        if (!showAllDataButtonRendered
                && model.getWorkout() != null && model.getWorkout().hasTimeSeries()
                && model.getWorkout().getTimeSeriesData() != null)
        {
            // The helper is initialised with the workout and activity type before getConfigs reads
            // that state; at least one displayable line graph is needed for the button.
            lineGraphHelper.init(model.getWorkout(),
                    model.getActivityType());
            List<LineGraphDisplay> lineGraphConfigs
                    = lineGraphHelper.getConfigs(model.getWorkout()
                    .getTimeSeriesData());

            if (lineGraphConfigs != null && lineGraphConfigs.size() >= 1)
            {
                // This local shadows the model field, which is why the next line goes through
                // this.model.
                WorkoutDetailShowAllDataModel model = new WorkoutDetailShowAllDataModel();

                model.setUaProductEquipped(workoutAttributionHelper.shouldUseUAProductColor(this.model.getWorkout().getWorkoutAttributionRefList()));

                model.setShouldShowViewMoreDataButton(true);

                adapter.addModule(showAllDataModule);
                showAllDataModule.updateModel(model);
                showAllDataButtonRendered = true;
            }
        }
    }

    /**
     * Holds the running session fetch so that a newer fetch can cancel it.
     */
    private FetchFitnessSessionTask fitnessSessionTask;

    private void fetchFitnessSession()
    {
        // Cancelling the previous task means only the newest fetch can update the routine module.
        if (fitnessSessionTask != null)
        {
            fitnessSessionTask.cancel();
        }

        fitnessSessionTask = new FetchFitnessSessionTask(
                fitnessSessionId,
                fitnessSessionServiceSdk,
                session -> {
                    // A missing session, or one with an empty id, leaves the routine module
                    // untouched; the null return is only the callback's result value.
                    if (session == null || TextUtils.isEmpty(session.getId()))
                    {
                        return null;
                    }

                    updateWorkoutRoutine(session);
                    return null;
                });

        fitnessSessionTask.execute();
    }

    private void updateWorkoutRoutine(UacfFitnessSession userFitnessSession)
    {
        // For the owner's workout the id is left empty; for another user's workout the signed-in
        // user's numeric id is passed as a string.
        String userId = isCurrentUsersWorkout ? "" : String.valueOf(uacfAuthProvider.getLongUacfUserId());

        boolean isExternalImport = templateId == null;

        WorkoutDetailRoutineModel workoutDetailRoutineModel = new WorkoutDetailRoutineModel(
                isExternalImport,
                isCurrentUsersWorkout,
                userId,
                userFitnessSession,
                fitnessSessionServiceSdk
        );

        workoutDetailRoutineModule.updateModel(workoutDetailRoutineModel);
        adapter.addModule(workoutDetailRoutineModule);
    }

    private void updateSplits()
    {
        // Splits are attempted once per init: the flag is set at the end whether or not charts
        // could be compiled.
        if (splitsRendered || !model.isWorkoutLoaded()
                || model.getWorkout() == null
                || model.getWorkout().getTimeSeriesData() == null
                || model.getActivityType() == null)
        {
            return;
        }

        List<SplitsGraphConfig> graphConfigs = getSplitsGraphConfigs();

        WorkoutDetailSplitsGraphModel workoutDetailSplitsGraphModel
                = new WorkoutDetailSplitsGraphModel();

        // An empty config list, for example a workout with no distance, skips the graph controller
        // entirely and hides the charts.
        if (graphConfigs.size() > 0)
        {
            boolean useUaProductColor = workoutAttributionHelper
                    .shouldUseUAProductColor(model.getWorkout().getWorkoutAttributionRefList());

            // compileSplits works from the aggregates, time series, activity type, colour choice
            // and configs set just before it; its result decides whether the three splits modules
            // are added.
            boolean isSplitGraphSuccessful
                    = splitsGraphController
                    .setWorkoutAggregates(model.getWorkout().getAggregates())
                    .setTimeSeries(model.getWorkout().getTimeSeriesData())
                    .setActivityType(model.getActivityType())
                    .setUseUaProductColor(useUaProductColor)
                    .setGraphConfigs(graphConfigs)
                    .compileSplits();

            workoutDetailSplitsGraphModel.setShouldDisplayCharts(isSplitGraphSuccessful);

            if (isSplitGraphSuccessful)
            {
                // Added as settings, sticky header, then graph; all three receive the same model
                // object, which onSplitsGraphDataReadyEvent later fills with the interval and
                // graph data.
                adapter.addModule(splitsSettingsModule);
                adapter.addModule(stickyHeaderModule);
                adapter.addModule(splitsGraphModule);

                splitsSettingsModule.updateModel(workoutDetailSplitsGraphModel);
                stickyHeaderModule.updateModel(workoutDetailSplitsGraphModel);
                splitsGraphModule.updateModel(workoutDetailSplitsGraphModel);
            }
        }
        else
        {
            workoutDetailSplitsGraphModel.setShouldDisplayCharts(false);
        }

        workoutDetailSplitsGraphModel
                .setIsRun(activityTypeManagerHelper
                        .isRun(model.getActivityType()));

        splitsRendered = true;
        MmfLogger.info(WorkoutDetailController.class, "Splits Rendered");
    }

    private void updateSocial()
    {
        // Waits until both the story and the workout's user are loaded; a story load clears
        // socialRendered so this rebuilds.
        if(socialRendered || model.getActivityStory() == null || model.getUser() == null)
        {
            return;
        }

        socialModel.setShouldDisplaySocial(true);

        ActivityStory activityStory = model.getActivityStory();
        socialModel.setLikedByUser(activityStory.isLikedByCurrentUser());
        socialModel.setLikesCount(activityStory.getLikeCount());
        socialModel.setCommentsCount(activityStory.getCommentCount());
        socialModel.setLikeString(likeCommentHelper.getLikeString(activityStory));
        socialModel.setHasCommentsLoaded(false);
        // Stores the signed-in user's own profile privacy level, which updatePrivacy may later
        // overwrite.
        socialModel.setUserPrivacyLevel(userManager.getCurrentUser().getProfilePrivacy().getLevel());
        socialModel.setShowCommentRow(false);

        // Ownership compares the workout user's id with the signed-in user's ref id.
        boolean isOwnWorkout = model.getUser().getId().equals(userManager.getCurrentUserRef().getId());

        socialModel.setUserWorkout(isOwnWorkout);

        if(isOwnWorkout)
        {
            boolean shouldAddSocialBar = false;

            // The share bar needs an installed app that can share images, at least one attachment
            // on the story and the rollout flag; all three must hold.
            if(socialManager.isSharingSocialNetworkAppAvailable("image/*")
                    && activityStory.getAttachmentCount() > 0
                    && rolloutManager.shouldShowSocialShareBar())
            {
                shouldAddSocialBar = true;
            }

            // User's workout
            if(shouldAddSocialBar)
            {
                // Add bar
                getHostActivity().addFooter(socialShareBar);

                // Update bar
                socialShareBarController.setStory(model.getActivityStory())
                        .setPrivacyUpdateListener(new MyPrivacyListener());
            }

            // The owner gets either the footer bar or the in-list share button, never both; other
            // users get neither.
            socialModel.setShowShareButton(!shouldAddSocialBar);
        }
        else
        {
            socialModel.setShowShareButton(false);
        }

        socialModule.updateModel(socialModel);
        adapter.addModule(socialModule);
        socialRendered = true;

        // Called without a null check, so the menu options listener must be set before a story
        // loads.
        onMenuOptionsListener.invalidate();
    }

    private void updateComments()
    {
        // Comments live inside the social model, so they wait for the social module to be rendered
        // as well as for the comments load.
        if(!socialRendered || commentsRendered || !model.isCommentsLoaded())
        {
            return;
        }

        socialModel.setHasCommentsLoaded(true);
        socialModel.setComments(model.getComments().getAll());

        // A pending request to create or focus a comment marks the comment field for focus.
        if(showCreateNewComment || focusOnComments)
        {
            socialModel.setFocusOnComment(true);
        }

        socialModule.updateModel(socialModel);
        adapter.updateModule(socialModule);
        commentsRendered = true;

        // After a focus request the list scrolls to the end once, and both flags are cleared so
        // later rebuilds do not scroll again.
        if(showCreateNewComment || focusOnComments)
        {
            scrollToBottom();
            showCreateNewComment = false;
            focusOnComments = false;
        }
    }

    private List<SplitsGraphConfig> getSplitsGraphConfigs()
    {
        TimeSeriesData timeSeriesData = model.getWorkout().getTimeSeriesData();
        List<SplitsGraphConfig> configs = new ArrayList<>();

        // A null or zero distance total gives no splits at all.
        if (getWorkoutDetailModel().getWorkout().getAggregates().getDistanceTotal() == null ||
                getWorkoutDetailModel().getWorkout().getAggregates().getDistanceTotal() <= 0.0)
        {
            return configs;
        }

        // Distance data is the gate: the other graphs are considered only when the distance series
        // has more than SPLITS_MIN_POINTS_THRESHOLD points. With 5 distance points and 2 heart
        // rate points, only the distance config is returned, since 2 is not greater than 2.
        if (timeSeriesData.getDistanceTimeSeries() != null &&
                timeSeriesData.getDistanceTimeSeries().getSize() > SPLITS_MIN_POINTS_THRESHOLD)
        {
            SplitsGraphConfig config = new SplitsGraphConfig();
            config.setRequiresPremium(false);
            config.setDataType(2);
            configs.add(config);

            // Heart Rate
            if (timeSeriesData.getHeartRateTimeSeries() != null &&
                    timeSeriesData.getHeartRateTimeSeries().getSize() > SPLITS_MIN_POINTS_THRESHOLD)
            {
                config = new SplitsGraphConfig();
                config.setRequiresPremium(false);
                config.setDataType(5);
                configs.add(config);
            }

            // Elevation
            if (timeSeriesData.getPositionTimeSeries() != null &&
                    timeSeriesData.getPositionTimeSeries().getSize() > SPLITS_MIN_POINTS_THRESHOLD)
            {
                config = new SplitsGraphConfig();
                config.setRequiresPremium(false);
                config.setDataType(6);
                configs.add(config);
            }

            // Cadence
            if (isRunOrWalk() && timeSeriesData.getStrideCadenceTimeSeries() != null &&
                    timeSeriesData.getStrideCadenceTimeSeries().getSize() > SPLITS_MIN_POINTS_THRESHOLD)
            {
                // Cadence and stride length configs are limited to runs and walks, on top of the
                // point count.
                config = new SplitsGraphConfig();
                config.setRequiresPremium(false);
                config.setDataType(4);
                configs.add(config);
            }

            // Stride Length
            if (isRunOrWalk() && timeSeriesData.getStrideLengthTimeSeries() != null && timeSeriesData
                    .getStrideLengthTimeSeries().getSize() > SPLITS_MIN_POINTS_THRESHOLD)
            {
                config = new SplitsGraphConfig();
                config.setRequiresPremium(false);
                config.setDataType(3);
                configs.add(config);
            }
        }

        return configs;
    }

    private void updateLoadingView()
    {
        // Runs once: the flag flips to false the first time the list is shown.
        if(showLoadingState && model.getWorkout() != null && model.getActivityType() != null)
        {
            this.loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            showLoadingState = false;
        }
    }

    private void updateHeaderItem()
    {
        // The header waits for the sync-note lookup as well as the workout, activity type and
        // user, so the note is in place before the header first appears.
        if(!isSyncTaskComplete || model.getWorkout() == null
                || model.getActivityType() == null
                || !model.isUserLoaded())
        {
            return;
        }

        // Compares ids through getCurrentUser, whereas isUserWorkout goes through
        // getCurrentUserRef.
        boolean isUserWorkout = model.getUser().getId().equals(userManager.getCurrentUser().getId());

        headerModel.setActivityType(model.getActivityType())
                .setWorkout(model.getWorkout())
                .setPrivacyLevel(model.getWorkout().getPrivacy().getLevel())
                .setUserWorkout(isUserWorkout)
                .setActivityStoryLoaded(model.getActivityStory() != null);

        // A fitness session id marks the header as a gym workout.
        headerModel.setGymWorkout(fitnessSessionId != null);

        headerModule.updateModel(headerModel);

        // The first call adds the module and later calls refresh it, so sync-note and privacy
        // changes can re-run this step.
        if(!headerRendered)
        {
            adapter.addModule(headerModule);
            headerRendered = true;
        }
        else
        {
            adapter.updateModule(headerModule);
        }
    }

    private void updateGaitCoachingBar()
    {
        // Only the owner sees the bar, and only once the workout, activity type and user all
        // exist.
        if(gaitCoachingBarRendered || model.getWorkout() == null || model.getActivityType() == null
                || model.getUser() == null || !isUserWorkout())
        {
            return;
        }

        List<WorkoutAttributionRef> workoutAttributionRefList = model.getWorkout().getWorkoutAttributionRefList();

        boolean isAtlasWearingWorkout = workoutAttributionHelper.isAtlasEquipped(workoutAttributionRefList);
        boolean isSamsungWatchWorkout = workoutAttributionHelper.isSamsungWatchEquipped(workoutAttributionRefList);
        boolean isSamsungUaEditionWorkout = workoutAttributionHelper.isSamsungWatchUaEditionEquipped(workoutAttributionRefList);
        boolean isApplewatchWorkout = workoutAttributionHelper.isAppleWatchEquipped(workoutAttributionRefList);

        // && binds tighter than ||, so the first attribution test qualifies on its own while each
        // watch test qualifies only together with its own rollout flag.
        if (isAtlasWearingWorkout ||
                isApplewatchWorkout && rolloutManager.shouldShowGaitCoachingForAllAppleWatch() ||
                isSamsungWatchWorkout && rolloutManager.shouldShowGaitCoachingForAllSamsung() ||
               isSamsungUaEditionWorkout && rolloutManager.shouldShowGaitCoachingForAllSamsungUaEdition() )
        {
            // Only the first insight feeds the bar; with no insights the banner is marked hidden
            // so the recovery banner may show instead.
            if (model.getWorkout().getInsights() != null && model.getWorkout().getInsights().size() > 0)
            {
                isGaitCoachingBannerVisible = true;
                WorkoutDetailGaitCoachingBarModel
                        barModel = new WorkoutDetailGaitCoachingBarModel();

                Insight insight = model.getWorkout().getInsights().get(0);
                GaitCoachingHelper.Result result = calculateGaitCoachingResult(insight);

                // The bar model stays empty; the insight's data type id and the in-range result
                // reach the module through adapter.include.
                gaitCoachingBarModule.updateModel(barModel);
                adapter.include(insight.getDataTypeId());
                adapter.include(result);
                adapter.addModule(gaitCoachingBarModule);
            }
            else
            {
                isGaitCoachingBannerVisible = false;
            }
        }
        // Set even when the workout does not qualify, so the attribution checks are made only
        // once.
        gaitCoachingBarRendered = true;
    }

    private GaitCoachingHelper.Result calculateGaitCoachingResult(Insight insight)
    {
        Double userAverageResult;

        // Stride length insights compare against the average stride length; any other insight type
        // is compared against average cadence.
        if (insight.getDataTypeId().equals(GaitCoachingHelper.DataType.STRIDE_LENGTH.getType()))
        {
            userAverageResult = model.getWorkout().getAggregates().getStrideLengthAvg().doubleValue();
        }
        else
        {
            // Cadence is truncated to an int first: a 169.8 average becomes 169 and is in range
            // for a 160 to 170 target, while 171.2 becomes 171 and is out.
            userAverageResult = (double) model.getWorkout().getAggregates().getCadenceAvg().intValue();
        }

        // Both target bounds are inclusive.
        if (insight.getTargetMin() <= userAverageResult && insight.getTargetMax() >= userAverageResult)
        {
            return GaitCoachingHelper.Result.IN_RANGE;
        }
        else
        {
            return GaitCoachingHelper.Result.OUT_OF_RANGE;
        }
    }

    private void updateRunCoaching()
    {
        // No rendered flag guards this step, so every update pass re-evaluates the banner, and the
        // routine fetch calls it again once a template is found. The language test compares only
        // the language code, so any English region matches.
        boolean eligibleForRecoveryBanner = (!isGaitCoachingBannerVisible &&
                rolloutManager.shouldShowRunRecoveryBanner() &&
                activityTypeManagerHelper.isRun(model.getActivityType()) &&
                Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage()) &&
                brandRoutineTemplate != null);

        if (eligibleForRecoveryBanner)
        {
            workoutDetailRecoverCoachModel.setHostActivity(getHostActivity());
            workoutDetailRecoverCoachModel.setTemplate(brandRoutineTemplate);
            workoutDetailRecoverCoachModel.setAnalytics(analyticsManager);
            recoverRunCoachModule.updateModel(workoutDetailRecoverCoachModel);
            adapter.addModule(recoverRunCoachModule);
        }
        // for the analytics we need to know the status of the banner
        else
        {
            recoverRunCoachModule.updateModel(null);
            adapter.addModule(recoverRunCoachModule);
        }

        // A screen_viewed event is sent on each call, carrying whether the recovery tip was
        // eligible.
        analyticsManager.trackGenericEvent(
                "screen_viewed",
                AnalyticsManager.mapOf(
                        "screen_name", "workout_details",
                        "recovery_tip_displayed", eligibleForRecoveryBanner)
        );
    }

    private void updateMap()
    {
        // Rebuilds only when mapRendered is false, which holds at start, after
        // invalidateRenderState and after a route load.
        if(mapRendered || model.getWorkout() == null || model.getActivityType() == null )
        {
            return;
        }

        loadMap();
    }

    private void updateStats()
    {
        // Stats wait for the user and user gear loads as well as the aggregates, so the whole
        // block is built at once; a route load clears statsRendered so ascent can be added.
        if (statsRendered || model.getWorkout() == null || model.getWorkout().getAggregates() == null
                || model.getActivityType() == null || !model.isUserLoaded() || !model.isUserGearLoaded())
        {
            return;
        }

        boolean isGymWorkout = fitnessSessionId != null;

        WorkoutDetailStatsModel workoutDetailStatsModel
                = new WorkoutDetailStatsModel();

        // Gym workouts hide both dividers.
        workoutDetailStatsModel.setShouldShowHorizontalDivider(!isGymWorkout);
        workoutDetailStatsModel.setShouldShowVerticalDivider(!isGymWorkout);

        // When the conversion upsell shows, the logo bar is turned off in the stats block.
        if (shouldShowWorkoutDetailHovrConversion())
        {
            workoutDetailStatsModel.setShouldShowUaLogoBar(false);
        }

        // An empty notes string counts as no notes.
        if(model.getWorkout().getNotes() != null
                && !model.getWorkout().getNotes().equals(""))
        {
            workoutDetailStatsModel.setHasNotes(true);
            workoutDetailStatsModel.setWorkoutNotes(model.getWorkout().getNotes());
        }
        else
        {
            workoutDetailStatsModel.setHasNotes(false);
        }

        List<StatItem> statItemList = new ArrayList<>();
        Workout workout = model.getWorkout();
        WorkoutAggregates workoutAggregates = workout.getAggregates();
        List<Insight> insights = workout.getInsights();
        ActivityType activityType = model.getActivityType();

        // When the attribution helper says so, the red icon set is used instead of the blue one;
        // every stat below follows this choice.
        boolean useUaProductColor = workoutAttributionHelper.shouldUseUAProductColor(workout.getWorkoutAttributionRefList());

        // Stats are added in a fixed order and each appears only when its value is present;
        // distance, speed, stride, heart rate and steps must also be non-zero.
        if (workoutAggregates.getDistanceTotal() != null && workoutAggregates.getDistanceTotal() > 0)
        {
            int distanceStatDrawable = useUaProductColor ? R.drawable.ic_distance_red_wo_details : R.drawable.ic_distance_blue;
            String distance = distanceFormat.format(workoutAggregates.getDistanceTotal(), false);
            String distanceUnits = distanceFormat.getLabelWithUnits(true);

            StatItem distanceStat = new WorkoutStatItem(distanceStatDrawable, distance, distanceUnits);
            statItemList.add(distanceStat);
        }

        if (workoutAggregates.getActiveTimeTotal() != null)
        {
            int durationStatDrawable = useUaProductColor ? R.drawable.ic_duration_red_wo_details : R.drawable.ic_duration_blue;
            String duration = durationFormat.formatShort(workoutAggregates.getActiveTimeTotal().intValue());

            StatItem durationStat = new WorkoutStatItem(durationStatDrawable, duration, context.getString(R.string.duration));
            statItemList.add(durationStat);
        }

        if (workoutAggregates.getSpeedAvg() != null && workoutAggregates.getSpeedAvg() > 0)
        {
            int paceSpeedStatDrawable = useUaProductColor ? R.drawable.ic_pace_speed_red_wo_details : R.drawable.ic_pace_speed_blue;
            // Pace is the reciprocal of average speed: an average of 4.0 gives 0.25, which the
            // formatter shows as pace or speed depending on the activity type.
            double paceShorter = 1 / workoutAggregates.getSpeedAvg();
            String paceSpeed = paceSpeedFormat.getPaceOrSpeed(paceShorter, activityType, false);

            StatItem paceSpeedStat
                    = new WorkoutStatItem(paceSpeedStatDrawable, paceSpeed,
                    paceSpeedFormat.getAvgPaceOrSpeedLabel(context, activityType, true, true));

            statItemList.add(paceSpeedStat);
        }

        // Only the first insight is checked, as in the gait bar.
        boolean hasCadenceInsight = (insights != null && !insights.isEmpty() &&
                GaitCoachingHelper.DataType.STRIDE_CADENCE.getType().equals(insights.get(0).getDataTypeId()));

        // A cadence insight alone is enough to add the stat, even without an aggregate cadence.
        if (hasCadenceInsight || workoutAggregates.getCadenceAvg() != null)
        {
            int cadenceStatDrawable;

            // Bikes get the cycling cadence icon in red or blue; every other activity gets the
            // general cadence icon.
            if (activityTypeManagerHelper.isBike(activityType) && useUaProductColor)
            {
                cadenceStatDrawable = R.drawable.ic_cycling_cadence_red_wo_details;
            }
            else if (activityTypeManagerHelper.isBike(activityType))
            {
                cadenceStatDrawable = R.drawable.ic_cycling_cadence_blue_wo_details;
            }
            else
                {
                cadenceStatDrawable = useUaProductColor ? R.drawable.ic_cadence_red_wo_details : R.drawable.ic_cadence_blue;
            }

            // The insight's measured value wins over the aggregate, and the cast truncates, so
            // 87.9 is shown as 87.
            double avgCadence = hasCadenceInsight ? insights.get(0).getActualValue() : workoutAggregates.getCadenceAvg();
            String cadence = cadenceFormat.format((int) avgCadence, activityType, false);
            StatItem cadenceStat = new WorkoutStatItem(cadenceStatDrawable, cadence, context.getString(cadenceFormat.getName(activityType)));
            statItemList.add(cadenceStat);
        }

        boolean hasStrideInsight = (insights != null && !insights.isEmpty() &&
                GaitCoachingHelper.DataType.STRIDE_LENGTH.getType().equals(insights.get(0).getDataTypeId()));

        // Stride length shows only for runs and walks with the red colouring, from an insight or
        // from a non-zero average.
        if (isRunOrWalk() && useUaProductColor &&
                (hasStrideInsight || (workoutAggregates.getStrideLengthAvg() != null && workoutAggregates.getStrideLengthAvg() != 0)))
        {
            double avgStride = hasStrideInsight ? insights.get(0).getActualValue() : workoutAggregates.getStrideLengthAvg();
            String stride = strideLengthFormat.format(avgStride, false, false);
            StatItem strideStat = new WorkoutStatItem(R.drawable.ic_stride_length_red, stride, strideLengthFormat.getAvgLabel());
            statItemList.add(strideStat);
        }

        if (workoutAggregates.getHeartRateAvg()!= null && workoutAggregates.getHeartRateAvg() != 0)
        {
            // The average heart rate is shown as its plain integer text, followed by an intensity
            // figure derived from heart rate zones.
            int calorieStatDrawable = useUaProductColor ? R.drawable.ic_hr_red : R.drawable.ic_hr_blue_wo_details;

            StatItem calorieStat = new WorkoutStatItem(calorieStatDrawable, workoutAggregates.getHeartRateAvg().toString(), context.getString(R.string.heartrate));
            statItemList.add(calorieStat);

            Double intensity;
            // Use the heart rate zones from the aggregates' max heart rate when available
            if (workoutAggregates.getHeartRateMax() != null && workoutAggregates.getHeartRateMax() != 0)
            {
                HeartRateZones heartRateZones = heartRateZonesManager.calculateHeartRateZonesWithMaxHeartRate(workoutAggregates.getHeartRateMax());
                intensity = workoutAggregates.getIntensityAvg(heartRateZones);
            }
            // Otherwise build heart rate zones based on the age of the user
            else
            {
                HeartRateZones heartRateZones = buildHeartRateZones();
                intensity = workoutAggregates.getIntensityAvg(heartRateZones);
            }

            // Intensity is listed only when the aggregates can compute it from the zones.
            if (intensity != null)
            {
                int intensityDrawableStat = useUaProductColor ? R.drawable.ic_intensity_red : R.drawable.ic_intensity_blue;
                // One decimal with locale grouping, so an intensity of 72.46 is shown as 72.5.
                StatItem intensityStats = new WorkoutStatItem(intensityDrawableStat, String.format(Locale.getDefault(), "%,.1f", intensity), context.getString(R.string.intensity));
                statItemList.add(intensityStats);
            }
        }

        if (workoutAggregates.getMetabolicEnergyTotal() != null)
        {
            int energyStatDrawable = useUaProductColor ? R.drawable.ic_cal_red : R.drawable.ic_cal_blue;
            // The aggregate holds energy in joules, and the calories formatter converts it.
            String calories = caloriesFormat.formatFromJoules(workoutAggregates.getMetabolicEnergyTotal().longValue(), true, false);

            StatItem energyStat = new WorkoutStatItem(energyStatDrawable, calories, context.getString(R.string.calories));
            statItemList.add(energyStat);
        }

        // Step counts are listed only for walks.
        if (workoutAggregates.getStepsTotal() != null && workoutAggregates.getStepsTotal() > 0 && activityTypeManagerHelper.isWalk(activityType))
        {
            int stepsDrawable = useUaProductColor ? R.drawable.ic_steps_red : R.drawable.ic_steps_blue;
            String stepsCount = workoutAggregates.getStepsTotal().toString();
            StatItem stepsStat = new WorkoutStatItem(stepsDrawable, stepsCount, context.getString(R.string.steps));
            statItemList.add(stepsStat);
        }

        // Ascent comes from the route, which is why a route load clears statsRendered and this
        // block is rebuilt.
        if (model.getRoute() != null && model.getRoute().getTotalAscent() != null)
        {
            int ascentDrawableStat = useUaProductColor ? R.drawable.ic_elevation_red : R.drawable.ic_elevation_blue;
            String elevation = elevationFormat.format(model.getRoute().getTotalAscent(), false);
            StatItem ascentStat = new WorkoutStatItem(ascentDrawableStat, elevation, elevationFormat.getLabelWithUnit());
            statItemList.add(ascentStat);
        }

        workoutDetailStatsModel.setStatItemList(statItemList);
        statsModule.updateModel(workoutDetailStatsModel);
        adapter.addModule(statsModule);
        statsRendered = true;
    }

    private void updateHovrConversion()
    {
        // Built at most once per controller life, and only when the cached eligibility allows it.
        if (hovrConversionRendered
                || model.getActivityType() == null
                || !shouldShowWorkoutDetailHovrConversion())
        {
            return;
        }

        WorkoutDetailHovrConversionModel hovrConversionModel = new WorkoutDetailHovrConversionModel();
        // Header, button text and shoe image come from the configuration manager; the rollout
        // manager is passed in for the header and the button text.
        hovrConversionModel.setTitle(configurationManager.getHovrConversionHeader(rolloutManager));
        hovrConversionModel.setButtonText(configurationManager.getHovrConversionCta(rolloutManager));
        hovrConversionModel.setHovrConversionShoeImageUrl(configurationManager.getHovrConversionShoeImageUrl());

        hovrConversionModule.updateModel(hovrConversionModel);

        adapter.addModule(hovrConversionModule);
        hovrConversionRendered = true;

        // The impression is tracked with the exact header and button text that are shown.
        analyticsManager.trackGenericEvent(
                "shoe_upsell_triggered",
                AnalyticsManager.mapOf(
                        "screen_name", "workout_details",
                        "header", hovrConversionModel.getTitle(),
                        "cta", hovrConversionModel.getButtonText()));

        hovrConversionRendered = true;
    }

    private Boolean shouldShowWorkoutDetailHovrConversion()
    {
        // Computed on first call and cached: own workout, run or walk, no premium features, and
        // the rollout flag. Later changes to any of these do not change the answer.
        if (shouldShowWorkoutDetailsHovrConversion == null)
        {
            shouldShowWorkoutDetailsHovrConversion =
                    isUserWorkout() &&
                    isRunOrWalk() &&
                    !premiumManager.isPremiumFeatureEnabled() &&
                    rolloutManager.shouldShowWorkoutDetailsHovrConversion();
        }

        return shouldShowWorkoutDetailsHovrConversion;
    }

    private boolean isRunOrWalk()
    {
        return activityTypeManagerHelper.isWalk(model.getActivityType())
                || activityTypeManagerHelper.isRun(model.getActivityType());
    }

    private void updateWeather()
    {
        // Needs both the loaded flag and a weather object; a failed load sets the flag false, so
        // nothing is shown.
        if(weatherRendered || !model.isWeatherLoaded() || model.getWeather() == null)
        {
            return;
        }

        Weather weather = model.getWeather();

        WorkoutDetailWeatherModel workoutDetailWeatherModel
                = new WorkoutDetailWeatherModel(weather);
        workoutDetailWeatherModel.setShouldDisplayWeather(true);

        weatherModule.updateModel(workoutDetailWeatherModel);
        adapter.addModule(weatherModule);
        weatherRendered = true;
    }

    private void updateCourses()
    {
        if(coursesRendered || !model.isCourseInfoLoaded() || model.getRouteCourses() == null)
        {
            return;
        }

        WorkoutDetailCoursesModel workoutDetailCoursesModel = new WorkoutDetailCoursesModel();

        // The module is added even when there are no courses, with its show flag off.
        if(model.getRouteCourses().getCourses() != null
                && model.getRouteCourses().getCourses().size() > 0)
        {
            workoutDetailCoursesModel.setShouldShowCourses(true);
            workoutDetailCoursesModel.setCoursesList(model.getRouteCourses().getCourses());
        }
        else
        {
            workoutDetailCoursesModel.setShouldShowCourses(false);
        }

        coursesModule.updateModel(workoutDetailCoursesModel);
        adapter.addModule(coursesModule);
        coursesRendered = true;
    }

    private void updateGear()
    {
        // Gear is shown only on the owner's workout, and only after both the gear and the user
        // loads.
        if(gearRendered || !model.isUserGearLoaded() || !model.isUserLoaded()
                || model.getUserGear() == null
                || !model.getUser().getId().equals(userManager.getCurrentUser().getId()))
        {
            return;
        }

        Gear gear = model.getUserGear().getGear();
        WorkoutDetailGearModel workoutDetailGearModel
                = new WorkoutDetailGearModel(gear);
        workoutDetailGearModel.setShowGear(true);

        gearModule.updateModel(workoutDetailGearModel);
        adapter.addModule(gearModule);
        gearRendered = true;
    }

    void removeGear()
    {
        // Clears the gear and its flag, then re-runs the pass; with the gear now null,
        // updateGear's guard returns without rebuilding.
        model.setUserGear(null);
        gearRendered = false;
        updateUIModules();
    }

    private HeartRateZones buildHeartRateZones()
    {
        HeartRateZones heartRateZones = new HeartRateZonesImpl();

        // Five zones split at 60, 70, 80 and 90 percent of the estimated maximum, each truncated:
        // a maximum of 180 gives 0-108, 108-126, 126-144, 144-162 and 162-180, each zone starting
        // where the previous one ends.
        int maxHeartRate = getMaxHeartRate();

        int start1 = 0;
        int end1 = (int) (maxHeartRate * .6);

        int start2 = end1;
        int end2 = (int) (maxHeartRate * .7);

        int start3 = end2;
        int end3 = (int) (maxHeartRate * .8);

        int start4 = end3;
        int end4 = (int) (maxHeartRate * .9);

        int start5 = end4;
        int end5 = maxHeartRate;

        HeartRateZone heartRateZone1 = new HeartRateZone("zone 1", start1, end1);
        HeartRateZone heartRateZone2 = new HeartRateZone("zone 2", start2, end2);
        HeartRateZone heartRateZone3 = new HeartRateZone("zone 3", start3, end3);
        HeartRateZone heartRateZone4 = new HeartRateZone("zone 4", start4, end4);
        HeartRateZone heartRateZone5 = new HeartRateZone("zone 5", start5, end5);

        heartRateZones.add(heartRateZone1);
        heartRateZones.add(heartRateZone2);
        heartRateZones.add(heartRateZone3);
        heartRateZones.add(heartRateZone4);
        heartRateZones.add(heartRateZone5);

        return heartRateZones;
    }

    private int getMaxHeartRate()
    {
        Integer userAge = UserAgeUtil.getUserAge(model.getUser());
        // Without a known age the estimate is 180.
        int maxHeartRateEstimate = 180;

        if(userAge != null)
        {
            // Otherwise 208 minus 0.7 times the age, truncated: age 35 gives 208 - 24.5 = 183.5,
            // returned as 183.
            maxHeartRateEstimate = (int) (208.0 - (0.7 * userAge.intValue()));
        }

        return maxHeartRateEstimate;
    }

    private boolean hasLocationDataFromTimeSeries()
    {
        Workout workout = model.getWorkout();

        // More than one position is needed to draw a track, and the series must actually be
        // fetched, not just flagged.
        return workout != null
                && workout.hasTimeSeries()
                && workout.getTimeSeriesData() != null
                && workout.getTimeSeriesData().getPositionTimeSeries() != null
                && workout.getTimeSeriesData().getPositionTimeSeries().getSize() > 1;
    }

    private List<Location> convertTimeseriesToLocationList(TimeSeries<WorkoutPositionEntry> timeSeries)
    {
        List<Location> locationPoints = new ArrayList<>();

        for (WorkoutPositionEntry workoutPositionEntry : timeSeries)
        {
            // Only latitude and longitude are copied; the GPS provider name is just the label the
            // Location constructor needs.
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(workoutPositionEntry.getLatitude());
            location.setLongitude(workoutPositionEntry.getLongitude());

            locationPoints.add(location);
        }

        return locationPoints;
    }

    private boolean hasLocationFromRoute()
    {
        Workout workout = model.getWorkout();
        Route route = model.getRoute();

        // The route is the fallback when the workout has no time series, or has one whose data has
        // not been fetched yet; either way a route must be loaded.
        return workout != null
                && ((workout.hasTimeSeries() && workout.getTimeSeriesData() == null
                    && route != null)
                || (!workout.hasTimeSeries() && route != null));
    }

    private Location toLocation(Point point)
    {
        Location location = new Location(LocationManager.GPS_PROVIDER);

        // Each value is copied only when present, so a missing coordinate leaves the Location's
        // default of zero.
        if(point.getLongitude() != null)
        {
            location.setLongitude(point.getLongitude());
        }

        if(point.getLatitude() != null)
        {
            location.setLatitude(point.getLatitude());
        }

        if(point.getElevation() != null)
        {
            location.setAltitude(point.getElevation());
        }

        return location;
    }

    private void updateSyncNotification()
    {
        // Only one lookup runs at a time; a call made while one is running is dropped, not queued.
        if(updateSyncNotificationTask == null)
        {
            updateSyncNotificationTask = new MyUpdateSyncNotificationTask();
            updateSyncNotificationTask.execute();
        }
    }

    private void updatePhotoContentView()
    {
        // Backgrounds and the empty-state image are reset on every call, before the visibility
        // rules run.
        collapsingPhotoView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        emptyPhotoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ((ImageView) emptyPhotoLayout.findViewById(R.id.img_empty_photo)).setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.emptystate_bg));

        // show/hide based on picture upload.
        // We don't fetch the story until it's complete, so pendingWorkout will be the source of the photo
        if(photoUploadInProgress)
        {
            showPhotoLoadingState();
            return;
        }
        else if(forceEmptyPhotoState)
        {
            collapsingPhotoView.setVisibility(View.GONE);
            emptyPhotoLayout.setVisibility(View.VISIBLE);
            onPhotoLoaderListener.onEmptyState(emptyPhotoLayout);
            emptyPhotoLayout.setOnClickListener(new MyOnAddPhotoClickListener());
            return;
        }

        // After the upload and forced-empty cases, the order is: story attachments, then pending
        // workout photos, then an empty add-photo state for the owner, then no cover at all.
        PendingWorkout pendingWorkout = model.getPendingWorkout();
        ActivityStory activityStory = getActivityStory();

        if(activityStory != null && activityStory.getAttachmentCount() >= 1)
        {
            // The first attachment is cast to PhotoAttachment, so a story with attachments is
            // expected to lead with a photo.
            PhotoAttachment photoAttachment = (PhotoAttachment)activityStory.getAttachment(0);

            addActivityStoryPhotoToView(photoAttachment, activityStory.getAttachmentCount());
        }
        else if(pendingWorkout != null)
        {
            // A pending workout without photos takes this branch but changes no views.
            String[] photoUris = pendingWorkout.getPhotoList();

            if(photoUris != null && photoUris.length > 0)
            {
                addPhotoToView(photoUris.length, photoUris[0]);
            }
        }
        else if(tempActivityStory == null && isUserWorkout())
        {
            // The add-photo state is offered only to the owner, and only when no temporary story
            // was handed in.
            collapsingPhotoView.setVisibility(View.GONE);
            emptyPhotoLayout.setVisibility(View.VISIBLE);
            onPhotoLoaderListener.onEmptyState(emptyPhotoLayout);
            emptyPhotoLayout.setOnClickListener(new MyOnAddPhotoClickListener());
        }
        // No cover photo to show, use the normal toolbar experience
        else
        {
            emptyPhotoLayout.setVisibility(View.GONE);
            collapsingPhotoView.setVisibility(View.GONE);
            onPhotoLoaderListener.onClearToolbar();
        }
    }

    private void addActivityStoryPhotoToView(PhotoAttachment photoAttachment, int attachmentCount)
    {
        // Existing workout from memory cache
        // Photo might not exist yet if they uploaded a photo, let's go fetch it
        if (tempActivityStory == null && (photoAttachment.getStatus() == Attachment.Status.PROCESSING
                                          || photoAttachment.getStatus() == Attachment.Status.PENDING))
        {
            refetchStory();
            return;
        }

        // The screen width is used for both sides, so a 1080-pixel-wide screen asks for a 1080 by
        // 1080 image.
        int screenPixelWidth = context.getResources().getDisplayMetrics().widthPixels;
        addPhotoToView(attachmentCount, photoAttachment.getImageUrl()
                .getCustom(screenPixelWidth, screenPixelWidth));
    }

    private void addPhotoToView(int count, String uri)
    {
        collapsingPhotoView.setVisibility(View.VISIBLE);
        emptyPhotoLayout.setVisibility(View.GONE);

        ImageView coverPhoto = (ImageView)collapsingPhotoView.findViewById(R.id.cover_photo);
        coverPhoto.setVisibility(View.VISIBLE);
        imageCache.loadImage(coverPhoto, uri);

        ImageView photoCountIcon = (ImageView)collapsingPhotoView.findViewById(R.id.photo_count_icon);

        // Counts 2 through 5 get a matching badge; a single photo, or more than five, hides the
        // badge.
        switch (count)
        {
            case 3:
                photoCountIcon.setImageResource(R.drawable.multiple_photo_icon_3);
                break;
            case 4:
                photoCountIcon.setImageResource(R.drawable.multiple_photo_icon_4);
                break;
            case 5:
                photoCountIcon.setImageResource(R.drawable.multiple_photo_icon_5);
                break;
            case 2:
                photoCountIcon.setImageResource(R.drawable.multiple_photo_icon_2);
                break;
            default:
                photoCountIcon.setVisibility(View.GONE);
                break;
        }

        // Tapping the cover opens the photo viewer through MyOnPhotosClickListener.
        coverPhoto.setOnClickListener(new MyOnPhotosClickListener());

        onPhotoLoaderListener.onPhotoLoaded(collapsingPhotoView);
    }

    void showPhotoLoadingState()
    {
        // Another user's workout with no known photo gets no header; otherwise the header area is
        // kept open with the cover image hidden as a placeholder.
        if (!hasPhotoAttached && !isCurrentUsersWorkout)
        {
            collapsingPhotoView.setVisibility(View.GONE);
        }
        else
        {
            collapsingPhotoView.setVisibility(View.VISIBLE);
            emptyPhotoLayout.setVisibility(View.GONE);
            onPhotoLoaderListener.onEmptyState(collapsingPhotoView);
            collapsingPhotoView.findViewById(R.id.cover_photo).setVisibility(View.GONE);
        }
    }

    boolean isUserWorkout()
    {
        // False until both the workout and its user are loaded.
        return model.getWorkout() != null
                && model.getUser() != null
                && model.getUser().getId().equals(userManager.getCurrentUserRef().getId());
    }

    private void scrollToBottom()
    {
        // Posted so the scroll runs after the pending layout pass, once newly added comment rows
        // are counted in getItemCount.
        recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.smoothScrollToPosition(adapter.getItemCount());
            }
        });
    }

    private void updateAdditionalScreenViewedProperties()
    {
        // Any insight on the workout marks it as eligible for gait coaching in the screen-viewed
        // properties.
        if (model.getWorkout() != null && model.getWorkout().getInsights() != null && model.getWorkout().getInsights().size() > 0)
        {
            additionalScreenViewedProperties.put("gait_coaching_eligible", true);
        }
        else
        {
            additionalScreenViewedProperties.put("gait_coaching_eligible", false);
        }
    }

    // EVENTS
    // ==================

    @Subscribe
    public void onPendingWorkoutLoadedEvent(PendingWorkoutLoadedEvent event)
    {
        // Only a successful load that carries at least one photo path updates the cover; a null
        // pending workout counts as having no photos.
        PendingWorkout pendingWorkout = event.getModel().getPendingWorkout();
        String[] photoUris = pendingWorkout != null ? pendingWorkout.getPhotoList() : null;

        if(event.getError() != null || photoUris == null || photoUris.length <= 0)
        {
            return;
        }

        updatePhotoContentView();
    }

    @Subscribe
    public void onMapReadyEvent(MapReadyEvent event)
    {
        // Map readiness retries the workout load, which does nothing if a workout is already
        // present.
        loadWorkoutInfo();
    }

    @Subscribe
    public void onSplitsGraphDataReadyEvent(SplitsGraphDataReadyEvent event)
    {
        // Fills the shared splits model with the interval and computed data, then refreshes only
        // the sticky header and the graph; the settings module is not touched.
        WorkoutDetailSplitsGraphModel workoutDetailSplitsGraphModel = splitsGraphModule.getModel();
        workoutDetailSplitsGraphModel.setSplitInterval(event.getSplitInterval());
        workoutDetailSplitsGraphModel.setSplitsGraphData(event.getSplitsGraphData());

        splitsGraphModule.updateModel(workoutDetailSplitsGraphModel);
        stickyHeaderModule.updateModel(workoutDetailSplitsGraphModel);

        adapter.updateModule(stickyHeaderModule);
        adapter.updateModule(splitsGraphModule);
    }

    @Subscribe
    public void onShowConnectedShoeGuideClickEvent(ShowConnectedShoeGuideClickEvent event)
    {
        String shoeGuideUrl = event.getShoeGuideUrl();

        getHostActivity().show(ShoeGuideWebFragment.class, ShoeGuideWebFragment.createArgs(shoeGuideUrl), false);
    }

    @Subscribe
    public void onShowAllDataButtonClickEvent(ShowAllDataButtonOnClickEvent event)
    {
        // Same lookup rule as loadWorkoutInfo: the ref when present, otherwise the reference key.
        Bundle bundle = workoutRef != null
                ? WorkoutAnalysisFragment.createArgs(workoutRef)
                : WorkoutAnalysisFragment.createArgs(referenceKey);

        HostActivity.show(context, WorkoutAnalysisFragment.class, bundle, false);
    }

    @Subscribe
    public void onGearClickEvent(GearOnClickEvent event)
    {
        // Gear without a serial number goes to the host's gear listener; gear with one leads to
        // the shoe home screen.
        if (model.getUserGear().getSerialNumber() == null || model.getUserGear().getSerialNumber().isEmpty())
        {
            if (onGearClickListener != null) onGearClickListener.onClick(model.getUserGear());
        }
        else
        {
            if (enteredFromShoeHome)
            {
                // Coming from shoe home, going back returns there instead of opening a second
                // copy.
                getHostActivity().onBackPressed();
            }
            else
            {
                Intent intent = new Intent(context, AtlasShoeHomeActivity.class);
                // CLEAR_TOP reuses an existing shoe home activity in the task and clears anything
                // above it; the entry point and the selected gear id travel as extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("entryPoint", "workout_detail");
                intent.putExtra("selectedShoeUserGearId", model.getUserGear().getRef().getId());
                ((HostActivity)context).startActivityForResult(intent, 1001);
            }
        }
    }

    @Subscribe
    public void onWeatherUpgradeButtonClickEvent(WeatherUpgradeButtonOnClickEvent event)
    {
        // The tap is reported to ecommerce and twice to analytics before the premium upgrade
        // screen opens as a non-root, non-nag entry.
        ecommManager.click("workout_details_weather_info");
        analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "mpv_promo_click", "workout_details_weather_info");
        analyticsManager.trackMvpUpsellEvent("upsell_tapped", "weather_details");

        Bundle bundle = PremiumUpgradeArgBuilder.getBuilder()
                .setIsRoot(false)
                .setIsNag(false)
                .setEntryPoint("weather_details")
                .build();

        ((HostActivity) context).show(
                PremiumUpgradeFragment.class,
                bundle,
                false);
    }

    @Subscribe
    public void handleActivityTypeLoadedEvent(ActivityTypeLoadedEvent event)
    {
        // Only this controller's model triggers a re-render, while the error branch below runs for
        // any event.
        if(model == event.getModel())
        {
            updateUIModules();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "ActivityType Loaded");
        }
        else
        {
            // A failed load resets the loaded flag, so steps that need the activity type keep
            // waiting.
            model.setActivityTypeLoaded(false);
            exceptionHandler.handleException(WorkoutDetailController.class, "ActivityType Load Error", event.getError());
        }
    }

    @Subscribe
    public void handleWorkoutLoadedEvent(WorkoutLoadedEvent event)
    {
        // The success path needs no error, this model and a non-null workout; an error goes to the
        // branch below, and a success without a workout does nothing.
        if(event.getError() == null && model == event.getModel() && event.getModel().getWorkout() != null)
        {
            MmfLogger.info(WorkoutDetailController.class, "Workout Loaded");
            Workout workout = event.getModel().getWorkout();

            // Attribution ids are logged as one list string, for example [a, b].
            if (workout.getWorkoutAttributionRefList() != null)
            {
                List<String> attributionsIds = new ArrayList<>();

                for (WorkoutAttributionRef workoutAttributionRef : workout.getWorkoutAttributionRefList())
                {
                    attributionsIds.add(workoutAttributionRef.getId());
                }

                String attributionIdsAsString = attributionsIds.toString();
                MmfLogger.info(WorkoutDetailController.class, "Workout Attributions are " + attributionIdsAsString);
            }

            // A launch from an insight notification opens gait coaching directly when the workout
            // has insights.
            if (enteredFromInsightNotification && model.getWorkout() != null
                    && model.getWorkout().getInsights() != null
                    && model.getWorkout().getInsights().size() > 0)
            {
                showGaitCoachingFragment();
            }

            // A workout flagged as having a time series but arriving without its data is loaded
            // again from the network.
            if(workout.hasTimeSeries() && workout.getTimeSeriesData() == null)
            {
                workoutDetailModelManager.loadFromNetwork(model);
            }

            // Renders, starts the sync-note lookup that the header waits for, then records gait
            // eligibility in the screen-viewed properties.
            updateUIModules();
            updateSyncNotification();
            updateAdditionalScreenViewedProperties();

            // Ensure setting photo since this was an async process.
            if(tempActivityStory != null)
            {
                updatePhotoContentView();
            }

            // The menu is refreshed only once the workout has a server ref.
            if (model.getWorkout().getRef() != null)
            {
                onMenuOptionsListener.invalidate();
            }
        }
        else if(event.getError() != null)
        {
            // Any load error first hides the photo, list and loading views.
            hideAllWorkoutDetailViews();

            // Network and transit errors clear the loaded flag and show the no-connection view;
            // NOT_FOUND shows the deleted dialog; anything else goes to the generic handler.
            if(event.getError().getCode() == UaException.Code.NETWORK || event.getError().getCode() == UaException.Code.TRANSIT_ERROR)
            {
                model.setWorkoutLoaded(false);
                showNoConnectionView();
                exceptionHandler.handleException(WorkoutDetailController.class, "Workout Load Error", event.getError());
            }
            else if(event.getError().getCode() == UaException.Code.NOT_FOUND)
            {
                showDeletedWorkoutDialog();
            }
            else
            {
                // unexpected error occurred
                uaExceptionHandler.handleException(WorkoutDetailController.class, event.getError());
            }
        }
    }

    private void hideAllWorkoutDetailViews()
    {
        collapsingPhotoView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    private void showNoConnectionView()
    {
        emptyView.bringToFront();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showNoConnectionMessage();
    }

    private void showDeletedWorkoutDialog()
    {
        // The dialog cannot be dismissed by touching outside it; OK closes it and reports
        // resultForDeletedWorkout, so onResultListener must be set.
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());

        builder.setMessage(R.string.content_no_longer_available)
               .setTitle(R.string.sorry)
               .setPositiveButton(R.string.ok, (dialog, id) -> {
                   dialog.dismiss();
                   onResultListener.resultForDeletedWorkout();
               });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Subscribe
    public void handleWorkoutUpdatedEvent(WorkoutUpdatedEvent event)
    {
        // Learns the reference key from the loaded workout when none was given, so later updates
        // to this workout can be matched.
        if(referenceKey == null && model.getWorkout() != null)
        {
            referenceKey = model.getWorkout().getReferenceKey();
        }

        // On a reference key match, the workout is reloaded by its new ref, the render flags are
        // cleared and the sync note is refreshed.
        if(referenceKey != null && referenceKey.equals(event.getWorkout().getReferenceKey()))
        {
            workoutDetailModelManager.load(event.getWorkout().getRef(), model);

            invalidateRenderState();
            updateSyncNotification();
        }
    }

    @Subscribe
    public void handleActivityStoryLoadedEvent(ActivityStoryLoadedEvent event)
    {
        if(model == event.getModel())
        {
            // A new story can change counts, comments and attachments, so social and comments are
            // rebuilt and the cover photo is re-evaluated.
            socialRendered = false;
            commentsRendered = false;
            updateUIModules();
            updatePhotoContentView();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "ActivityStory Loaded");
        }
        else
        {
            model.setActivityStoryLoaded(false);
            exceptionHandler.handleException(WorkoutDetailController.class, "ActivityStory Load Error", event.getError());
        }
    }

    @Subscribe
    public void handleRouteLoadedEvent(RouteLoadedEvent event)
    {
        if(model == event.getModel())
        {
            // Both the map and the stats read the route, so both are rebuilt.
            mapRendered = false;
            statsRendered = false;
            updateUIModules();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "Route Loaded");
        }
        else
        {
            model.setRouteLoaded(false);

            // A 403 is only logged as a warning; other request failures are reported; errors of
            // any other type are neither.
            if (event.getError() instanceof UaRequestFailedException)
            {
                if (((UaRequestFailedException) event.getError()).getResponseCode() == 403)
                {
                    MmfLogger.warn(WorkoutDetailController.class, "Route load failed. User does not have permission. FORBIDDEN.");
                }
                else
                {
                    exceptionHandler.handleException(WorkoutDetailController.class, "Route Load Error", event.getError());
                }
            }
        }
    }

    @Subscribe
    public void handleUserGearLoadedEvent(UserGearLoadedEvent event)
    {
        if (model == event.getModel())
        {
            updateUIModules();
        }

        if (event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "UserGear Loaded");
        }
        else
        {
            // A failed gear load clears the flag, and stats keep waiting because they need it.
            model.setUserGearLoaded(false);
        }
    }

    @Subscribe
    public void handleUserLoadedEvent(UserLoadedEvent event)
    {
        if(model == event.getModel())
        {
            // The user load unblocks the header, gait bar, stats, gear and social steps.
            updateUIModules();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "User Loaded");
        }
        else
        {
            model.setUserLoaded(false);
            exceptionHandler.handleException(WorkoutDetailController.class, "User Load Error", event.getError());
        }
    }

    @Subscribe
    public void handleWeatherLoadedEvent(WeatherLoadedEvent event)
    {
        if(model == event.getModel())
        {
            updateUIModules();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "Weather Loaded");
        }
        else
        {
            model.setWeatherLoaded(false);
            exceptionHandler.handleException(WorkoutDetailController.class, "Weather Load Error", event.getError());
        }
    }

    @Subscribe
    public void handleCoursesLoadedEvent(CoursesLoadedEvent event)
    {
        if(model == event.getModel())
        {
            updateUIModules();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "Courses Loaded");
        }
        else
        {
            model.setCoursesLoaded(false);
            exceptionHandler.handleException(WorkoutDetailController.class, "Courses Load Error", event.getError());
        }
    }

    @Subscribe
    public void onPrivacyClickListener(PrivacyButtonOnClickEvent event)
    {
        showPrivacyDialog();
    }

    @Subscribe
    public void onMapClickEvent(MapClickEvent event)
    {
        // Opens map details only when there is something to draw; the workout is cached by id for
        // the details screen, and the flag tells it whether the time series is the source.
        if(hasLocationDataFromTimeSeries() || hasLocationFromRoute())
        {
            Workout workout = model.getWorkout();
            WorkoutRef workoutRef = workout == null
                    ? null
                    : workout.getRef();

            if(workoutRef != null)
            {
                workoutMemoryCache.put(workoutRef.getId(), workout);
            }

            RouteRef routeRef = model.getRoute() != null
                    ? model.getRoute().getRef()
                    : null;

            getHostActivity().show(MapDetailsFragment.class,
                    MapDetailsFragment.createArgs(workoutRef,
                            routeRef,
                            hasLocationDataFromTimeSeries()), false);
        }
    }

    @Subscribe
    public void onProcessPendingWorkoutBeginEvent(PendingWorkoutManager.ProcessPendingWorkoutBeginEvent event)
    {
        Workout workout = event.getWorkout();

        // Matches the processing workout by reference key and switches the header note to the
        // syncing text.
        if(model.getWorkout() != null && model.getWorkout().getReferenceKey() != null
                && model.getWorkout().getReferenceKey().equals(workout.getReferenceKey()))
        {
            headerModel.setSyncNoteColor(ContextCompat.getColor(context, R.color.settingsHeaderColor));
            String syncText = context.getString(R.string.workoutSyncing, appConfig.getBrandLink());
            headerModel.setSyncText(syncText);

            headerModule.updateModel(headerModel);
            adapter.updateModule(headerModule);
        }
    }

    @Subscribe
    public void onHovrConversionDismissedEvent(HovrConversionDismissedEvent event)
    {
        // Marks the module's current model as dismissed and refreshes the module.
        WorkoutDetailHovrConversionModel model = hovrConversionModule.getModel();
        model.setDismissed(true);
        hovrConversionModule.updateModel(model);
        adapter.updateModule(hovrConversionModule);
    }

    @Subscribe
    public void onCourseClickEvent(CourseOnClickEvent event)
    {
        // Needs the loaded workout for its user ref and the activity type.
        getHostActivity().show(CourseDetailsFragment.class,
                CourseDetailsFragment.createArgs(
                        this.model.getWorkout().getUserRef(),
                        event.getCourseInfo(),
                        this.model.getActivityType()));
    }

    @Subscribe
    public void onShareButtonOnClickEvent(ShareButtonOnClickEvent event)
    {
        analyticsManager.trackShareTapped("workout_details");
        // Each share gets a fresh process from the provider; a privacy change made while sharing
        // comes back through MyPrivacyListener.
        socialShareHelper.get()
                .createSocialShare(model.getActivityStory(), "story_shared", "workout_details",
                        new MyPrivacyListener());
    }

    // SOCIAL EVENTS
    // ==================

    @Subscribe
    public void handleCommentsLoadedEvent(CommentsLoadedEvent event)
    {
        if(model == event.getModel())
        {
            updateUIModules();
        }

        if(event.getError() == null)
        {
            MmfLogger.info(WorkoutDetailController.class, "Comments Loaded");
        }
        else
        {
            // A failed load clears the flag, so updateComments keeps waiting.
            model.setCommentsLoaded(false);
            exceptionHandler.handleException(WorkoutDetailController.class, "Comments Load Error", event.getError());
        }
    }

    @Subscribe
    public void onCommentClickEvent(CommentItemOnClickEvent event)
    {
        ActivityStory activityStory = event.getActivityStory();

        // Opens the profile of the comment's author, built from the actor id alone.
        UserRef userRef = UserRef.getBuilder()
                .setId(activityStory.getActor().getId())
                .build();

        getHostActivity().show(ProfileFragment.class, ProfileFragment.createArgs(userRef), false);
    }

    @Subscribe
    public void onCommentLongClickEvent(CommentItemOnLongClickEvent event)
    {
        showCommentDialog(event.getActivityStory(), event.getView());
    }

    @Subscribe
    public void onPostCommentClickEvent(PostCommentOnClickEvent event)
    {
        // The comment is posted through the helper; its CreateCommentEvent triggers the story
        // refetch that brings the new comment in.
        workoutModified = true;
        likeCommentHelper.createComment(event.getCommentText(), model.getActivityStory());
        analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "comment", model.getActivityStory().getId());

        scrollToBottom();
    }

    @Subscribe
    public void handleCreateCommentEvent(CreateCommentEvent event)
    {
        if(event.isSuccess())
        {
            // Both social and comments are rebuilt once the refetched story arrives.
            socialRendered = false;
            commentsRendered = false;
            workoutDetailModelManager.refetchStory(model);
        }
    }

    @Subscribe
    public void handleCreateLikeEvent(CreateLikeEvent event)
    {
        if(event.isSuccess())
        {
            // A like changes only the counts, so the comment list stays rendered.
            socialRendered = false;
            workoutDetailModelManager.refetchStory(model);
        }
    }

    @Subscribe
    public void handleDeleteCommentEvent(DeleteCommentEvent event)
    {
        if(event.isSuccess())
        {
            socialRendered = false;
            commentsRendered = false;
            workoutDetailModelManager.refetchStory(model);
        }
    }

    @Subscribe
    public void handleDeleteLikeEvent(DeleteLikeEvent event)
    {
        if(event.isSuccess())
        {
            socialRendered = false;
            workoutDetailModelManager.refetchStory(model);
        }
    }

    @Subscribe
    public void onLikeClickedEvent(LikeClickedEvent event)
    {
        reactOnLikeDislikeClicked(true);
    }

    @Subscribe
    public void onDislikeClickedEvent(DislikeClickedEvent event)
    {
        reactOnLikeDislikeClicked(false);
    }

    private void reactOnLikeDislikeClicked(boolean like)
    {
        // A private profile cannot like or unlike, and the privacy error dialog shows instead;
        // with no story loaded nothing happens.
        if (userManager.getCurrentUser().getProfilePrivacy().getLevel() == Privacy.Level.PRIVATE)
        {
            PrivacyErrorDialog dialog = new PrivacyErrorDialog();
            dialog.show(fragmentManager, "PrivacyErrorDialog");
        }
        else
        {
            if (model.getActivityStory() != null)
            {
                if(like)
                {
                    likeCommentHelper.createLike(model.getActivityStory());
                    analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "like", model.getActivityStory().getId());
                }
                else
                {
                    likeCommentHelper.deleteLike(model.getActivityStory());
                    analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "unlike", model.getActivityStory().getId());
                }
            }
        }
    }

    @Subscribe
    public void onSocialCommentRowVisibilityEvent(SocialCommentRowVisibilityEvent event)
    {
        isSocialCommentRowVisible = event.isVisible();
    }

    @Subscribe
    public void onSocialOptionButtonClickEvent(SocialOptionOnClickEvent event)
    {
        if(model.getActivityStory() != null && onMenuOptionsListener != null)
            onMenuOptionsListener.open(model.getActivityStory(), event.getView());
    }

    @Subscribe
    public void onLikeTextClickEvent(LikeTextOnClickEvent event)
    {
        getHostActivity().show(LikeSummaryFragment.class,
                LikeSummaryFragment.createArgs(model.getActivityStory().getLikesRef()));
    }

    @Subscribe
    public void onPrivacyErrorEvent(PrivacyErrorEvent event)
    {
        PrivacyErrorDialog dialog = new PrivacyErrorDialog();
        dialog.show(fragmentManager, "PrivacyErrorDialog");
    }

    @Subscribe
    public void onUploadProgressEvent(UploadProgressEvent uploadProgressEvent)
    {
        // Progress from 0-100 is made available.
        Log.d("photo upload", "Percent complete: " + uploadProgressEvent.getPercentComplete());

        // Wait before refetching so the backend has time to process the photo and create the story.
        if(uploadProgressEvent.getPercentComplete() == 100)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    refetchStory();
                }
            }, 2000);

            // The photo flags are cleared at 100 percent, so the photo view built after the
            // delayed refetch no longer shows the upload placeholder.
            photoUploadInProgress = false;
            forceEmptyPhotoState = false;
        }
    }

    @Subscribe
    public void onRequestPermissionsEvent(RequestPermissionsEvent event)
    {
        // Any denied permission ends here; only request codes 1 and 3 start the camera capture,
        // through an attachment dialog that must already exist.
        if(!permissionsManager.areResultsGranted(event.getGrantResults()))
        {
            return;
        }

        int requestCode = event.getRequestCode();

        if(requestCode == 1 || requestCode == 3)
        {
            attachmentDialog.startCameraCaptureIntentForResult();
        }
    }

    @Subscribe
    public void onSyncNoteClickEvent(SyncNoteOnClickEvent event)
    {
        // Tapping the sync note requests a sync by posting an enqueue event asynchronously.
        eventBus.postAsync(new MmfEnqueueSyncEvent());
    }

    @Subscribe
    public void onGaitCoachingBarClickEvent(GaitCoachingBarOnClickEvent event)
    {
        analyticsManager.trackGenericEvent("coaching_banner_tapped", null);
        showGaitCoachingFragment();
    }

    private void showGaitCoachingFragment()
    {
        // Eligibility comes from the workout's attributions and the premium state; the workout,
        // its ref and its aggregates must all be loaded.
        GaitCoachingEligibilityHelper.EligibilityStatus eligibilityStatus = eligibilityHelper
                .getEligibilityStatusFromWorkout(model.getWorkout()
                        .getWorkoutAttributionRefList(), premiumManager.isPremiumFeatureEnabled());

        final String eligibilityStatusAsString = eligibilityStatus.name();
        MmfLogger.info(WorkoutDetailController.class, "Shwoing gait coaching fragment -- " +
                "Gait coaching eligibility is " + eligibilityStatusAsString);

        // This local shadows the model field, which is why the builder chain goes through
        // this.model.
        GaitCoachingModel model = new GaitCoachingModel()
                .setWorkoutAggregates(this.model.getWorkout().getAggregates())
                .setWorkoutDate(this.model.getWorkout().getStartTime())
                .setWorkoutTitle(this.model.getWorkout().getName())
                .setWorkoutId(this.model.getWorkout().getRef().getId())
                .setWorkoutInsights(this.model.getWorkout().getInsights())
                .setEligibilityStatus(eligibilityStatus);

        Bundle bundle = GaitCoachingFragment.createArgs(model);
        getHostActivity().show(GaitCoachingFragment.class, bundle, false);
    }

    // HELPER METHODS
    // ========================

    private void showCommentDialog(ActivityStory activityStory, View view)
    {
        int menuId;
        // If the comment is from the current user
        if (activityStory.getActor().getId().equals(userManager.getCurrentUserRef().getId()))
        {
            menuId = R.menu.first_party_story_comment_options;
        }
        // if the user has the option to delete a comment (ie. is the story's owner)
        else if (model.getActivityStory().getActor().getId().equals(userManager.getCurrentUserRef().getId()))
        {
            menuId = R.menu.story_comment_options;
        }
        // if the user doesn't own the story and the comment isn't by the user
        else
        {
            menuId = R.menu.third_party_comment_options;
        }

        // The chosen menu decides which actions appear; the listener then acts on the comment
        // story stored in the view's tag.
        popupMenuHelper.getBuilder()
                .setListener(new MyCommentOptionsListener(activityStory, view, model.getActivityStory().getActor()))
                .setView(view)
                .setMenuId(menuId)
                .build()
                .show();
    }

    private ActivityStory getActivityStory()
    {
        // The temporary story wins until it is cleared; the cover photo and the photo viewer both
        // go through here.
        if (tempActivityStory != null)
        {
            return tempActivityStory;
        }
        else
        {
            return model.getActivityStory();
        }
    }

    private void showPrivacyDialog()
    {
        PrivacyDialog dialog = PrivacyDialog.newInstance();

        dialog.setListener(new PrivacyDialog.PrivacyDialogListener()
        {
            @Override
            public void onResult(Privacy.Level selectedPrivacy)
            {
                // The header changes at once, before the task finishes; if the task fails, its
                // onPostExecute restores the level still stored on the workout.
                new MyUpdateWorkoutPrivacyTask(selectedPrivacy).execute();

                headerModule.getModel().setPrivacyLevel(selectedPrivacy);
                adapter.updateModule(headerModule);

                analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.SETTINGS_PRIVACY,
                        "default_workout_sharing",
                        WorkoutPrivacy.fromId(selectedPrivacy.id).name());
            }
        });

        dialog.show(fragmentManager, "PrivacyDialog");
    }

    private void reportContent(ActivityStory story)
    {
        // The moderation result arrives in MyModerationCallback.
        moderationManager.flagEntity(story.getRef(), new MyModerationCallback(story));
    }

    private void openReportContentDialog(ActivityStory story)
    {
        ReportContentDialogFragment
                dialogFragment = ReportContentDialogFragment.newInstance(true);

        dialogFragment.setListener(new ReportContentClickListener(story));
        // Uses the activity's own fragment manager rather than the one set on this controller.
        dialogFragment.show(((HostActivity) context).getSupportFragmentManager(), "ReportDialog");
    }

    /**
     * Implemented by the host: resultForWorkout and resultForActivityFeed come from back press,
     * resultForDeletedWorkout from the not-found dialog or a delete without a feed position, and
     * resultForDeleteWorkout from a delete launched from a feed row.
     */
    public interface OnResultListener
    {
        void resultForWorkout(boolean modified);
        void resultForActivityFeed(ActivityStory activityStory, int feedPosition);
        void resultForDeletedWorkout();
        void resultForDeleteWorkout(ActivityStory activityStory, int feedPosition);
    }

    /**
     * onEmptyState receives either the empty-photo layout or the collapsing view in its loading
     * state; onClearToolbar means no cover is shown at all.
     */
    public interface OnPhotoLoaderListener
    {
        void onOpenPhotoViewer(Bundle bundle);
        void onPhotoLoaded(View view);
        void onEmptyState(View view);
        void onClearToolbar();
    }

    /**
     * open shows the story options menu from the social module; invalidate is called when workout
     * or story state changes.
     */
    public interface OnMenuOptionsListener
    {
        void open(ActivityStory activityStory, View view);
        void invalidate();
    }

    public interface OnGearClickListener
    {
        void onClick(UserGear gear);
    }

    // LISTENERS
    // ========================

    private class MyOnPhotosClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Uses the same story precedence as the cover, and also passes the pending workout's
            // photo paths, or null without them.
            ActivityStory story = getActivityStory();

            analyticsManager.sendSocialAnalytics(story,
                    "hero_image_tapped",
                    "workout_details");

            String workoutName = workoutNameFormat.getLocalizedWorkoutName(model.getWorkout());
            String startTime = dateTimeFormat.formatWorkoutDate(model.getWorkout().getStartTime());
            int activityImage = activityTypeManagerHelper.getCustomImageResourceId(model.getActivityType());
            ArrayList<String> photoUris = pendingWorkoutPhotoUrls(model.getPendingWorkout());

            Bundle bundle = PhotoViewerFragment.createArgs(story,
                    isUserWorkout(), model.getWorkout().getRef(), workoutName, startTime, activityImage, photoUris);

            onPhotoLoaderListener.onOpenPhotoViewer(bundle);
        }

        @Nullable
        private ArrayList<String> pendingWorkoutPhotoUrls(PendingWorkout pendingWorkout)
        {
            // Returns null without a pending workout or photo list; otherwise a new, mutable list
            // copied from the array.
            if (pendingWorkout == null || pendingWorkout.getPhotoList() == null)
            {
                return null;
            }

            String[] photoUris = pendingWorkout.getPhotoList();

            return new ArrayList<>(Arrays.asList(photoUris));
        }
    }

    private class MyOnAddPhotoClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // A new sheet is created only when none is currently added, so repeated taps do not
            // stack dialogs.
            if(attachmentDialog == null || !attachmentDialog.isAdded())
            {
                attachmentDialog = new BottomSheetAttachmentDialog();
                attachmentDialog.show(fragmentManager, "AttachmentDialog");
            }
        }
    }

    private class MyDeleteCallback implements DeleteCallback<WorkoutRef>
    {
        @Override
        public void onDeleted(WorkoutRef ref, UaException e)
        {
            if(e == null)
            {
                // A feed launch returns the story and its feed position; otherwise the plain
                // deleted result is sent.
                if(onResultListener != null && feedPosition != null)
                {
                    onResultListener.resultForDeleteWorkout(model.getActivityStory(),
                            feedPosition);
                }
                else if(onResultListener != null)
                {
                    onResultListener.resultForDeletedWorkout();
                }
                // The event label is fixed, whichever path started the delete.
                analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "workout_deleted", "from_edit");
            }
            else
            {
                MmfLogger.error("Workout delete failed: ", e);

                // Workout Detail is no longer visible if the delete succeeds, cannot show dialog
                AlertDialog.Builder alert = new AlertDialog.Builder(getHostActivity());
                alert.setMessage(R.string.deleteWorkoutFailed);
                alert.setPositiveButton(R.string.ok, null);
                alert.show();
                getHostActivity().showToolbarLoadingSpinner(false);
                // Turning off the spinner and clearing the flag lets the user try the delete
                // again.
                deleteInProgress = false;
            }
        }
    }

    private class MyUpdateSyncNotificationTask extends ExecutorTask<Void, Void, PendingWorkout>
    {
        @Override
        protected PendingWorkout onExecute(Void... args)
        {
            // Refreshes the reference key from the workout when it has one, then looks up a
            // pending workout by that key.
            if(model.getWorkout() != null && model.getWorkout().getReferenceKey() != null)
            {
                referenceKey = model.getWorkout().getReferenceKey();
            }

            if(referenceKey != null)
            {
                return pendingWorkoutManager.getPendingWorkoutByReferenceKey(referenceKey);
            }

            return null;
        }

        @Override
        protected void onPostExecute(PendingWorkout pendingWorkout)
        {
            if(pendingWorkout != null)
            {
                // Three states: a running processor shows the syncing text, a fatal error shows an
                // error note, and anything else shows the pending prompt.
                if(pendingWorkoutManager.isPendingWorkoutProcessorRunning())
                {
                    headerModel.setSyncNoteColor(ContextCompat.getColor(context, R.color.settingsHeaderColor));
                    String syncText = context.getString(R.string.workoutSyncing, appConfig.getBrandLink());
                    headerModel.setSyncText(syncText);
                }
                else if(pendingWorkout.getFatalError())
                {
                    headerModel.setSyncNoteColor(ContextCompat.getColor(context, R.color.actionRed));
                    headerModel.setSyncText(context.getString(R.string.error));
                }
                else
                {
                    headerModel.setSyncNoteColor(ContextCompat.getColor(context, R.color.workout_sync_prompt));
                    headerModel.setSyncText(context.getString(R.string.workoutPending));
                }

                headerModel.setShowSyncNote(true);
            }
            else if(headerModel != null)
            {
                // Without a pending workout the note is hidden.
                headerModel.setShowSyncNote(false);
            }

            // Unblocks the header before calling updateHeaderItem, which would otherwise return
            // early.
            isSyncTaskComplete = true;

            updateHeaderItem();
        }

        @Override
        protected void onFinally()
        {
            // Cleared here so updateSyncNotification can start a new lookup.
            updateSyncNotificationTask = null;
        }
    }

    private class MyUpdateWorkoutPrivacyTask extends ExecutorTask<Void, Void, Workout>
    {
        Privacy.Level level;
        ActivityStory updatedActivityStory;

        MyUpdateWorkoutPrivacyTask(Privacy.Level level)
        {
            this.level = level;
        }

        @Override
        protected Workout onExecute(Void... args)
        {
            // Builds an updated copy with the new level, saves it, then updates the story privacy
            // to the same level; a UaException is reported and yields null.
            WorkoutBuilder builder = workoutManager.getWorkoutBuilderUpdate(model.getWorkout(), false);
            builder.setPrivacy(level);
            Workout updatedWorkout = builder.build();

            try
            {
                workoutManager.updateWorkout(updatedWorkout);

                // The story's privacy is updated here alongside the workout.
                updatedActivityStory  = activityStoryManager.updateStoryPrivacy(model.getActivityStory(), level);

                return updatedWorkout;
            }
            catch (UaException e)
            {
                exceptionHandler.handleException("WorkoutDetailController Error updating workout privacy", e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Workout updatedWorkout)
        {
            // On success the model takes the saved workout and story; on failure the header
            // reverts to the privacy level still stored on the workout.
            if(updatedWorkout != null)
            {
                model.setWorkout(updatedWorkout);
                model.setActivityStory(updatedActivityStory);
            }
            else if(model.getWorkout() != null && model.getWorkout().getPrivacy() != null)
            {
                headerModule.getModel().setPrivacyLevel(model.getWorkout().getPrivacy().getLevel());
                adapter.updateModule(headerModule);
            }
        }
    }

    private class MyPrivacyListener implements SocialShareProcess.PrivacyUpdatedListener
    {
        @Override
        public void onPrivacyUpdated(ActivityStory updatedActivityStory)
        {
            // The story's object is cast to the workout object to read the new privacy level.
            ActivityStoryWorkoutObject workoutObject = (ActivityStoryWorkoutObject) updatedActivityStory.getObject();

            updatePrivacy(workoutObject.getPrivacy().getLevel());
        }
    }

    private class MyCommentOptionsListener implements PopupMenu.OnMenuItemClickListener
    {
        ActivityStoryActor storyActor;
        ActivityStory activityStory;
        View view;

        MyCommentOptionsListener(ActivityStory activityStory, View view, ActivityStoryActor storyActor)
        {
            this.storyActor = storyActor;
            this.activityStory = activityStory;
            this.view = view;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item)
        {
            // Report and delete act on the comment story stored in the view's tag, while view
            // profile uses the actor of the story passed in; every item is reported as handled.
            int itemId = item.getItemId();

            if (itemId == R.id.report_user_comment)
            {
                openReportContentDialog((ActivityStory) view.getTag());
            }
            else if (itemId == R.id.delete_comment)
            {
                likeCommentHelper.deleteComment((ActivityStory) view.getTag());
            }
            else if (itemId == R.id.view_profile)
            {
                UserRef userRef = UserRef.getBuilder()
                .setId(activityStory.getActor().getId()).build();
                ((HostActivity) context).show(ProfileFragment.class,
                    ProfileFragment.createArgs(userRef), false);
            }
            else
            {
                MmfLogger.error(WorkoutDetailController.class, " unhandled menu item case");
            }
            return true;
        }
    }

    public void updatePrivacy(Privacy.Level newPrivacyLevel)
    {
        // Updates the shared social model and refreshes the header module with the new level.
        socialModel.setUserPrivacyLevel(newPrivacyLevel);

        headerModule.getModel().setPrivacyLevel(newPrivacyLevel);
        adapter.updateModule(headerModule);
    }

    private class ReportContentClickListener implements ReportContentDialogFragment.ReportContentDialogFragmentListener
    {
        ActivityStory activityStory;

        public ReportContentClickListener(ActivityStory activityStory)
        {
            this.activityStory = activityStory;
        }

        @Override
        public void onReport()
        {
            reportContent(activityStory);
        }

        @Override
        public void onCancel() {}
    }

    private class MyModerationCallback implements CreateCallback<ModerationAction>
    {
        ActivityStory activityStory;

        public MyModerationCallback(ActivityStory activityStory)
        {
            this.activityStory = activityStory;
        }

        @Override
        public void onCreated(ModerationAction result, UaException exception)
        {
            // The comment is registered with the moderation helper and comments are reloaded
            // whether or not the request failed; a failure is only logged.
            moderationHelper.addComment(activityStory.getId());
            reloadComments();

            if (exception != null)
            {
                MmfLogger.error("Failed to report content.", exception);
            }
        }
    }

    private class FetchBrandRoutineTask extends ExecutorTask<Void, Void, List<UacfBrandFitnessSessionTemplateCollection>>
    {

        @Override
        protected List<UacfBrandFitnessSessionTemplateCollection> onExecute(Void... voids)
        {
            try
            {
                // An IOException is logged and becomes a null result, which onPostExecute ignores.
                return fitnessSessionServiceSdk.getBrandFitnessSessionTemplateCollections(UacfAppId.getUacfAppId(), null);
            }
            catch (IOException e)
            {
                MmfLogger.error(WorkoutDetailController.class, " Ran into error grabbing brand routines.", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<UacfBrandFitnessSessionTemplateCollection> result)
        {
            if (result == null) return;

            // Searches every collection for the template whose segment tree id equals the fixed
            // id; the first match is stored and the banner is re-evaluated, and no match leaves
            // the banner ineligible.
            for (UacfBrandFitnessSessionTemplateCollection collection : result)
            {
                for (UacfBrandFitnessSessionTemplate template : collection.getTemplates())
                {
                    if ("underarmour:fitness-session-segment-group-template:919AC08F-2776-40BF-99A5-4C60F5112A61"
                            .equals(template.getSegmentTree().getId()))
                    {
                        brandRoutineTemplate = template;
                        updateRunCoaching();
                        return;
                    }
                }
            }
        }
    }
}
