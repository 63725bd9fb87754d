/*
 * Shows a plan or brand routine in detail: a collapsing hero header with key art and an optional
 * video, a list of routine segments, and one action button whose label and click behaviour depend
 * on the entry mode, premium state and a rollout flag. The mode from the view model steers
 * onViewCreated, onStart, trackScreenTime and back handling. The template comes from
 * RoutineDetailsCache and is pushed into viewModel.brandRoutineTemplate, whose observer fills the
 * adapter and hides the loading indicator. onCreateView must run before onViewCreated, because the
 * header views it inflates are wired there, and both save events end in the same snackbar.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.plans

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.edge.Catalog
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.base.BackwardNavigationHelper
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.util.ImageLoader
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import unnamed.AppComponent
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.PlanRoutineSegmentAdapter
import unnamed.RoutineDetailsActivityViewModel
import unnamed.RoutineEntryPoint
import unnamed.GymWorkoutsRolloutManager
import unnamed.ScreenName
import unnamed.ScreenViewed
import unnamed.ViewUtils
import javax.inject.Inject

class PlanRoutineDetailsFragment : ViewModelAppBarFragment<RoutineDetailsActivityViewModel>() {
    companion object {
        /**
         * Log tag for the error lines written when the mode or the cached template is not usable.
         */
        const val TAG = "PlansRoutineDetailsFrag"

        /**
         * The screen's arguments are its view model's saved state: the plan's data, the mode and
         * the host's extras, under the keys the view model and the router use.
         */
        @JvmStatic
        fun newInstance(workoutPlanData: WorkoutPlanData?, mode: RoutineEntryPoint, extras: Bundle?): PlanRoutineDetailsFragment =
            PlanRoutineDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PlansRoutineDetailsActivity.WORKOUT_PLAN_DATA, workoutPlanData)
                    // The mode is an enum stored as a Serializable; a null extras bundle is stored
                    // as null under its key.
                    putSerializable("key_routine_details_mode", mode)
                    putBundle("extra_data_key", extras)
                }
            }
    }

    /**
     * These lateinit fields are filled by injectComponent, so reading them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var config: PlansRoutineDetailsConfig

    @Inject
    lateinit var gymWorkoutsRolloutManager: GymWorkoutsRolloutManager

    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback

    /**
     * The header and hero views belong to a separately inflated layout, so they exist before the
     * fragment's own views are looked up in onViewCreated.
     */
    private var collapsingHeader: View? = null
    private var brandRoutineHeroImage: ImageView? = null
    private var brandRoutineHeroImagePlayButton: View? = null
    /**
     * Assigned in onViewCreated; onStart and showSavedSnackbar read it, so they depend on that
     * method having run.
     */
    private lateinit var actionButton: Button
    private var loadingIndicator: View? = null
    private var planRoutineDetailsRecyclerView: RecyclerView? = null
    /**
     * Cast to BaseVideoView wherever it is used; if the view is not one, video playback and
     * catalog setup are quietly skipped.
     */
    private var player: View? = null

    override fun getViewModelClass(): Class<RoutineDetailsActivityViewModel> = RoutineDetailsActivityViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_plan_routine_details

    override fun injectComponent(component: AppComponent) = component.injectPlanRoutineDetailsFragment(this)

    /**
     * Each mode reports screen time differently: plan mode sends a generic screen_viewed event,
     * brand mode sends the cached server template's id and premium flag, falling back to an empty
     * id and false when nothing is cached, and any other mode reports nothing.
     */
    override fun trackScreenTime(screenTimeSecs: Long) {
        when (viewModel.getRoutineDetailsModeValue().value) {
            RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                viewModel.clientEventsCallback.reportEvent(
                    "screen_viewed",
                    ScreenViewed(ScreenName.ROUTINE_PLAN_DETAILS, screenTimeSecs)
                )
            }
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                viewModel.getAnalytics().trackBrandRoutinesDetailsViewed(
                    screenTimeSecs,
                    RoutineDetailsCache.getServerVersionOfTemplate()?.getBrandTemplate()?.id ?: "",
                    RoutineDetailsCache.getServerVersionOfTemplate()?.getBrandTemplate()?.isPremium ?: false)
            }
            else -> {
            }
        }

    }

    // inflate the collapsing header and look up its hero image views
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false so the header is not added to the container; it is placed later by
        // setExpandingContent, and only when a template exists.
        collapsingHeader = inflater.inflate(
            R.layout.brand_routine_details_collapsing_header,
            container,
            false
        )
        brandRoutineHeroImage = collapsingHeader?.findViewById(R.id.brandRoutineHeroImage)
        brandRoutineHeroImagePlayButton = collapsingHeader?.findViewById(R.id.brandRoutineHeroImagePlayButton)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The button is rebuilt on every start. In plan mode the checks run in order: the premium
        // prompt wins over the rollout flag, which wins over saving. For example, a user who needs
        // the prompt but has no trial gets the premium label even when the log-workout rollout is
        // on.
        when (viewModel.getRoutineDetailsModeValue().value) {
            RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                val button = actionButton
                when {
                    viewModel.shouldShowPremiumPrompt() -> {
                        if (viewModel.userProvider.isTrialAvailable()) {
                            button.setText(R.string.trial_button_text)
                            button.setOnClickListener {
                                viewModel.getAnalytics().trackTrialUpsell()
                                // The trial is offered through the host's premium flow, the one paywall it has.
                                viewModel.gymWorkoutsUiSdkCallback.showUpgradeToPremium(viewModel.getCurrentUserId())
                            }
                        } else {
                            button.setText(R.string.premium_button_text)
                            button.setOnClickListener {
                                viewModel.getAnalytics().trackPremiumUpsell()
                                viewModel.gymWorkoutsUiSdkCallback.showUpgradeToPremium(viewModel.getCurrentUserId())
                            }
                        }
                    }
                    viewModel.gymWorkoutsRolloutManager.shouldShowRecommendedLogWorkoutFlow() -> {
                        button.setText(R.string.log_workout)
                        button.setOnClickListener(onBrandRoutineLogClicked)
                    }
                    else -> {
                        button.setText(R.string.save_routine)
                        button.setOnClickListener(onBrandRoutineSaveClicked)
                    }
                }
            }
            // Brand mode always shows the log-workout label but hands the click to
            // handleActionClick, which may instead open the premium upgrade.
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                val button = actionButton
                button.setText(R.string.log_workout)
                button.setOnClickListener { handleActionClick() }
            }
            else -> {
                Log.e(TAG, "invalid RoutineDetailsMode: ${viewModel.getRoutineDetailsModeValue().value}")
            }
        }

        // Rebinds every row each time the fragment starts.
        planRoutineDetailsRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alignTitleStart()
        setTitleResource(R.string.workout_details)
        // The view with this id serves as the single action button, whose label onStart sets, and
        // it is forced visible whatever the layout says.
        actionButton = view.findViewById(R.id.addExerciseButton)
        actionButton.visibility = View.VISIBLE
        loadingIndicator = view.findViewById(R.id.loadingIndicator)

        planRoutineDetailsRecyclerView = view.findViewById(R.id.planRoutineDetailsRecyclerView)
        player = view.findViewById(R.id.player)

        when (viewModel.getRoutineDetailsModeValue().value) {
            RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                // The cached value must be a BrandTemplateSelection or null; any other type makes
                // this cast throw.
                val selection = RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?
                val template = selection?.brandRoutine
                // stays null when there is no template or no collapsing header to show it in
                val header = template?.let {
                    // Setting the template here means the observer registered further down
                    // receives it when it starts observing, which fills the list and hides the
                    // loading indicator.
                    viewModel.brandRoutineTemplate.value = template
                    collapsingHeader?.also { header ->
                        template.videos.uaBrightcoveCollection?.firstOrNull()?.let { video ->
                            brandRoutineHeroImagePlayButton?.visibility = View.VISIBLE
                            // Only the first video in the collection is used. A tap hides the
                            // header, shows the player and asks the view model to play; the video
                            // then arrives through brandVideoEvent.
                            brandRoutineHeroImage?.setOnClickListener {
                                header.visibility = View.GONE
                                player?.visibility = View.VISIBLE
                                viewModel.playBrandVideo(template, video)
                            }
                        }
                        brandRoutineHeroImage?.let { imageView ->
                            ImageLoader().loadImage(
                                imageView,
                                template.keyArtUrl
                            )
                        }
                        // Places the inflated header as the collapsing content.
                        setExpandingContent(header)
                    }
                }
                // header is null either when no template is cached or when the collapsing header
                // was never inflated; the builder id is logged for diagnosis.
                if (header == null) {
                    Log.e(TAG, "Brand routine loading without a local Brand Routine id:" +
                            "${(RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?)?.templateBuilder?.getId()}"
                    )
                }
            }
            // Brand mode builds no header here; its list fills only once brandRoutineTemplate gets
            // a value.
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
            }
            else -> {
                Log.e(TAG, "Invalid routineDetailsMode: " + viewModel.getRoutineDetailsModeValue().value)
            }
        }
        planRoutineDetailsRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = PlanRoutineSegmentAdapter(viewModel, styleProvider)
        planRoutineDetailsRecyclerView?.adapter = adapter

        viewModel.brandRoutineTemplate.observe(
            viewLifecycleOwner,
            Observer { template: UacfBrandFitnessSessionTemplate ->
                if (viewModel.getRoutineDetailsModeValue().value == RoutineEntryPoint.PLAN_ROUTINE_DETAILS) {
                    // Only in plan mode is each template received also reported to the view model
                    // as the selection, by id and title.
                    viewModel.onTemplateSelected(template.id, template.summary.title)
                }
                adapter.updateRoutineSegments(template)
                loadingIndicator?.visibility = View.GONE
            })

        viewModel.brandVideoEvent.observe(viewLifecycleOwner, Observer<Video> { video ->
            (player as? BaseVideoView)?.run {
                // The video is queued on the player and playback starts at once.
                add(video)
                start()
            }
        })

        // The two save sources, plain routine saves and branded routine saves, end in the same
        // snackbar.
        viewModel.routineSavedEvent.observe(
            viewLifecycleOwner,
            Observer<Any?> {
                showSavedSnackbar()
            }
        )

        viewModel.getSavedBrandedRoutineEventValue().observe(
            viewLifecycleOwner,
            Observer<Any?> {
                showSavedSnackbar()
            }
        )

        styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_LOG_WORKOUT)?.let {
            actionButton.applyStyles(it)
        }

        // The catalog needs the player's event emitter and the account and policy strings from
        // resources, so it is built only when the player is a BaseVideoView.
        val accountName = getString(R.string.ua_brc_account)
        val policyKey = getString(R.string.ua_brc_policy)
        (player as? BaseVideoView)?.eventEmitter?.let { eventEmitter ->
            viewModel.setCatalog(Catalog.Builder(eventEmitter, accountName).setPolicy(policyKey).build())
        }
    }

    /**
     * Left empty so the base class's button styling is not applied. The action button is styled
     * through applyStyles in onViewCreated.
     */
    override fun applyButtonStyle(style: UacfButtonStyle) {
    }

    override fun onBackPressed(): Boolean {
        // Mode-specific back handling runs first, then the navigation helper decides where to go.
        viewModel.getRoutineDetailsModeValue().value?.let { viewModel.handleBackForMode(it) }
        // The path comes from the "backward_navigation_path" argument, which newInstance does not
        // set, so it is null unless the host adds it; the last argument says whether the routine
        // has a name.
        return BackwardNavigationHelper.navigateBackward(
            arguments?.getParcelableArrayList("backward_navigation_path"),
            activity,
            (viewModel.getRoutineName().isNotBlank())
        )
    }

    // ---------------
    // Routine Details Screen
    // ---------------

    private val onBrandRoutineLogClicked = View.OnClickListener {
        // Without a context, after detach, no log flow starts, but the analytics event below is
        // still sent.
        context?.let { viewModel.startLogWorkout(it) }
        viewModel.getAnalytics().trackRoutineLog(false)
    }

    private val onBrandRoutineSaveClicked = View.OnClickListener {
        // Observing the mode delivers its current value at once, which is what runs the save and
        // the analytics call. The observer stays registered for the view's lifetime, so each click
        // adds another one, and later mode changes save again.
        viewModel.getRoutineDetailsModeValue().observe(viewLifecycleOwner, Observer {
            it?.let { routineMode ->
                viewModel.handleRoutineSave(routineMode)
                viewModel.getAnalytics().trackRoutineSave()
            }
        })
    }

    /**
     * A blank routine name starts logging and opens routine selection; a named routine instead
     * opens the premium upgrade for the current user.
     */
    fun handleActionClick() {
        context?.let { context ->
            with(viewModel) {
                if (getRoutineName().isBlank()) {
                    startLogWorkout(context)
                    openRoutineSelection()
                } else {
                    gymWorkoutsUiSdkCallback.showUpgradeToPremium(getCurrentUserId())
                }
            }
        }
    }

    private fun showSavedSnackbar() {
        // The snackbar is anchored to the action button, so it is shown in that button's window.
        val snackbar = Snackbar.make(actionButton, R.string.routine_saved_toast_title, Snackbar.LENGTH_SHORT)
        val snackbarLayout = snackbar.view as ViewGroup

        // The first child is treated as the snackbar's content layout, whose action text is turned
        // white.
        context?.let {
            val color = ContextCompat.getColor(it, R.color.white)
            (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        }
        // The action opens routine selection, so the user can find the routine just saved.
        snackbar.setAction(R.string.routine_saved_toast_view) {
            viewModel.openRoutineSelection()
        }

        // The 8 dp inset is converted to pixels and added to the left, right and bottom margins
        // while the top stays the same; a bottom margin of 0 becomes exactly that 8 dp value.
        val margin = ViewUtils.dpToPx(8)
        val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin + margin,
            params.topMargin,
            params.rightMargin + margin,
            params.bottomMargin + margin
        )
        snackbarLayout.layoutParams = params
        // Replaces the default snackbar background with the rounded-corner drawable before it is
        // shown.
        snackbarLayout.background = resources.getDrawable(R.drawable.snackbar_corners, null)
        snackbar.show()
    }
}
