/*
 * Creates and hands out the gym-workouts UI dependencies, all drawn from one SdkModule, and serves
 * as the AppComponent that screens, view models, view holders and item views call to fill their
 * fields. The constructor wraps eight module bindings in DoubleCheck providers. As a result, the
 * formatters, the recent-search cache and the plans routine-details config are built once, on
 * first use, and then shared by every injection from this instance. Every other value, such as the
 * style provider, rollout manager, user preferences and analytics callback, is fetched from the
 * module again on each inject or provide call. Each inject method writes into a target the caller
 * has already created, and the constructor must finish before any method runs, because the
 * providers are assigned there.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;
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
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment;
import io.uacf.gymworkouts.ui.internal.brandroutines.BrandRoutinesFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brandroutines.BrandRoutinesViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brightcove.BrightcoveVideoHostingActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivityViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsPage;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsPanel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsScreen;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsFragment_MembersInjector;
import io.uacf.gymworkouts.ui.internal.routines.RoutinesRecyclerAdapter_Factory;
import io.uacf.gymworkouts.ui.internal.util.WeightFormat;
import javax.inject.Provider;

final class GymWorkoutsComponentImpl implements AppComponent {
     private final GymWorkoutsComponentImpl sdkComponentImpl = this;
     /**
      * The single source of every binding. The memoized providers built in the constructor and the
      * direct calls in the inject methods all read from this same module instance.
      */
     private final SdkModule sdkModule;
     /**
      * These fields are raw Provider types, so get() returns Object and every use below casts it.
      * A binding of the wrong type therefore surfaces as a ClassCastException only when an inject
      * or provide method runs, not at construction. Each field holds a DoubleCheck wrapper: the
      * first get() builds the value and every later get() returns that same object.
      */
     Provider provideDurationFormatProvider;
     Provider provideWeightFormatProvider;
     Provider provideCaloriesFormatProvider;
     Provider provideDistanceFormatProvider;
     Provider providePaceSpeedFormatProvider;
     /**
      * The shared formatter receives the weight, duration, distance and pace-speed providers
      * themselves, not their values, so it draws on the same cached instances that the inject
      * methods hand out.
      */
     Provider provideGymWorkoutsFormatterProvider;
     /**
      * The recent-search cache, memoized so that every ActivitySearchViewModel injected by this
      * component receives the same cache object.
      */
     Provider provideActivitySearchHelperProvider;
     /**
      * The plans config is memoized, so injectPlansRoutineDetailsActivity and
      * injectPlanRoutineDetailsFragment give the plans activity and its fragment one shared config
      * object.
      */
     Provider providePlansRoutineDetailsConfigProvider;

    /**
     * If sdkModule is null, construction fails with a NullPointerException at the first bound
     * method reference below, because Java checks a method reference's receiver when the reference
     * is evaluated, not when it is called.
     */
    public GymWorkoutsComponentImpl(SdkModule sdkModule) {
         // The constructor itself works from the parameter, but every inject and provide method
         // reads this field later, so it must be set for those calls to work.
         this.sdkModule = sdkModule;

         // DoubleCheck.provider makes the value lazy and cached. Nothing is created here; the
         // first get(), for example from injectRoutineViewHolder, creates the duration format, and
         // every later get() on this component returns it, even across threads.
         provideDurationFormatProvider = DoubleCheck.provider(DurationFormatFactory.create(sdkModule));

         provideWeightFormatProvider = DoubleCheck.provider(WeightFormatFactory.create(sdkModule));

         // The method reference captures this module now but calls provideCaloriesFormat only on
         // the first get(). The result is then cached like the factory-built providers.
         provideCaloriesFormatProvider = DoubleCheck.provider((Provider<GymWorkoutsCaloriesFormat>) sdkModule::provideCaloriesFormat);

         provideDistanceFormatProvider = DoubleCheck.provider(DistanceFormatFactory.create(sdkModule));

         // Pace-speed format, built the same lazy way as calories. Within this file it is read
         // only by the formatter factory, never by an inject method directly.
         providePaceSpeedFormatProvider = DoubleCheck.provider((Provider<PaceSpeedFormat2>) sdkModule::providePaceSpeedFormat);

         // This statement must stay after the four providers it reads have been assigned. If it
         // were moved above them, those fields would still be null when passed to the factory, and
         // the formatter would receive null providers.
         provideGymWorkoutsFormatterProvider = DoubleCheck.provider(GymWorkoutsFormatterFactory.create(sdkModule,
            this.provideWeightFormatProvider,
            this.provideDurationFormatProvider,
            this.provideDistanceFormatProvider,
            this.providePaceSpeedFormatProvider));

         // The recent-search cache is also lazy. The module's provideActivitySearchHelper is
         // called at most once per component, on the first ActivitySearchViewModel injection.
         provideActivitySearchHelperProvider = DoubleCheck.provider((Provider<RecentSearchCache>) sdkModule::provideActivitySearchHelper);

         // Unlike the other config types, which the inject methods fetch from the module on every
         // call, the plans routine-details config is fetched once and cached for the life of the
         // component.
         providePlansRoutineDetailsConfigProvider = DoubleCheck.provider(PlansRoutineDetailsConfigFactory.create(sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsPage(RoutineDetailsPage gymWorkoutsRoutineDetailsBaseFragment) {
        // Only the base-fragment style provider is set. RoutineDetailsPanel and the Gym Workouts
        // page get exactly the same single member.
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsBaseFragment, this.sdkModule.provideStyleProvider());
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsViewModel(RoutineDetailsFragmentViewModel gymWorkoutsRoutineDetailsFragmentViewModel) {
        // The fragment view model is filled by two injectors. The activity view model's injector
        // sets nine shared members, then the fragment view model's injector adds the UI SDK
        // callback. The same nine calls also appear in injectRoutineDetailsActivityViewModel and
        // in the RoutineDetailsViewModel overload, so any change to that shared set has to be made
        // in all three methods.
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutineDetailsFragmentViewModel, this.sdkModule.provideFitnessSessionSdk());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutineDetailsFragmentViewModel, this.sdkModule.provideUserPrefs());
        // AnalyticsEventsFactory.provideClientEvents is called afresh for each injection, with no
        // caching in this class. Whether two targets share one callback object therefore depends
        // on the factory and the module.
        RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutineDetailsFragmentViewModel, AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutineDetailsFragmentViewModel, this.sdkModule.provideUserProvider());
        // The formatter and the duration, calories and weight formats come from memoized
        // providers. This view model therefore holds the same instances as routine view holders,
        // the routines view model and the other routine-details view models.
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(gymWorkoutsRoutineDetailsFragmentViewModel, (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutineDetailsFragmentViewModel, (DurationFormat2) this.provideDurationFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineDetailsFragmentViewModel, (GymWorkoutsCaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutineDetailsFragmentViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsFragmentViewModel, this.sdkModule.provideRolloutManager());
        // This extra member is what separates this method from the RoutineDetailsViewModel
        // overload, which stops after the nine shared members.
        RoutineDetailsFragmentViewModel_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutineDetailsFragmentViewModel, this.sdkModule.provideUiSdkCallback());
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsPage(ViewModelAppBarFragment<?> gymWorkoutsPage) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsPage, this.sdkModule.provideStyleProvider());
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsScreen(RoutineDetailsScreen routineDetailsScreen) {
        // The screen has no injected members.
    }

    @Override // unnamed.AppComponent
    public final void injectModifyStatsFragment(ModifyStatsFragment gymWorkoutsModifyStatsFragment) {
        // The style provider is injected before the config is fetched. If the config check below
        // throws, the fragment is left with its style provider set but no config.
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsModifyStatsFragment, this.sdkModule.provideStyleProvider());
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a missing routine-details config stops the injection here instead of writing null into
        // the fragment.
        Preconditions.checkNotNullFromProvides(provideRoutineDetailsConfig);
        ModifyStatsFragment_MembersInjector.injectConfig(gymWorkoutsModifyStatsFragment, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectBrandRoutinesViewModel(BrandRoutinesViewModel gymWorkoutsBrandRoutinesViewModel) {
        // The brand routines view model gets three members: the session SDK, the shared memoized
        // duration format and the analytics callback. Unlike the routine-details view models, it
        // gets no user or formatter members.
        BrandRoutinesViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsBrandRoutinesViewModel, this.sdkModule.provideFitnessSessionSdk());
        BrandRoutinesViewModel_MembersInjector.injectDurationFormat(gymWorkoutsBrandRoutinesViewModel, (DurationFormat2) this.provideDurationFormatProvider.get());
        BrandRoutinesViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsBrandRoutinesViewModel, AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectPlanRoutineDetailsFragment(PlanRoutineDetailsFragment gymWorkoutsPlanRoutineDetailsFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsPlanRoutineDetailsFragment, this.sdkModule.provideStyleProvider());
        // This is the same cached config object the plans activity receives, so the activity and
        // this fragment read one shared instance.
        PlansRoutineDetailsFragment_MembersInjector.injectConfig(gymWorkoutsPlanRoutineDetailsFragment, (PlansRoutineDetailsConfig) this.providePlansRoutineDetailsConfigProvider.get());
        PlansRoutineDetailsFragment_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsPlanRoutineDetailsFragment, this.sdkModule.provideUiSdkCallback());
        PlansRoutineDetailsFragment_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsPlanRoutineDetailsFragment, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final void injectExerciseVideoActivity(ExerciseVideoActivity gymWorkoutsExerciseVideoActivity) {
        // The config is fetched and null-checked before any setter runs. A null VideoPlayerConfig
        // therefore leaves the activity with neither its config nor its rollout manager set.
        VideoPlayerConfig provideVideoPlayerConfig = this.sdkModule.provideVideoPlayerConfig();
        Preconditions.checkNotNullFromProvides(provideVideoPlayerConfig);
        gymWorkoutsExerciseVideoActivity.setConfig(provideVideoPlayerConfig);
        gymWorkoutsExerciseVideoActivity.setGymWorkoutsRolloutManager(this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final GymWorkoutsDistanceFormat provideSdkComponent() {
        // Returns the memoized distance format, so repeated calls on one component return the same
        // object. The cast can fail only if the distance factory yields a different type.
        return (GymWorkoutsDistanceFormat) this.provideDistanceFormatProvider.get();
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsRouter(RoutineDetailsRouter gymWorkoutsRoutineDetailsRouterViewModel) {
        // The router receives only the rollout manager, fetched from the module on each call.
        RoutineDetailsRouter_MembersInjector.injectRolloutManager(gymWorkoutsRoutineDetailsRouterViewModel, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final void injectPrivacyCoachmarkDialog(GymWorkoutsPrivacyCoachmarkDialogActivity gymWorkoutsPrivacyCoachmarkDialogActivity) {
        // The dialog activity takes its style provider through its own injector rather than the
        // base-fragment or hosting-activity injectors. The style provider is set before the
        // privacy config's null check, so a null config leaves only the style provider injected.
        GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector.injectStyleProvider(gymWorkoutsPrivacyCoachmarkDialogActivity, this.sdkModule.provideStyleProvider());
        PrivacyDialogConfig providePrivacyDialogConfig = this.sdkModule.providePrivacyDialogConfig();
        Preconditions.checkNotNullFromProvides(providePrivacyDialogConfig);
        GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector.injectPrivacyConfig(gymWorkoutsPrivacyCoachmarkDialogActivity, providePrivacyDialogConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectActivitySearchFragment(ActivitySearchFragment gymWorkoutsActivitySearchFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsActivitySearchFragment, this.sdkModule.provideStyleProvider());
        // The fragment's members are filled in order: style provider, then the null-checked
        // config, then the rollout manager. A null ActivitySearchConfig stops the injection after
        // the style provider, so the rollout manager is never set.
        ActivitySearchConfig provideActivitySearchConfig = this.sdkModule.provideActivitySearchConfig();
        Preconditions.checkNotNullFromProvides(provideActivitySearchConfig);
        ActivitySearchFragment_MembersInjector.injectConfig(gymWorkoutsActivitySearchFragment, provideActivitySearchConfig);
        ActivitySearchFragment_MembersInjector.injectRolloutManager(gymWorkoutsActivitySearchFragment, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final GymWorkoutsFormatter2 provideGymWorkoutsFormatter() {
        // Returns the one cached formatter, the same instance injected into the routine-details
        // view models. The first call here also triggers creation of any formats the formatter
        // factory pulls from its input providers.
        return (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get();
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineInfoFragment(RoutineInfoFragment gymWorkoutsRoutineInfoFragment) {
        // This follows the same pattern as injectModifyStatsFragment and
        // injectRoutineDetailsFragment: style provider first, then a freshly fetched
        // routine-details config that must not be null.
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineInfoFragment, this.sdkModule.provideStyleProvider());
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        Preconditions.checkNotNullFromProvides(provideRoutineDetailsConfig);
        RoutineInfoFragment_MembersInjector.injectConfig(gymWorkoutsRoutineInfoFragment, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsViewModel(RoutineDetailsViewModel gymWorkoutsRoutineDetailsViewModel) {
        // Java picks between the two injectRoutineDetailsViewModel overloads by the argument's
        // compile-time type. This version sets the nine shared members but never the UI SDK
        // callback.
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutineDetailsViewModel, this.sdkModule.provideFitnessSessionSdk());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutineDetailsViewModel, this.sdkModule.provideUserPrefs());
        RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutineDetailsViewModel, AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutineDetailsViewModel, this.sdkModule.provideUserProvider());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(gymWorkoutsRoutineDetailsViewModel, (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutineDetailsViewModel, (DurationFormat2) this.provideDurationFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineDetailsViewModel, (GymWorkoutsCaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutineDetailsViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsViewModel, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final AnalyticsBridge getAnalyticsManager() {
        // The analytics bridge is fetched through the factory on every call and is not cached by
        // this component, unlike the formats.
        return AnalyticsEventsFactory.provideClientEvents(this.sdkModule);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineViewHolder(RoutineViewHolder gymWorkoutsRoutineViewHolder) {
        // The RoutinesConfig is fetched and null-checked before any setter runs. On null, the view
        // holder is left untouched, rather than half-injected as happens with the fragments.
        RoutinesConfig provideRoutinesConfig = this.sdkModule.provideRoutinesConfig();
        Preconditions.checkNotNullFromProvides(provideRoutinesConfig);
        gymWorkoutsRoutineViewHolder.setConfig(provideRoutinesConfig);
        gymWorkoutsRoutineViewHolder.setStyleProvider(this.sdkModule.provideStyleProvider());
        // The duration, weight and calories formats are the component-wide cached instances,
        // shared by every routine view holder bound through this component.
        gymWorkoutsRoutineViewHolder.setDurationFormat((DurationFormat2) this.provideDurationFormatProvider.get());
        gymWorkoutsRoutineViewHolder.setWeightFormat((WeightFormat) this.provideWeightFormatProvider.get());
        gymWorkoutsRoutineViewHolder.setCaloriesFormat((GymWorkoutsCaloriesFormat) this.provideCaloriesFormatProvider.get());
        gymWorkoutsRoutineViewHolder.setCurrentUserPreferences(this.sdkModule.provideUserPrefs());
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsTabsFragment(GymWorkoutsTabsFragment gymWorkoutsTabsFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsTabsFragment, this.sdkModule.provideStyleProvider());
        // The style provider is set first, then the GymWorkoutsConfig is null-checked, then the
        // user provider is set. A null config therefore leaves the user provider unset.
        GymWorkoutsConfig provideGymWorkoutsConfig = this.sdkModule.provideGymWorkoutsConfig();
        Preconditions.checkNotNullFromProvides(provideGymWorkoutsConfig);
        gymWorkoutsTabsFragment.setConfig(provideGymWorkoutsConfig);
        gymWorkoutsTabsFragment.setUserProvider(this.sdkModule.provideUserProvider());
    }

    @Override // unnamed.AppComponent
    public final void injectRoutinesViewModel(RoutinesViewModel gymWorkoutsRoutinesViewModel) {
        // The routines view model is filled through setters rather than member injectors. It gets
        // eight values, three of them the shared cached formats; the gym workouts formatter is not
        // among them.
        gymWorkoutsRoutinesViewModel.setFitnessSessionSdk(this.sdkModule.provideFitnessSessionSdk());
        gymWorkoutsRoutinesViewModel.setGymWorkoutsCurrentUserPreferences(this.sdkModule.provideUserPrefs());
        gymWorkoutsRoutinesViewModel.setClientEventsCallback(AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
        gymWorkoutsRoutinesViewModel.setUserProvider(this.sdkModule.provideUserProvider());
        gymWorkoutsRoutinesViewModel.setDurationFormat((DurationFormat2) this.provideDurationFormatProvider.get());
        gymWorkoutsRoutinesViewModel.setCaloriesFormat((GymWorkoutsCaloriesFormat) this.provideCaloriesFormatProvider.get());
        gymWorkoutsRoutinesViewModel.setWeightFormat((WeightFormat) this.provideWeightFormatProvider.get());
        gymWorkoutsRoutinesViewModel.setGymWorkoutsUiSdkCallback(this.sdkModule.provideUiSdkCallback());
    }

    @Override // unnamed.AppComponent
    public final void injectExerciseVideoLauncherActivity(ExerciseVideoLauncherActivity gymWorkoutsExerciseVideoLauncherActivity) {
        // Inherited members are injected in the same way for the video launcher, activity search,
        // plans and routine-details activities: the UI SDK callback through the base-activity
        // injector, then the style provider and rollout manager through the video-hosting activity
        // injector.
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsExerciseVideoLauncherActivity, this.sdkModule.provideUiSdkCallback());
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsExerciseVideoLauncherActivity, this.sdkModule.provideStyleProvider());
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsExerciseVideoLauncherActivity, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsViewModel(GymWorkoutsViewModel gymWorkoutsViewModel) {
        // Five module values are set and none of them is cached here. No formats are injected into
        // this view model.
        gymWorkoutsViewModel.setGymWorkoutsCurrentUserPreferences(this.sdkModule.provideUserPrefs());
        gymWorkoutsViewModel.setEventsCallback(AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
        gymWorkoutsViewModel.setGymWorkoutsUiSdkCallback(this.sdkModule.provideUiSdkCallback());
        gymWorkoutsViewModel.setUserProvider(this.sdkModule.provideUserProvider());
        gymWorkoutsViewModel.setFitnessSessionSdk(this.sdkModule.provideFitnessSessionSdk());
    }

    @Override // unnamed.AppComponent
    public final void injectActivitySearchActivity(ActivitySearchActivity gymWorkoutsActivitySearchActivity) {
        // This activity receives exactly the three inherited members and nothing specific to
        // search. Search configuration is injected into ActivitySearchFragment instead.
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsActivitySearchActivity, this.sdkModule.provideUiSdkCallback());
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsActivitySearchActivity, this.sdkModule.provideStyleProvider());
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsActivitySearchActivity, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final void injectActivitySearchViewModel(ActivitySearchViewModel gymWorkoutsActivitySearchViewModel) {
        // The recent-search cache comes from the memoized provider, so search view models injected
        // by this component share one cache and its contents.
        ActivitySearchViewModel_MembersInjector.injectRecentSearchCacheHelper(gymWorkoutsActivitySearchViewModel, (RecentSearchCache) this.provideActivitySearchHelperProvider.get());
        ActivitySearchViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsActivitySearchViewModel, this.sdkModule.provideFitnessSessionSdk());
        ActivitySearchViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsActivitySearchViewModel, AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
    }

    @Override // unnamed.AppComponent
    public final void injectGymWorkoutsTabsActivity(GymWorkoutsTabsActivity gymWorkoutsGymWorkoutsTabsActivity) {
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsGymWorkoutsTabsActivity, this.sdkModule.provideUiSdkCallback());
        // The tabs activity takes its style provider through a setter rather than the
        // video-hosting injector. The config is fetched last, so a null GymWorkoutsConfig throws
        // after the callback and style provider are already set.
        gymWorkoutsGymWorkoutsTabsActivity.setStyleProvider(this.sdkModule.provideStyleProvider());
        GymWorkoutsConfig provideGymWorkoutsConfig = this.sdkModule.provideGymWorkoutsConfig();
        Preconditions.checkNotNullFromProvides(provideGymWorkoutsConfig);
        gymWorkoutsGymWorkoutsTabsActivity.setConfig(provideGymWorkoutsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsFragment(RoutineDetailsFragment gymWorkoutsRoutineDetailsFragment) {
        // This is the same config-after-style pattern as the other routine-details fragments. The
        // config object is fetched from the module on each injection rather than cached.
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsFragment, this.sdkModule.provideStyleProvider());
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        Preconditions.checkNotNullFromProvides(provideRoutineDetailsConfig);
        RoutineDetailsFragment_MembersInjector.injectConfig(gymWorkoutsRoutineDetailsFragment, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsPanel(RoutineDetailsPanel gymWorkoutsRoutineDetailsHeaderFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsHeaderFragment, this.sdkModule.provideStyleProvider());
    }

    @Override // unnamed.AppComponent
    public final void injectPlansRoutineDetailsActivity(PlansRoutineDetailsActivity gymWorkoutsPlansRoutineDetailsActivity) {
        // The plans activity gets the three inherited hosting-activity members, then the cached
        // plans config, which PlanRoutineDetailsFragment injection also hands out. No null check
        // is made on this path.
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsPlansRoutineDetailsActivity, this.sdkModule.provideUiSdkCallback());
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsPlansRoutineDetailsActivity, this.sdkModule.provideStyleProvider());
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsPlansRoutineDetailsActivity, this.sdkModule.provideRolloutManager());
        PlansRoutineDetailsActivity_MembersInjector.injectConfig(gymWorkoutsPlansRoutineDetailsActivity, (PlansRoutineDetailsConfig) this.providePlansRoutineDetailsConfigProvider.get());
    }

    @Override // unnamed.AppComponent
    public final void injectRoutinesFragment(RoutinesFragment gymWorkoutsRoutinesFragment) {
        // The style provider and the null-checked RoutinesConfig are set first. The adapter
        // provider and rollout manager follow, so a null config leaves both of those unset.
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsRoutinesFragment, this.sdkModule.provideStyleProvider());
        RoutinesConfig provideRoutinesConfig = this.sdkModule.provideRoutinesConfig();
        Preconditions.checkNotNullFromProvides(provideRoutinesConfig);
        gymWorkoutsRoutinesFragment.setConfig(provideRoutinesConfig);
        // The adapter factory is passed as is, without the DoubleCheck wrapping the fields use.
        // Whether adapters are reused is therefore up to that factory and the fragment, not this
        // component.
        gymWorkoutsRoutinesFragment.setAdapterProvider(RoutinesRecyclerAdapter_Factory.create());
        gymWorkoutsRoutinesFragment.setRolloutManager(this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final UserProvider provideUserProvider() {
        // This delegates straight to the module with no caching, matching how the inject methods
        // obtain the user provider.
        return this.sdkModule.provideUserProvider();
    }

    @Override // unnamed.AppComponent
    public final void injectBrandRoutinesFragment(BrandRoutinesFragment gymWorkoutsBrandRoutinesFragment) {
        BaseFragment_MembersInjector.injectStyleProvider(gymWorkoutsBrandRoutinesFragment, this.sdkModule.provideStyleProvider());
        // The brand routines fragment uses the recommended-routines config, fetched and
        // null-checked on each injection, before the rollout manager is set.
        RecommendedRoutinesConfig provideRecommendedRoutinesConfig = this.sdkModule.provideRecommendedRoutinesConfig();
        Preconditions.checkNotNullFromProvides(provideRecommendedRoutinesConfig);
        BrandRoutinesFragment_MembersInjector.injectConfig(gymWorkoutsBrandRoutinesFragment, provideRecommendedRoutinesConfig);
        BrandRoutinesFragment_MembersInjector.injectRolloutManager(gymWorkoutsBrandRoutinesFragment, this.sdkModule.provideRolloutManager());
    }

    @Override // unnamed.AppComponent
    public final FitnessSessionServiceSdk provideFitnessSessionServiceSdk() {
        // The session SDK is fetched from the module on each call. This is the same
        // provideFitnessSessionSdk binding the view models receive.
        return this.sdkModule.provideFitnessSessionSdk();
    }

    @Override // unnamed.AppComponent
    public final void injectFeedbackViewHolder(FeedbackViewHolder gymWorkoutsFeedbackViewHolder) {
        // As with the routine view holder, the config is checked before any setter, so a null
        // FeedbackPromptConfig leaves the holder unchanged.
        FeedbackPromptConfig provideFeedbackConfig = this.sdkModule.provideFeedbackConfig();
        Preconditions.checkNotNullFromProvides(provideFeedbackConfig);
        gymWorkoutsFeedbackViewHolder.setConfig(provideFeedbackConfig);
        gymWorkoutsFeedbackViewHolder.setStyleProvider(this.sdkModule.provideStyleProvider());
    }

    @Override // unnamed.AppComponent
    public final void injectBrandRoutineTitleAndNotesItemView(BrandRoutineTitleAndNotesItemView brandRoutineTitleAndNotesItemView) {
        // The item view gets only the UI SDK callback and the user provider. Neither involves a
        // config, so this injection has no null check.
        brandRoutineTitleAndNotesItemView.setGymWorkoutsUiSdkCallback(this.sdkModule.provideUiSdkCallback());
        brandRoutineTitleAndNotesItemView.setUserProvider(this.sdkModule.provideUserProvider());
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsActivity(RoutineDetailsActivity gymWorkoutsRoutineDetailsActivity) {
        // The three inherited hosting-activity members are set first, then the routine-details
        // config is null-checked. A null config therefore throws only after the activity already
        // holds its callback, style provider and rollout manager.
        BaseActivity_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutineDetailsActivity, this.sdkModule.provideUiSdkCallback());
        BrightcoveVideoHostingActivity_MembersInjector.injectStyleProvider(gymWorkoutsRoutineDetailsActivity, this.sdkModule.provideStyleProvider());
        BrightcoveVideoHostingActivity_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsActivity, this.sdkModule.provideRolloutManager());
        RoutineDetailsConfig provideRoutineDetailsConfig = this.sdkModule.provideRoutineDetailsConfig();
        Preconditions.checkNotNullFromProvides(provideRoutineDetailsConfig);
        RoutineDetailsActivity_MembersInjector.injectConfig(gymWorkoutsRoutineDetailsActivity, provideRoutineDetailsConfig);
    }

    @Override // unnamed.AppComponent
    public final void injectRoutineDetailsActivityViewModel(RoutineDetailsActivityViewModel gymWorkoutsRoutineDetailsActivityViewModel) {
        // This sets the same ten members as the RoutineDetailsFragmentViewModel injection: the
        // nine shared members through the activity view model's injector, then the UI SDK callback
        // through the fragment view model's injector.
        RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(gymWorkoutsRoutineDetailsActivityViewModel, this.sdkModule.provideFitnessSessionSdk());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(gymWorkoutsRoutineDetailsActivityViewModel, this.sdkModule.provideUserPrefs());
        RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(gymWorkoutsRoutineDetailsActivityViewModel, AnalyticsEventsFactory.provideClientEvents(this.sdkModule));
        RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(gymWorkoutsRoutineDetailsActivityViewModel, this.sdkModule.provideUserProvider());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(gymWorkoutsRoutineDetailsActivityViewModel, (GymWorkoutsFormatter2) this.provideGymWorkoutsFormatterProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(gymWorkoutsRoutineDetailsActivityViewModel, (DurationFormat2) this.provideDurationFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(gymWorkoutsRoutineDetailsActivityViewModel, (GymWorkoutsCaloriesFormat) this.provideCaloriesFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(gymWorkoutsRoutineDetailsActivityViewModel, (WeightFormat) this.provideWeightFormatProvider.get());
        RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(gymWorkoutsRoutineDetailsActivityViewModel, this.sdkModule.provideRolloutManager());
        RoutineDetailsFragmentViewModel_MembersInjector.injectGymWorkoutsUiSdkCallback(gymWorkoutsRoutineDetailsActivityViewModel, this.sdkModule.provideUiSdkCallback());
    }
}
