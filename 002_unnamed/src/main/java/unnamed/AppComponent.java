/*
 * Declares the Dagger component that wires SdkModule bindings into the gym-workouts screens, view
 * models, routers and view holders. Most methods are members-injection methods: a screen passes
 * itself in and Dagger fills its @Inject fields and methods, so each call must happen before the
 * target reads those fields. A few provision methods instead hand single bindings to code that is
 * not injected. With the component @Singleton-scoped, singleton bindings are shared by every
 * caller holding the same component instance.
 */
package unnamed;

import dagger.Component;

import io.uacf.gymworkouts.ui.common.SdkModule;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchActivity;
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity;

import javax.inject.Singleton;

@Component(modules = {SdkModule.class})
@Singleton
public interface AppComponent {
    void injectRoutineDetailsPage(io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsPage routineDetailsPage);
    // Two overloads share this name; Java picks one by the argument's static type, so each view
    // model class gets only its own members injected.
    void injectRoutineDetailsViewModel(RoutineDetailsFragmentViewModel routineDetailsFragmentViewModel);
    void injectRoutineDetailsViewModel(io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel routineDetailsViewModel);
    void injectModifyStatsFragment(ModifyStatsFragment routineModifyStatsFragment);
    void injectBrandRoutinesViewModel(BrandRoutinesViewModel BrandRoutinesViewModel);

    void injectPlanRoutineDetailsFragment(PlanRoutineDetailsFragment planRoutineDetailsFragment);

    void injectExerciseVideoActivity(ExerciseVideoActivity exerciseVideoActivity);
    void injectRoutineDetailsRouter(RoutineDetailsRouter routineDetailsRouter);

    // Returns the GymWorkoutsDistanceFormat binding despite the method's name.
    GymWorkoutsDistanceFormat provideSdkComponent();

    // If the binding is @Singleton-scoped, repeated calls return the same object; an unscoped
    // binding gives a new one on each call.
    GymWorkoutsFormatter2 provideGymWorkoutsFormatter();

    UserProvider provideUserProvider();

    FitnessSessionServiceSdk provideFitnessSessionServiceSdk();

    // Named like a getter, but it is a provision method like the others and needs the same kind of
    // binding.
    AnalyticsBridge getAnalyticsManager();

    void injectPrivacyCoachmarkDialog(GymWorkoutsPrivacyCoachmarkDialogActivity gymWorkoutsPrivacyCoachmarkDialogActivity);
    void injectActivitySearchFragment(io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment fragment);

    void injectGymWorkoutsTabsActivity(GymWorkoutsTabsActivity gymWorkoutsTabsActivity);
    void injectGymWorkoutsTabsFragment(io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment gymWorkoutsTabsFragment);
    void injectRoutineViewHolder(RoutineViewHolder routineViewHolder);

    void injectRoutineInfoFragment(RoutineInfoFragment routineInfoFragment);

    void injectRoutineDetailsScreen(io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsScreen routineDetailsScreen);

    void injectExerciseVideoLauncherActivity(ExerciseVideoLauncherActivity exerciseVideoLauncherActivity);

    // Takes the base fragment with a wildcard type argument, so this call injects only members
    // declared on that base class, not those added by subclasses.
    void injectGymWorkoutsPage(io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment<?> gymWorkoutsPage);
    void injectActivitySearchActivity(ActivitySearchActivity activitySearchActivity);
    void injectActivitySearchViewModel(io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel activitySearchViewModel);

    void injectRoutineDetailsFragment(io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment routineDetailsFragment);
    void injectRoutineDetailsPanel(io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsPanel routineDetailsPanel);
    void injectGymWorkoutsViewModel(GymWorkoutsViewModel gymWorkoutsViewModel);

    void injectRoutinesFragment(RoutinesFragment fragment);
    void injectPlansRoutineDetailsActivity(PlansRoutineDetailsActivity plansRoutineDetailsActivity);

    void injectBrandRoutinesFragment(BrandRoutinesFragment brandRoutinesFragment);

    void injectFeedbackViewHolder(FeedbackViewHolder feedbackViewHolder);

    void injectBrandRoutineTitleAndNotesItemView(BrandRoutineTitleAndNotesItemView brandRoutineTitleAndNotesItemView);

    void injectRoutineDetailsActivity(RoutineDetailsActivity routineDetailsActivity);

    void injectRoutinesViewModel(RoutinesViewModel activityRoutineViewModel);

    void injectRoutineDetailsActivityViewModel(RoutineDetailsActivityViewModel routineDetailsActivityViewModel);
}
