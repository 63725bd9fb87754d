/*
 * Feeds a RecyclerView with three kinds of rows: a header at position 0, one paged carousel of
 * plan cards per carousel from the composed layout, and a final gym workouts entry point that
 * exists only once a collections list has been supplied. setComposedLayout and
 * initGymWorkoutEntryPoint replace the state that getItemCount, getItemViewType and
 * onBindViewHolder read, and either may refresh the whole list. Card taps go through the inner
 * card listener, which logs upsell events for locked premium cards and then opens the custom plan
 * screen or a dynamic plan flow. A dynamic plan flow first asks for confirmation when a dynamic
 * plan is already active. Entry point taps log routines analytics and launch the gym workouts
 * tabs, optionally aimed at one collection.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.TrainingPlanCreateWarningDialog;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityFragment;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanChooseDistanceFragment;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanSelectionFragment;
import com.velvadex.android.activity.trainingplan.view.TrainingPlanCardItem;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.CollectionTheme;
import com.velvadex.android.config.ComposedTrainingPlanLayout;
import com.velvadex.android.config.TrainingPlanCarousel;
import com.velvadex.android.config.TrainingPlanFlavorLayout;
import com.velvadex.android.gymworkouts.entrypoints.CollectionId;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointForTrainingPlanViewHolder;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter;
import com.velvadex.android.gymworkouts.entrypoints.TrainingPlanEmptyStateRecyclerAdapterExtensionKt;
import com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.ua.zenvenix.LocalDate;

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.GymWorkoutsLauncher;
import unnamed.TrainingPlanType;
import unnamed.TrainingPlanCardListener;
import unnamed.TrainingPlanOffering;
import unnamed.DynamicPlanArgsFactory;
import unnamed.EntryPointsPagerListener;

/**
 * Empty state recycler adapter for the Training Plan: a header, one row per plan carousel
 * and, once collections are set, a gym workouts entry point.
 */
public class TrainingPlanEmptyStateRecyclerAdapter extends RecyclerView.Adapter<TrainingPlanViewHolder> {

    /**
     * Gap between neighbouring cards, applied to each row's ViewPager on every bind.
     */
    private final int TRAINING_PLAN_VIEW_PAGER_MARGIN_PX = 30;

    /**
     * The three view type ids only need to be distinct; onCreateViewHolder and onBindViewHolder
     * switch on them to pick the layout and holder class.
     */
    private final int TRAINING_PLAN_HEADER_VIEW_TYPE = 111;
    private final int TRAINING_PLAN_ROW_VIEW_TYPE = 222;
    private final int TRAINING_PLAN_GW_ENTRY_POINT_VIEW_TYPE = 333;

    /**
     * Carousels in display order; the row at adapter position p shows element p-1 because position
     * 0 is the header. Replaced as a whole by setComposedLayout.
     */
    private List<TrainingPlanCarousel> carousels = new ArrayList<>();
    /**
     * Supplies the header description and the custom plan hero; stays the server flavour until a
     * composed layout arrives.
     */
    private TrainingPlanFlavorLayout trainingPlansLayout = TrainingPlanFlavorLayout.SERVER;

    /**
     * Plan screens open only when this is a HostActivity: the custom plan path casts it directly,
     * while goToDynamicPlanOk checks first and otherwise does nothing.
     */
    @Inject
    Context context;

    @Inject
    ImageCache imageCache;

    @Inject
    PremiumManager premiumManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    WorkoutRoutinesAnalytics workoutRoutinesAnalytics;

    /**
     * Kept as a Provider, so a builder is resolved at each dynamic plan launch rather than when
     * the adapter is injected.
     */
    @Inject
    Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider;

    @Inject
    Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider;

    @Inject
    EcommManager ecommManager;

    @Inject
    RolloutManager rolloutManager;

    /**
     * Resolved on every bind of the entry point row; each result then gets the current collections
     * and a new listener.
     */
    @Inject
    Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider;

    /**
     * The dialog shown by createAndShowAlreadyInDynamicProgramDialog, kept so its buttons can
     * dismiss it; a new dialog overwrites it.
     */
    private AlertDialog inTrainingPlanWarningDialog;

    @Inject
    public TrainingPlanEmptyStateRecyclerAdapter() {}

    @Override
    public int getItemCount() {
        // The entry point row counts once collections is non-null, even when that list is empty.
        int gwCount = collections == null ? 0 : 1;
        // Example: 3 carousels with collections set gives 5 items, with the header at 0, rows at 1
        // to 3 and the entry point at 4.
        return carousels.size() + 1 + gwCount; //+1 is for the header, gwCount = 1 if there is GW entry point
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TRAINING_PLAN_HEADER_VIEW_TYPE;
        } else if (position == (carousels.size() + 1)) {
            return TRAINING_PLAN_GW_ENTRY_POINT_VIEW_TYPE;
        } else {
            return TRAINING_PLAN_ROW_VIEW_TYPE;
        }
    }

    /**
     * Builds a new pager adapter on each bind, with one card per offering in offering order, all
     * sharing a new listener tied to this adapter.
     */
    public TrainingPlanCardPagerAdapter getTrainingPlanCardPagerAdapter(TrainingPlanCarousel carousel) {
        TrainingPlanCardPagerAdapter pagerAdapter = new TrainingPlanCardPagerAdapter(premiumManager, imageCache, new MyTrainingPlanListener());
        for (TrainingPlanOffering offering : carousel.getOfferings()) {
            pagerAdapter.addCardItem(new TrainingPlanCardItem(offering, bundledHeroFor(offering)));
        }
        return pagerAdapter;
    }

    /**
     * Returns the layout's bundled hero resource for the custom plan offering,
     * or {@code null} for every other offering.
     */
    private Integer bundledHeroFor(TrainingPlanOffering offering) {
        // Compares against the literal slug, so a null slug counts as not custom.
        if (!"CUSTOM".equals(offering.getSlug())) {
            return null;
        }
        return trainingPlansLayout.getCustomPlanHeroRes();
    }

    /**
     * Prefers the local string resource, then the server title, and falls back to an empty string
     * so the banner never receives null.
     */
    private String carouselTitle(TrainingPlanCarousel carousel) {
        Integer titleRes = carousel.getTitleRes();
        if (titleRes != null) return context.getString(titleRes);
        String serverTitle = carousel.getServerTitle();
        return serverTitle == null ? "" : serverTitle;
    }

    /**
     * Inner class, so card taps can reach this adapter's managers, context and navigation helpers.
     */
    public class MyTrainingPlanListener implements TrainingPlanCardListener {

        @Override
        public void trainingPlanClicked(TrainingPlanCardItem item) {
            // Locked premium cards only log ecommerce and upsell events here; the plan is still
            // loaded below whatever the premium state.
            if (item.isPremiumRequired() && !premiumManager.isPremiumFeatureEnabled()) {
                ecommManager.click(item.getTrainingPlanType());
                analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "mpv_promo_click", item.getTrainingPlanType());
                analyticsManager.trackMvpUpsellEvent("upsell_tapped", item.getTrainingPlanType());
            }
            loadTrainingPlan(item);
        }

        /**
         * The offering selected event is sent before any navigation, for every card.
         */
        public void loadTrainingPlan(TrainingPlanCardItem item) {
            sendTrainingPlanOfferingAnalyticEvent(item.getOffering());
            TrainingPlanType trainingPlanType = TrainingPlanType.fromType(item.getTrainingPlanType());

            // Custom plans skip the active plan check and open the custom activity screen
            // directly.
            if(trainingPlanType.equals(TrainingPlanType.CUSTOM)){
                ((HostActivity)context).show(TrainingPlanCustomActivityFragment.class, null, false);
            } else {
               // Only the distance custom type goes to the distance chooser; every other
               // non-custom type goes to plan selection, carrying the distance taken from its
               // type.
               final boolean isDistanceBased = trainingPlanType.equals(TrainingPlanType.DISTANCE_CUSTOM);
                goToDynamicPlan(isDistanceBased, trainingPlanType, trainingPlanType.getDistance(),item.getOffering());
            }
        }

        public void sendTrainingPlanOfferingAnalyticEvent(TrainingPlanOffering trainingPlanOffering) {

            analyticsManager.trackGenericEvent("offering_selected",
                AnalyticsManager.mapOf(
                    "offering_type_selected", trainingPlanOffering.getType(),
                    "offering_name", trainingPlanOffering.getName(),
                    "screen_name", "training_plan_select"));

        }
    }

    private void goToDynamicPlan(boolean isDistanceBased, TrainingPlanType trainingPlanType, int distance, TrainingPlanOffering offering) {
        // Settings are read at tap time, so a plan started elsewhere is seen on the next tap.
        if (TrainingPlanSettings.getInstance(context).hasActiveDynamicPlan()) {
            createAndShowAlreadyInDynamicProgramDialog(isDistanceBased, trainingPlanType, distance, offering);
        } else {
            goToDynamicPlanOk(isDistanceBased, trainingPlanType, distance, offering);
        }
    }


    /**
     * Inflates the warning layout through a themed context so the dialog view takes that style.
     */
    private void createAndShowAlreadyInDynamicProgramDialog(final boolean isDistanceBased,
                                                            final TrainingPlanType trainingPlanType,
                                                            final int distance,
                                                            final TrainingPlanOffering offering) {

        // A dynamic plan is already active, so ask before starting a new one
        LayoutInflater layoutInflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.MmfDialogWorkout));
        View crashDialogView = layoutInflater.inflate(R.layout.dialog_training_plan_create_warning, null);

        View cancelButton = crashDialogView.findViewById(R.id.negativeButton);
        // Cancel only dismisses, so no plan flow starts.
        cancelButton.setOnClickListener(v -> dismissWarningDialog(v));

        View keepWorkingButton = crashDialogView.findViewById(R.id.positiveButton);
        // Confirm dismisses and clears the stored dialog, then continues exactly as when no plan
        // is active.
        keepWorkingButton.setOnClickListener(v -> {
            if (inTrainingPlanWarningDialog != null) {
                inTrainingPlanWarningDialog.dismiss();
            }
            inTrainingPlanWarningDialog = null;
            goToDynamicPlanOk(isDistanceBased, trainingPlanType, distance,offering);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(crashDialogView);
        builder.setCancelable(false);
        inTrainingPlanWarningDialog = builder.create();
        // Touching outside closes the dialog like Cancel, without starting a plan.
        inTrainingPlanWarningDialog.setCanceledOnTouchOutside(true);
        inTrainingPlanWarningDialog.show();
    }

    /**
     * Shared by the confirm button and the no-active-plan path; prepares a builder and opens the
     * next screen.
     */
    public void goToDynamicPlanOk(boolean isDistanceBased, TrainingPlanType trainingPlanType, int distance, TrainingPlanOffering offering) {

        LocalDate startDate = null;

        // Whatever the distance, the start date ends up as today: the -1 case is filled in by the
        // null check below.
        if (distance != -1) {
                 startDate = LocalDate.fromCalendar(Calendar.getInstance());
        }
        if (startDate == null) {
            startDate = LocalDate.fromCalendar(Calendar.getInstance());
        }

        // No campaign reference is passed from this screen.
        String campaignRef = null;

        DynamicPlanProgramsBuilder builder = dynamicPlanProgramsBuilderProvider.get()
            .setStartDate(startDate)
            .setTrainingPlanGoalType(trainingPlanType)
            .setCampaignRef(campaignRef)
            .setTargetDistance(distance)
                .setOffering(offering);

        // Navigation happens only when the context is a HostActivity; otherwise the prepared
        // builder is dropped.
        if (context instanceof HostActivity) {
            // Distance based plans open the chooser with args from DynamicPlanArgsFactory; the
            // rest open selection tagged "chooseGoalScreen".
            if (isDistanceBased) {
                ((HostActivity) context).show(TrainingPlanChooseDistanceFragment.class, DynamicPlanArgsFactory.createArgs(true, builder), false);
            } else {
                ((HostActivity) context).show(TrainingPlanSelectionFragment.class, TrainingPlanSelectionFragment.createArgs(builder, "chooseGoalScreen"), false);
            }
        }
    }


    /**
     * The view argument is unused; the stored dialog is dismissed if there is one.
     */
    private void dismissWarningDialog(View view) {
        if(inTrainingPlanWarningDialog != null){
            inTrainingPlanWarningDialog.dismiss();
        }
    }

    /**
     * Handed to each entry point pager; every callback logs a routines analytics event before any
     * navigation.
     */
    public class EntryPointsPagerListenerImpl implements EntryPointsPagerListener {
        @Override
        public void onItemClicked(CollectionId collectionId) {
            workoutRoutinesAnalytics.trackCollectionTapped(collectionId.getTitle());
            // Passes the full id; the helper keeps only its last segment.
            showBrandRoutinesFragmentAndScrollTo(collectionId.getId());
        }

        @Override
        public void onExploreAllClicked() {
            workoutRoutinesAnalytics.trackExploreAllTapped();
            showBrandRoutinesFragment();
        }

        @Override
        public void onCarouselScrolled() {
            workoutRoutinesAnalytics.trackSectionScrolled();
        }
    }

    private void showBrandRoutinesFragment() {
        ((GymWorkoutsLauncher) GymWorkouts.getInstance()).openWorkoutTabs(context);
    }

    /**
     * Example: "brand:collection:abc" finds the final colon, the substring keeps ":abc" and the
     * replace strips the colon, leaving "abc".
     */
    private void showBrandRoutinesFragmentAndScrollTo(String collectionIdString) {
        // The collection id is the part after the last ':'
        String collectionId =
            collectionIdString.substring(collectionIdString.lastIndexOf(":")).replace(":", "");
        // The extracted id and a true flag become the launch args for the tabs screen.
        Bundle args = GymWorkoutsLauncher.buildArgs(collectionId, Boolean.TRUE);
        GymWorkoutsTabsActivity.Launcher.start(context, args);
    }

    /**
     * Null until initGymWorkoutEntryPoint supplies a list; once non-null, the entry point row is
     * added.
     */
    private List<UacfBrandFitnessSessionTemplateCollectionSummary> collections = null;
    /**
     * Theme used when binding the entry point; stays running until set together with the
     * collections.
     */
    private CollectionTheme routinesTheme = CollectionTheme.RUNNING;

    /**
     * Only a call that finds collections null stores anything, so once a list is stored later
     * calls are ignored. The refresh is skipped while there are no carousels, because
     * setComposedLayout refreshes on its own.
     */
    public void initGymWorkoutEntryPoint(List<UacfBrandFitnessSessionTemplateCollectionSummary> collections, CollectionTheme theme) {
        if(this.collections == null) {
            this.collections = collections;
            this.routinesTheme = theme;
            if(!carousels.isEmpty()){
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(TrainingPlanViewHolder holder, int position) {

        // Type comes from position: the header at 0, the entry point after the carousels and rows
        // in between.
        int rowType = getItemViewType(position);

        switch (rowType) {
            case TRAINING_PLAN_HEADER_VIEW_TYPE:
                TrainingPlanHeaderViewHolder headerViewHolder = (TrainingPlanHeaderViewHolder) holder;
                headerViewHolder.getDescriptionTextView().setText(trainingPlansLayout.getHeaderDescriptionRes());
                break;
            case TRAINING_PLAN_ROW_VIEW_TYPE:
                // Offset by one for the header, so position 1 binds the first carousel.
                TrainingPlanCarousel carousel = carousels.get(position - 1);
                TrainingPlanRowViewHolder trainingPlanRowViewHolder = (TrainingPlanRowViewHolder) holder;
                // A new pager adapter and transformer are set on each bind, so a recycled row
                // shows the right cards.
                trainingPlanRowViewHolder.getViewPager().setPageMargin(TRAINING_PLAN_VIEW_PAGER_MARGIN_PX);
                trainingPlanRowViewHolder.getViewPager().setAdapter(getTrainingPlanCardPagerAdapter(carousel));
                trainingPlanRowViewHolder.getViewPager().setPageTransformer(false, new TrainingPlanEmptyPagerTransformer(context));
                trainingPlanRowViewHolder.getBannerTextView().setText(carouselTitle(carousel));
                break;
            case TRAINING_PLAN_GW_ENTRY_POINT_VIEW_TYPE:
                // Each bind builds a fresh pager with the current collections and a new listener,
                // then passes it and the theme to the Kotlin binding helper.
                EntryPointPagerAdapter entryPointPagerAdapter = entryPointPagerAdapterProvider.get();
                entryPointPagerAdapter.initCollections(collections);
                entryPointPagerAdapter.setPagerListener(new EntryPointsPagerListenerImpl());
                TrainingPlanEmptyStateRecyclerAdapterExtensionKt.bindEntryPointItem(this, (EntryPointForTrainingPlanViewHolder) holder,  entryPointPagerAdapter, routinesTheme);
                break;
        }
    }

    @Override
    public TrainingPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for an unknown view type; only the three ids from getItemViewType arrive
        // here.
        TrainingPlanViewHolder trainingPlanViewHolder = null;
        View itemView;

        // Each type inflates its own layout without attaching it to the parent; RecyclerView
        // attaches it.
        switch (viewType) {
            case TRAINING_PLAN_HEADER_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.training_plan_header_holder, parent, false);
                trainingPlanViewHolder = new TrainingPlanHeaderViewHolder(itemView);
                break;
            case TRAINING_PLAN_ROW_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_training_plan_container, parent, false);
                trainingPlanViewHolder = new TrainingPlanRowViewHolder(itemView);
                break;
            case TRAINING_PLAN_GW_ENTRY_POINT_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gym_workouts_entry_point_from_dashboard, parent, false);
                trainingPlanViewHolder = new EntryPointForTrainingPlanViewHolder(itemView);
        }

        return trainingPlanViewHolder;
    }

    /**
     * Replaces the carousels and the layout flavour together, keeping the list as given, then
     * refreshes the whole list.
     */
    public void setComposedLayout(ComposedTrainingPlanLayout composedLayout) {
        this.carousels = composedLayout.getCarousels();
        this.trainingPlansLayout = composedLayout.getLayout();
        notifyDataSetChanged();
    }
}
