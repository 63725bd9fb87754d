package unnamed;

import io.uacf.gymworkouts.ui.common.SdkModule;
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig;
import io.uacf.gymworkouts.ui.config.screen.FeedbackPromptConfig;
import io.uacf.gymworkouts.ui.config.screen.GymWorkoutsConfig;
import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig;
import io.uacf.gymworkouts.ui.config.screen.RecommendedRoutinesConfig;
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig;
import io.uacf.gymworkouts.ui.config.screen.RoutinesConfig;
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchActivity;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.base.BaseActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.base.BaseFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brandroutines.BrandRoutinesFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brandroutines.BrandRoutinesViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brightcove.BrightcoveVideoHostingActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity;
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivityViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsBaseFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsHeaderFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.BrandRoutineTitleAndNotesItem_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routines.FeedbackViewHolder_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routines.RoutineViewHolder_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routines.RoutinesFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routines.RoutinesRecyclerAdapter_Factory;
import io.uacf.gymworkouts.ui.internal.routines.RoutinesViewModel_MembersInjector;

/**
 * Implements AppComponent by handing every dependency from one SdkModule to the screens, view
 * models and view holders that ask for it. Members come in two kinds: format and helper objects
 * held in provider fields built once in the constructor and read with get(), and objects from a
 * factory create(sdkModule) call or a sdkModule.provide* call that runs again on every injection.
 */
final class GymWorkoutsComponentImpl implements AppComponent {
     private final GymWorkoutsComponentImpl sdkComponentImpl = this;
     /**
      * Source of every dependency. It is set once in the constructor and read by every inject and
      * provide method, so the component cannot be used before construction finishes.
      */
     private final SdkModule sdkModule;
     /**
      * Each provider field is assigned exactly once, in the constructor, and then only read
      * through get(). The casts at the call sites depend on each field keeping the type the inject
      * calls expect.
      */
     Provider2 provideDurationFormatProvider;
     Provider2 provideWeightFormatProvider;
     Provider2 provideCaloriesFormatProvider;
     Provider2 provideDistanceFormatProvider;
     Provider2 providePaceSpeedFormatProvider;
     Provider2 provideGymWorkoutsFormatterProvider;
     Provider2 provideActivitySearchHelperProvider;
     Provider2 providePlansRoutineDetailsConfigProvider;

    /**
     * Field order matters here. Every provider below is built from sdkModule, and the formatter
     * provider also reads four other provider fields, so those fields must be assigned before it.
     */
    public GymWorkoutsComponentImpl(SdkModule sdkModule) {
         this.sdkModule = sdkModule;

         provideDurationFormatProvider = ScopedProvider.scoped(DurationFormatFactory.create(sdkModule));

         provideWeightFormatProvider = ScopedProvider.scoped(WeightFormatFactory.create(sdkModule));

         provideCaloriesFormatProvider = ScopedProvider.scoped(CaloriesFormatFactory.create(sdkModule));

         provideDistanceFormatProvider = ScopedProvider.scoped(DistanceFormatFactory.create(sdkModule));

         providePaceSpeedFormatProvider = ScopedProvider.scoped(PaceSpeedFormatFactory.create(sdkModule));

         // This must stay after the weight, duration, distance and pace-speed assignments. It
         // reads those four fields as arguments, and any of them not yet assigned would be passed
         // as null. The calories provider is not one of its inputs.
         provideGymWorkoutsFormatterProvider = ScopedProvider.scoped(GymWorkoutsFormatterFactory.create(sdkModule,
            this.provideWeightFormatProvider,
            this.provideDurationFormatProvider,
            this.provideDistanceFormatProvider,
            this.providePaceSpeedFormatProvider));

         // This and the plans config provider depend only on sdkModule, so their position after
         // the formatter is not required.
         provideActivitySearchHelperProvider = ScopedProvider.scoped(ActivitySearchHelperFactory.create(sdkModule));

         providePlansRoutineDetailsConfigProvider = ScopedProvider.scoped(PlansRoutineDetailsConfigFactory.create(sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsBaseFragment(RoutineDetailsBaseFragment gymWorkoutsRoutineDetailsBaseFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsBaseFragment, StyleProviderFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsFragmentViewModel(RoutineDetailsViewModel2 gymWorkoutsRoutineDetailsFragmentViewModel) {
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutineDetailsFragmentViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutineDetailsFragmentViewModel, CurrentUserPreferencesFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutineDetailsFragmentViewModel, AnalyticsEventsFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutineDetailsFragmentViewModel, UserProviderFactory.create(this.sdkModule));
        // Each cast is checked at runtime. If the provider yields a different type, a
        // ClassCastException is thrown at this point, before any later member is set.
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(gymWorkoutsRoutineDetailsFragmentViewModel, (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutineDetailsFragmentViewModel, (DurationFormat) this.provideDurationFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineDetailsFragmentViewModel, (CaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutineDetailsFragmentViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsFragmentViewModel, RolloutManagerFactory.create(this.sdkModule));
        RoutineDetailsFragmentViewModel_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutineDetailsFragmentViewModel, UiSdkCallbackFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectModifyStatsFragment(ModifyStatsFragment gymWorkoutsModifyStatsFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsModifyStatsFragment, StyleProviderFactory.create(this.sdkModule));
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        // The check runs before injectConfig, so a config that fails it is never stored on the
        // fragment.
        SharedUtils.requireNonNullProvides(provideRoutineDetailsConfig);
        ModifyStatsFragment_MembersInjector.injectConfig(gymWorkoutsModifyStatsFragment, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectBrandRoutinesViewModel(BrandRoutinesViewModel gymWorkoutsBrandRoutinesViewModel) {
        BrandRoutinesViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsBrandRoutinesViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
        BrandRoutinesViewModel_MembersInjector.injectDurationFormat(gymWorkoutsBrandRoutinesViewModel, (DurationFormat) this.provideDurationFormatProvider.get());
        BrandRoutinesViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsBrandRoutinesViewModel, AnalyticsEventsFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectPlanRoutineDetailsFragment(PlanRoutineDetailsFragment gymWorkoutsPlanRoutineDetailsFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsPlanRoutineDetailsFragment, StyleProviderFactory.create(this.sdkModule));
        // Unlike most configs here, the plans routine details config comes from a scoped provider
        // built in the constructor and not from a fresh sdkModule call. The same holder object is
        // reused for the fragment and for PlansRoutineDetailsActivity.
        PlansRoutineDetailsFragment_MembersInjector.injectConfig(gymWorkoutsPlanRoutineDetailsFragment, (PlansRoutineDetailsConfig) this.providePlansRoutineDetailsConfigProvider.get());
        PlansRoutineDetailsFragment_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsPlanRoutineDetailsFragment, UiSdkCallbackFactory.create(this.sdkModule));
        PlansRoutineDetailsFragment_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsPlanRoutineDetailsFragment, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectExerciseVideoActivity(ExerciseVideoActivity gymWorkoutsExerciseVideoActivity) {
        VideoPlayerConfig provideVideoPlayerConfig = this.sdkModule.provideVideoPlayerConfig();
        SharedUtils.requireNonNullProvides(provideVideoPlayerConfig);
        ExerciseVideoActivity_MembersInjector.injectConfig(gymWorkoutsExerciseVideoActivity, provideVideoPlayerConfig);
        ExerciseVideoActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsExerciseVideoActivity, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final DistanceFormat2 provideDistanceFormat() {
        return (DistanceFormat2) this.provideDistanceFormatProvider.get();
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsRouter(RoutineDetailsRouter gymWorkoutsRoutineDetailsRouterViewModel) {
        RoutineDetailsRouter_MembersInjector.injectRolloutManager(gymWorkoutsRoutineDetailsRouterViewModel, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectPrivacyCoachmarkDialog(GymWorkoutsPrivacyCoachmarkDialogActivity gymWorkoutsPrivacyCoachmarkDialogActivity) {
        GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector.injectStyleProvider(gymWorkoutsPrivacyCoachmarkDialogActivity, StyleProviderFactory.create(this.sdkModule));
        PrivacyDialogConfig providePrivacyDialogConfig = this.sdkModule.providePrivacyDialogConfig();
        SharedUtils.requireNonNullProvides(providePrivacyDialogConfig);
        GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector.injectPrivacyConfig(gymWorkoutsPrivacyCoachmarkDialogActivity, providePrivacyDialogConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectActivitySearchFragment(ActivitySearchFragment gymWorkoutsActivitySearchFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsActivitySearchFragment, StyleProviderFactory.create(this.sdkModule));
        ActivitySearchConfig provideActivitySearchConfig = this.sdkModule.provideActivitySearchConfig();
        SharedUtils.requireNonNullProvides(provideActivitySearchConfig);
        ActivitySearchFragment_MembersInjector.injectConfig(gymWorkoutsActivitySearchFragment, provideActivitySearchConfig);
        ActivitySearchFragment_MembersInjector.injectRolloutManager(gymWorkoutsActivitySearchFragment, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final GymWorkoutsFormatter2 provideGymWorkoutsFormatter() {
        return (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get();
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineInfoFragment(RoutineInfoFragment gymWorkoutsRoutineInfoFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineInfoFragment, StyleProviderFactory.create(this.sdkModule));
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        SharedUtils.requireNonNullProvides(provideRoutineDetailsConfig);
        RoutineInfoFragment_MembersInjector.injectConfig(gymWorkoutsRoutineInfoFragment, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsViewModel(RoutineDetailsViewModel gymWorkoutsRoutineDetailsViewModel) {
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutineDetailsViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutineDetailsViewModel, CurrentUserPreferencesFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutineDetailsViewModel, AnalyticsEventsFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutineDetailsViewModel, UserProviderFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(gymWorkoutsRoutineDetailsViewModel, (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutineDetailsViewModel, (DurationFormat) this.provideDurationFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineDetailsViewModel, (CaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutineDetailsViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsViewModel, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final AnalyticsBridge getAnalyticsManager() {
        return AnalyticsEventsFactory.create(this.sdkModule);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineViewHolder(RoutineViewHolder gymWorkoutsRoutineViewHolder) {
        RoutinesConfig provideRoutinesConfig = this.sdkModule.provideRoutinesConfig();
        SharedUtils.requireNonNullProvides(provideRoutinesConfig);
        RoutineViewHolder_MembersInjector.injectConfig(gymWorkoutsRoutineViewHolder, provideRoutinesConfig);
        RoutineViewHolder_MembersInjector.injectStyleProvider(gymWorkoutsRoutineViewHolder, StyleProviderFactory.create(this.sdkModule));
        RoutineViewHolder_MembersInjector.injectDurationFormat(gymWorkoutsRoutineViewHolder, (DurationFormat) this.provideDurationFormatProvider.get());
        RoutineViewHolder_MembersInjector.injectWeightFormat(gymWorkoutsRoutineViewHolder, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineViewHolder_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineViewHolder, (CaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineViewHolder_MembersInjector.injectCurrentUserPreferences(gymWorkoutsRoutineViewHolder, CurrentUserPreferencesFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsTabsFragment(GymWorkoutsTabsFragment gymWorkoutsTabsFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsTabsFragment, StyleProviderFactory.create(this.sdkModule));
        GymWorkoutsConfig provideGymWorkoutsConfig = this.sdkModule.provideGymWorkoutsConfig();
        SharedUtils.requireNonNullProvides(provideGymWorkoutsConfig);
        GymWorkoutsTabsFragment_MembersInjector.injectConfig(gymWorkoutsTabsFragment, provideGymWorkoutsConfig);
        GymWorkoutsTabsFragment_MembersInjector.injectUserProvider(gymWorkoutsTabsFragment, UserProviderFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectRoutinesViewModel(RoutinesViewModel gymWorkoutsRoutinesViewModel) {
        RoutinesViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutinesViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
        RoutinesViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutinesViewModel, CurrentUserPreferencesFactory.create(this.sdkModule));
        RoutinesViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutinesViewModel, AnalyticsEventsFactory.create(this.sdkModule));
        RoutinesViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutinesViewModel, UserProviderFactory.create(this.sdkModule));
        RoutinesViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutinesViewModel, (DurationFormat) this.provideDurationFormatProvider.get());
        RoutinesViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutinesViewModel, (CaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutinesViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutinesViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutinesViewModel_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutinesViewModel, UiSdkCallbackFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectExerciseVideoLauncherActivity(ExerciseVideoLauncherActivity gymWorkoutsExerciseVideoLauncherActivity) {
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsExerciseVideoLauncherActivity, UiSdkCallbackFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsExerciseVideoLauncherActivity, StyleProviderFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsExerciseVideoLauncherActivity, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsViewModel(GymWorkoutsViewModel gymWorkoutsViewModel) {
        GymWorkoutsViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsViewModel, CurrentUserPreferencesFactory.create(this.sdkModule));
        GymWorkoutsViewModel_MembersInjector.injectEventsCallback(gymWorkoutsViewModel, AnalyticsEventsFactory.create(this.sdkModule));
        GymWorkoutsViewModel_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsViewModel, UiSdkCallbackFactory.create(this.sdkModule));
        GymWorkoutsViewModel_MembersInjector.injectUserProvider(gymWorkoutsViewModel, UserProviderFactory.create(this.sdkModule));
        GymWorkoutsViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectActivitySearchActivity(ActivitySearchActivity gymWorkoutsActivitySearchActivity) {
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsActivitySearchActivity, UiSdkCallbackFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsActivitySearchActivity, StyleProviderFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsActivitySearchActivity, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectActivitySearchViewModel(ActivitySearchViewModel gymWorkoutsActivitySearchViewModel) {
        ActivitySearchViewModel_MembersInjector.injectRecentSearchCacheHelper(gymWorkoutsActivitySearchViewModel, (RecentSearchCacheHelper) this.provideActivitySearchHelperProvider.get());
        ActivitySearchViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsActivitySearchViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
        ActivitySearchViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsActivitySearchViewModel, AnalyticsEventsFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsTabsActivity(GymWorkoutsTabsActivity gymWorkoutsGymWorkoutsTabsActivity) {
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsGymWorkoutsTabsActivity, UiSdkCallbackFactory.create(this.sdkModule));
        GymWorkoutsTabsActivity_MembersInjector.injectStyleProvider(gymWorkoutsGymWorkoutsTabsActivity, StyleProviderFactory.create(this.sdkModule));
        GymWorkoutsConfig provideGymWorkoutsConfig = this.sdkModule.provideGymWorkoutsConfig();
        SharedUtils.requireNonNullProvides(provideGymWorkoutsConfig);
        GymWorkoutsTabsActivity_MembersInjector.injectConfig(gymWorkoutsGymWorkoutsTabsActivity, provideGymWorkoutsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsFragment(RoutineDetailsFragment gymWorkoutsRoutineDetailsFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsFragment, StyleProviderFactory.create(this.sdkModule));
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        SharedUtils.requireNonNullProvides(provideRoutineDetailsConfig);
        RoutineDetailsFragment_MembersInjector.injectConfig(gymWorkoutsRoutineDetailsFragment, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsHeaderFragment(RoutineDetailsHeaderFragment gymWorkoutsRoutineDetailsHeaderFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsHeaderFragment, StyleProviderFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectPlansRoutineDetailsActivity(PlansRoutineDetailsActivity gymWorkoutsPlansRoutineDetailsActivity) {
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsPlansRoutineDetailsActivity, UiSdkCallbackFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsPlansRoutineDetailsActivity, StyleProviderFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsPlansRoutineDetailsActivity, RolloutManagerFactory.create(this.sdkModule));
        PlansRoutineDetailsActivity_MembersInjector.injectConfig(gymWorkoutsPlansRoutineDetailsActivity, (PlansRoutineDetailsConfig) this.providePlansRoutineDetailsConfigProvider.get());
    }

    @Override // unnamed.AppComponent
    public final void injectRoutinesFragment(RoutinesFragment gymWorkoutsRoutinesFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutinesFragment, StyleProviderFactory.create(this.sdkModule));
        RoutinesConfig provideRoutinesConfig = this.sdkModule.provideRoutinesConfig();
        SharedUtils.requireNonNullProvides(provideRoutinesConfig);
        RoutinesFragment_MembersInjector.injectConfig(gymWorkoutsRoutinesFragment, provideRoutinesConfig);
        RoutinesFragment_MembersInjector.injectAdapterProvider(gymWorkoutsRoutinesFragment, RoutinesRecyclerAdapter_Factory.create());
        RoutinesFragment_MembersInjector.injectRolloutManager(gymWorkoutsRoutinesFragment, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final UserProvider provideUserProvider() {
        return UserProviderFactory.create(this.sdkModule);
    }

    @Override // unnamed.AppComponent
    public final void injectBrandRoutinesFragment(BrandRoutinesFragment gymWorkoutsBrandRoutinesFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsBrandRoutinesFragment, StyleProviderFactory.create(this.sdkModule));
        RecommendedRoutinesConfig provideRecommendedRoutinesConfig = this.sdkModule.provideRecommendedRoutinesConfig();
        SharedUtils.requireNonNullProvides(provideRecommendedRoutinesConfig);
        BrandRoutinesFragment_MembersInjector.injectConfig(gymWorkoutsBrandRoutinesFragment, provideRecommendedRoutinesConfig);
        BrandRoutinesFragment_MembersInjector.injectRolloutManager(gymWorkoutsBrandRoutinesFragment, RolloutManagerFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final FitnessSessionServiceSdk provideFitnessSessionSdk() {
        return FitnessSessionSdkFactory.create(this.sdkModule);
    }

    @Override // unnamed.AppComponent
    public final void injectFeedbackViewHolder(FeedbackViewHolder gymWorkoutsFeedbackViewHolder) {
        FeedbackPromptConfig provideFeedbackConfig = this.sdkModule.provideFeedbackConfig();
        SharedUtils.requireNonNullProvides(provideFeedbackConfig);
        FeedbackViewHolder_MembersInjector.injectConfig(gymWorkoutsFeedbackViewHolder, provideFeedbackConfig);
        FeedbackViewHolder_MembersInjector.injectStyleProvider(gymWorkoutsFeedbackViewHolder, StyleProviderFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectBrandRoutineTitleAndNotesItem(BrandRoutineTitleAndNotesItemView brandRoutineTitleAndNotesItemView) {
        BrandRoutineTitleAndNotesItem_MembersInjector.injectGymWorkoutsUiSdkCallback(brandRoutineTitleAndNotesItemView, UiSdkCallbackFactory.create(this.sdkModule));
        BrandRoutineTitleAndNotesItem_MembersInjector.injectUserProvider(brandRoutineTitleAndNotesItemView, UserProviderFactory.create(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsActivity(RoutineDetailsActivity gymWorkoutsRoutineDetailsActivity) {
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutineDetailsActivity, UiSdkCallbackFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsActivity, StyleProviderFactory.create(this.sdkModule));
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsActivity, RolloutManagerFactory.create(this.sdkModule));
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        SharedUtils.requireNonNullProvides(provideRoutineDetailsConfig);
        RoutineDetailsActivity_MembersInjector.injectConfig(gymWorkoutsRoutineDetailsActivity, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsActivityViewModel(RoutineDetailsActivityViewModel gymWorkoutsRoutineDetailsActivityViewModel) {
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutineDetailsActivityViewModel, FitnessSessionSdkFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutineDetailsActivityViewModel, CurrentUserPreferencesFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutineDetailsActivityViewModel, AnalyticsEventsFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutineDetailsActivityViewModel, UserProviderFactory.create(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(gymWorkoutsRoutineDetailsActivityViewModel, (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutineDetailsActivityViewModel, (DurationFormat) this.provideDurationFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineDetailsActivityViewModel, (CaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutineDetailsActivityViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsActivityViewModel, RolloutManagerFactory.create(this.sdkModule));
        RoutineDetailsFragmentViewModel_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutineDetailsActivityViewModel, UiSdkCallbackFactory.create(this.sdkModule));
    }
}
