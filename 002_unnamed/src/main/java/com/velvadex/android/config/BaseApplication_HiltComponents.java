/*
 * Declares the tree of Dagger components that the app's objects are injected from, each child made
 * from a live parent instance: SingletonC at the root, ServiceC and ActivityRetainedC under it,
 * ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under ActivityC, and
 * ViewWithFragmentC under FragmentC. A parent learns of a child through a small builder module in
 * its modules list; that module names the child as a subcomponent and binds the child's Builder to
 * the matching hilt-android builder type. The runtime component managers fetch those builders
 * through entry-point interfaces that the parents implement, and pass in the service, activity,
 * fragment or view being injected. Where a class's injector interface is listed decides which
 * component fills its fields and which scoped objects it shares.
 */
package com.velvadex.android.config;

import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment_GeneratedInjector;
import com.pelritor.routes.presentation.RoutesActivity_GeneratedInjector;
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity_GeneratedInjector;
import com.velvadex.android.activity.core.HostActivity_GeneratedInjector;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryReceiver_GeneratedInjector;
import com.velvadex.android.activity.core.LaunchActivity_GeneratedInjector;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment_GeneratedInjector;
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity_GeneratedInjector;
import com.velvadex.android.activity.dialog.TrainingPlanTodayDialog_GeneratedInjector;
import com.velvadex.android.activity.login.LoginIntroFragment_GeneratedInjector;
import com.velvadex.android.activity.login.view.CompleteAccountFragment_GeneratedInjector;
import com.velvadex.android.activity.login.view.ForgotPasswordFragment_GeneratedInjector;
import com.velvadex.android.activity.login.view.LoginFragment_GeneratedInjector;
import com.velvadex.android.activity.login.view.PersonalizationUserFragment_GeneratedInjector;
import com.velvadex.android.activity.login.view.SignUpFragment_GeneratedInjector;
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment_GeneratedInjector;
import com.velvadex.android.debug.DebugSettingsFragment_GeneratedInjector;
import com.velvadex.android.activity.debugsettings.DeeplinksTestFragment_GeneratedInjector;
import com.velvadex.android.device.BluetoothBroadcastReceiver;
import com.velvadex.android.stats.record.RecordStatsView;
import com.velvadex.android.device.atlas.AtlasWorkoutImportIntentService_GeneratedInjector;
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity_GeneratedInjector;
import com.velvadex.android.support.ZendeskCreateTicketFragment_GeneratedInjector;
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsFragment;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment_GeneratedInjector;
import com.velvadex.android.activity.settings.recentlydeleted.RecentlyDeletedWorkoutsFragment;
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment_GeneratedInjector;
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment_GeneratedInjector;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment_GeneratedInjector;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment_GeneratedInjector;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment_GeneratedInjector;
import com.velvadex.android.common.battery.BatteryOptimizationFragment;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;
import com.velvadex.android.record.RecordForegroundNotificationService_GeneratedInjector;
import com.velvadex.android.remote.wear.WearRemoteService_GeneratedInjector;
import com.velvadex.android.workout.DeleteWorkoutDialog_GeneratedInjector;
import com.velvadex.android.workout.WorkoutDetailsFragment_GeneratedInjector;
import com.velvadex.android.record.finish.fragment.RecordSaveFragment_GeneratedInjector;
import com.velvadex.android.record.finish.fragment.RecordSaveBaseFragment_GeneratedInjector;
import com.velvadex.android.record.finish.dialog.AddPhotosDialog_GeneratedInjector;
import com.velvadex.android.record.finish.dialog.DiscardWorkoutDialog_GeneratedInjector;
import com.velvadex.android.record.GpsOverviewFragment_GeneratedInjector;
import com.velvadex.android.stats.record.CustomizeStatDialog_GeneratedInjector;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment_GeneratedInjector;
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardTabFragment_GeneratedInjector;
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment_GeneratedInjector;
import com.velvadex.android.activity.dashboard.tab.TrainingTabFragment_GeneratedInjector;
import com.velvadex.android.activity.dashboard.DashboardFragment_GeneratedInjector;
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment_GeneratedInjector;
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment_GeneratedInjector;
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleFragment_GeneratedInjector;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateCreateFragment_GeneratedInjector;
import com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanFragment_GeneratedInjector;
import com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityFragment_GeneratedInjector;
import com.velvadex.android.activity.trainingplan.edit.SelectEditTrainingPlanFragment_GeneratedInjector;
import com.velvadex.android.activity.record.RecordFragment_GeneratedInjector;
import com.velvadex.android.activity.record.StatTypeDialog_GeneratedInjector;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment_GeneratedInjector;
import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment_GeneratedInjector;
import com.velvadex.android.activity.settings.appsettings.PrivacyOptionsDialog_GeneratedInjector;
import com.velvadex.android.activity.profile.ProfileFragment_GeneratedInjector;
import com.velvadex.android.activity.device.connection.ConnectionFragment_GeneratedInjector;
import com.velvadex.android.activity.device.DeviceConnectionFragment_GeneratedInjector;
import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsFragment_GeneratedInjector;
import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment_GeneratedInjector;
import com.velvadex.android.activity.device.healthconnect.HealthConnectIntroFragment_GeneratedInjector;
import com.velvadex.android.activity.device.heartrate.HrConnectFragment_GeneratedInjector;
import com.velvadex.android.activity.profile.ProfileEditFragment_GeneratedInjector;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment_GeneratedInjector;
import com.velvadex.android.activity.web.WebViewFragment_GeneratedInjector;
import com.velvadex.android.activity.social.LikeSummaryFragment_GeneratedInjector;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog_GeneratedInjector;
import com.velvadex.android.activity.dialog.ReportContentDialogFragment_GeneratedInjector;
import com.velvadex.android.activity.dialog.DistancePickerDialogFragment_GeneratedInjector;
import com.velvadex.android.activity.dialog.DurationPickerDialogFragment_GeneratedInjector;

/**
 * The phone app's Hilt components, in the form Hilt generates them for BaseApplication: the
 * singleton component and its subcomponents (activity-retained, activity, fragment, view, view
 * model, service), each implementing the generated injectors and the entry points that the
 * hilt-android runtime reaches them through. DaggerBaseApplication_HiltComponents_SingletonC
 * implements them.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private and empty, so the class cannot be instantiated from outside and serves only as a
   * namespace for the nested component and module types.
   */
  private BaseApplication_HiltComponents() {
  }

  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Any request for ServiceComponentBuilder in SingletonC's graph yields ServiceC.Builder.
     * ServiceComponentManager gets it this way, through SingletonC's
     * ServiceComponentBuilderEntryPoint, to build a ServiceC for each injected service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Supplies the builder returned by SingletonC's retained-component builder entry point; an
     * activity's retained component is made from it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reaches this builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint and passes the activity instance to it before build().
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory obtain ViewModelC.Builder as a ViewModelComponentBuilder and make
     * one ViewModelC for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Named in ActivityC's modules, so a ViewC hangs off the activity's component and can use
   * activity-scoped objects.
   */
  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through ActivityC's ViewComponentBuilderEntryPoint
     * when it injects a view whose context is the activity itself.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Named in ActivityC's modules, so a FragmentC is always made from its host activity's
   * ActivityC. BaseFragment.getFragmentComponent relies on this when it asks
   * FragmentComponentManager for the screen's component.
   */
  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint and passes the fragment in. It needs the fragment to be
     * attached already, which BaseFragment satisfies by calling inject() in onAttach after
     * super.onAttach.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Named in FragmentC's modules, which makes ViewWithFragmentC a child of a fragment's component
   * rather than of the activity's.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      BluetoothBroadcastReceiver.Dependencies,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      RecordStatsView.Dependencies,
      com.velvadex.android.gymworkouts.sdk.GymWorkouts.Dependencies,
      BaseService.ApplicationComponent,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      WorkoutPhotoUploadRetryReceiver_GeneratedInjector,
      com.velvadex.android.analytics.SocialShareReceiver_GeneratedInjector,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements AtlasWorkoutImportIntentService_GeneratedInjector,
      RecordForegroundNotificationService_GeneratedInjector,
      WearRemoteService_GeneratedInjector,
      com.velvadex.android.notification.NotificationActionIntentService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentBuilder takes the Service instance before build(), which is how the service
     * itself becomes a binding inside ServiceC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds objects that outlive activity recreation: Hilt keeps it for an activity across
   * configuration changes and clears it when the activity finishes for good, and
   * ActivityRetainedLifecycleEntryPoint exposes that lifecycle. ActivityComponentManager uses its
   * ActivityComponentBuilderEntryPoint to make each new ActivityC from it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, and returned by
    // SingletonC's retained-builder entry point.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Made once per activity instance, so after a rotation a new ActivityC hangs off the same
   * ActivityRetainedC. Its injectors include HostActivity, the activity that
   * BaseFragment.getHostActivity expects. The two view-model entry points let an injected
   * activity's default ViewModel factory create models through ViewModelC. The fragment and view
   * builder entry points let the managers build child components from this one.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HostActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      AtlasProductUpsellActivity_GeneratedInjector,
      ShoeHomeActivity_GeneratedInjector,
      RoutesActivity_GeneratedInjector,
      com.pelritor.privacy.presentation.PrivacyCenterActivity_GeneratedInjector,
      com.pelritor.privacy.presentation.didomi.DidomiActivity_GeneratedInjector,
      com.pelritor.workout.share.presentation.WorkoutShareActivity_GeneratedInjector,
      WorkoutPhotoListActivity_GeneratedInjector,
      com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentBuilder takes the Activity before build(), making it bindable in the
    // activity's component and in every component below it.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Unlike the other Builders it omits abstract, which changes nothing because an interface is
     * implicitly abstract.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentBuilder takes the View before build().
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Made per fragment from its host's ActivityC. BaseFragment.getFragmentComponent casts
   * FragmentComponentManager's component to this class, so renaming the class or moving it in the
   * tree breaks every screen that injects through that cast. The listed injectors cover fragments
   * and dialogs, BaseDialogFragment included. FragmentEntryPoint gives fragments their default
   * ViewModel factory, and the view-with-fragment entry point builds ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      com.velvadex.android.support.ZendeskMenuFragment_GeneratedInjector,
      com.velvadex.android.activity.web.JoinBetaWebViewFragment_GeneratedInjector,
      ActivityFeedFragment_GeneratedInjector,
      com.velvadex.android.activity.feed.detail.ActivityStoryFragment_GeneratedInjector,
      DeleteWorkoutDialog_GeneratedInjector,
      WorkoutDetailsFragment_GeneratedInjector,
      com.velvadex.android.workout.MapDetailsFragment_GeneratedInjector,
      com.velvadex.android.workout.WorkoutAnalysisFragment_GeneratedInjector,
      com.velvadex.android.workout.coaching.FormCoachingFragment_GeneratedInjector,
      RecordSaveFragment_GeneratedInjector,
      com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutFragment_GeneratedInjector,
      RecordSaveBaseFragment_GeneratedInjector,
      AddPhotosDialog_GeneratedInjector,
      DiscardWorkoutDialog_GeneratedInjector,
      GpsOverviewFragment_GeneratedInjector,
      CustomizeStatDialog_GeneratedInjector,
      WorkoutEditFragment_GeneratedInjector,
      DashboardTabFragment_GeneratedInjector,
      WorkoutsTabFragment_GeneratedInjector,
      TrainingTabFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      PrivacyConsentSaveFailureAlertDialogFragment_GeneratedInjector,
      SessionDetailsFragment_GeneratedInjector,
      TrainingPlanCustomScheduleFragment_GeneratedInjector,
      TrainingPlanEmptyStateCreateFragment_GeneratedInjector,
      EditDynamicPlanFragment_GeneratedInjector,
      TrainingPlanCustomActivityFragment_GeneratedInjector,
      SelectEditTrainingPlanFragment_GeneratedInjector,
      RecordFragment_GeneratedInjector,
      StatTypeDialog_GeneratedInjector,
      WorkoutSettingsFragment_GeneratedInjector,
      PrivacySettingsFragment_GeneratedInjector,
      PrivacyOptionsDialog_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileEditFragment_GeneratedInjector,
      ActivityTypesFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      LikeSummaryFragment_GeneratedInjector,
      GymWorkoutsPrivacyMessageDialog_GeneratedInjector,
      ReportContentDialogFragment_GeneratedInjector,
      DistancePickerDialogFragment_GeneratedInjector,
      DurationPickerDialogFragment_GeneratedInjector,
      BaseDialogFragment_GeneratedInjector,
      com.velvadex.android.activity.settings.appsettings.heartratezone.HrZoneEditDialog_GeneratedInjector,
      ExistingUserTosFragment_GeneratedInjector,
      TrainingPlanTodayDialog_GeneratedInjector,
      LoginIntroFragment_GeneratedInjector,
      CompleteAccountFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      PersonalizationUserFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      DeleteAccountWebViewFragment_GeneratedInjector,
      DebugSettingsFragment_GeneratedInjector,
      DeeplinksTestFragment_GeneratedInjector,
      ZendeskCreateTicketFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      VoiceFeedbackFragment_GeneratedInjector,
      ChallengeHomeFragment_GeneratedInjector,
      FriendChallengeDetailsFragment_GeneratedInjector,
      FriendChallengeParticipantFragment_GeneratedInjector,
      FriendChallengeSelectFriendsFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.challengehome.fragment.ExploreChallengeFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeLeaderboardFragment_GeneratedInjector,
      com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment_GeneratedInjector,
      com.velvadex.android.activity.livetracking.LiveTrackingFragment_GeneratedInjector,
      com.velvadex.android.activity.livetracking.LiveTrackingListFragment_GeneratedInjector,
      com.velvadex.android.activity.livetracking.LiveTrackingStatFragment_GeneratedInjector,
      com.velvadex.android.activity.friend.FriendListFragment_GeneratedInjector,
      com.velvadex.android.activity.friend.FriendSearchFragment_GeneratedInjector,
      com.velvadex.android.activity.friend.SuggestedFriendsFragment_GeneratedInjector,
      com.velvadex.android.activity.friend.FriendSearchChoice_GeneratedInjector,
      com.velvadex.android.activity.friend.FriendServerSearchFragment_GeneratedInjector,
      com.velvadex.android.activity.notifications.NotificationInboxFragment_GeneratedInjector,
      com.velvadex.android.premium.PremiumUpgradeFragment_GeneratedInjector,
      com.velvadex.android.activity.dialog.PremiumNagDialog_GeneratedInjector,
      com.velvadex.android.activity.map.MapFragment_GeneratedInjector,
      ConnectionFragment_GeneratedInjector,
      DeviceConnectionFragment_GeneratedInjector,
      ConnectionDetailsFragment_GeneratedInjector,
      ConnectWebFragment_GeneratedInjector,
      HealthConnectIntroFragment_GeneratedInjector,
      HrConnectFragment_GeneratedInjector,
      com.velvadex.android.activity.device.shealth.SHealthIntroFragment_GeneratedInjector,
      com.velvadex.android.activity.mfp.MyFitnessPalConnectFragment_GeneratedInjector,
      com.velvadex.android.activity.goals.GoalsFragment_GeneratedInjector,
      com.velvadex.android.activity.goals.GoalDetailFragment_GeneratedInjector,
      com.velvadex.android.activity.goals.create.CreateGoalFragment_GeneratedInjector,
      com.velvadex.android.activity.dialog.DistanceDialog_GeneratedInjector,
      com.velvadex.android.activity.dialog.SpeedDialog_GeneratedInjector,
      com.velvadex.android.activity.dialog.HeightWeightInputDialog_GeneratedInjector,
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanViewProgramFragment_GeneratedInjector,
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_GeneratedInjector,
      com.velvadex.android.record.popups.content.BottomSheetContentModal_GeneratedInjector,
      com.velvadex.android.record.popups.content.BottomSheetContentFragment_GeneratedInjector,
      com.velvadex.android.record.popups.content.ChallengesContentFragment_GeneratedInjector,
      com.velvadex.android.record.popups.content.ChallengeInterstitialContentFragment_GeneratedInjector,
      com.velvadex.android.record.popups.content.TrainingPlanContentFragment_GeneratedInjector,
      com.velvadex.android.record.popups.content.WorkoutRoutineContentFragment_GeneratedInjector,
      com.velvadex.android.debug.ChallengeInterstitialDebugFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Injects the screens that inject themselves through BaseFragment.getFragmentComponent().
     */
    public abstract void inject(DelayTimerSettingsFragment delayTimerSettingsFragment);

    // Members injection for screens that are not among the listed injectors. Dagger sets the
    // @Inject fields and methods of the declared parameter type and of its superclasses, so
    // BaseFragment's appContext, analytics, eventBus and the rest are filled as well. Each of them
    // must be bound in FragmentC or one of its ancestors, or the build fails.
    public abstract void inject(BatteryOptimizationFragment batteryOptimizationFragment);

    // The overload is picked by the argument's static type at compile time. For example, a
    // subclass of RecentlyDeletedWorkoutsFragment that calls inject(this) lands here and gets only
    // this type's and its superclasses' members, not its own added @Inject fields.
    public abstract void inject(RecentlyDeletedWorkoutsFragment recentlyDeletedWorkoutsFragment);

    // A screen can call getFragmentComponent().inject(this) only if its own type or a superclass
    // matches one of these overloads. An argument typed as BaseFragment matches none of them and
    // does not compile.
    public abstract void inject(com.velvadex.android.activity.settings.SettingsFragment settingsFragment);

    public abstract void inject(com.velvadex.android.activity.settings.HrZonesSettingFragment hrZonesSettingFragment);

    public abstract void inject(com.velvadex.android.activity.PendingWorkoutsFragment pendingWorkoutsFragment);
    public abstract void inject(com.velvadex.android.activity.workout.WorkoutsFragment workoutsFragment);

    public abstract void inject(com.velvadex.android.activity.route.RoutesFragment routesFragment);

    public abstract void inject(com.velvadex.android.activity.route.RoutesListFragment routesListFragment);

    public abstract void inject(com.velvadex.android.ShoeGuideWebFragment shoeGuideWebFragment);

    public abstract void inject(com.velvadex.android.activity.dataprivacy.OptionalConsentFragment optionalConsentFragment);

    public abstract void inject(com.velvadex.android.activity.coaching.CoachingSetupFragment coachingSetupFragment);

    public abstract void inject(com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment coachingTrainingPlanIntervalSetupFragment);

    public abstract void inject(com.velvadex.android.activity.coaching.CoachingIntervalSetupFragment coachingIntervalSetupFragment);

    public abstract void inject(com.velvadex.android.social.facebook.FacebookManagerFragmentHelper facebookManagerFragmentHelper);

    public abstract void inject(com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsFragment formCoachingSettingsFragment);

    public abstract void inject(com.velvadex.android.activity.login.NewCommunityWelcomeFragment newCommunityWelcomeFragment);

    public abstract void inject(com.velvadex.android.activity.device.atlas.AtlasSettingsFragment atlasSettingsFragment);

    public abstract void inject(com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderFragment atlasJumpTestReminderFragment);

    public abstract void inject(com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanMotivationFragment dynamicPlanMotivationFragment);

    public abstract void inject(com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceFragment dynamicPlanPaceFragment);

    public abstract void inject(com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceRecentWorkoutFragment dynamicPlanPaceRecentWorkoutFragment);

    public abstract void inject(com.velvadex.android.loyalty.ui.LoyaltyWhatsNewFragment loyaltyWhatsNewFragment);

    // FragmentComponentBuilder takes the Fragment before build(). The fragment then becomes
    // bindable for the fragment's injected members and for ViewWithFragmentC.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentComponentBuilder takes the View before build(), the same way ViewC's builder
     * does.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
