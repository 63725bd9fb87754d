package io.uacf.gymworkouts.ui.internal.routinedetails.plans

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.edge.Catalog
import com.brightcove.player.view.BaseVideoView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.base.BackwardNavigationHelper
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import unnamed.AppComponent
import unnamed.ColorCompat
import unnamed.ColorRes
import unnamed.DimensionUtils
import unnamed.DrawableIds
import unnamed.GymWorkoutsLayoutIds
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.GymWorkoutsViewIds
import unnamed.ImageLoader
import unnamed.PlanRoutineDetailsAdapter
import unnamed.RoutineDetailsActivityViewModel
import unnamed.RoutineEntryPoint
import unnamed.RolloutManager
import unnamed.ScreenName
import unnamed.ScreenViewedEvent
import unnamed.StringIds
import unnamed.TextStyler
import unnamed.routineKey
import javax.inject.Inject

class PlanRoutineDetailsFragment : ViewModelAppBarFragment<RoutineDetailsActivityViewModel>() {
    companion object {
        const val TAG = "PlansRoutineDetailsFrag"
    }

    @Inject
    lateinit var config: PlansRoutineDetailsConfig

    @Inject
    lateinit var gymWorkoutsRolloutManager: RolloutManager

    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback

    private var collapsingHeader: View? = null
    private var brandRoutineHeroImage: ImageView? = null
    private var brandRoutineHeroImagePlayButton: View? = null
    private lateinit var actionButton: Button
    private var loadingIndicator: View? = null
    private var planRoutineDetailsRecyclerView: RecyclerView? = null
    private var player: View? = null

    override fun getViewModelClass(): Class<RoutineDetailsActivityViewModel> = RoutineDetailsActivityViewModel::class.java

    override fun getLayoutResId(): Int = GymWorkoutsLayoutIds.fragment_plan_routine_details

    override fun injectComponent(component: AppComponent) = component.inject(this)

    override fun trackScreenTime(screenTimeSecs: Long) {
        // Screen time goes to a different sink per entry point. Plan mode reports a client event,
        // and brand mode goes to analytics with the cached routine key, which is empty when
        // absent, and the premium flag, which is false when absent.
        when (viewModel.routineDetailsMode.value) {
            RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                viewModel.clientEventsCallback.reportEvent(
                    "screen_viewed",
                    ScreenViewedEvent(ScreenName.ROUTINE_PLAN_DETAILS, screenTimeSecs)
                )
            }
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                viewModel.analytics.trackRoutineScreenTime(
                    screenTimeSecs,
                    RoutineDetailsCache.routineWrapper?.routineKey ?: "",
                    RoutineDetailsCache.routineWrapper?.brandTemplate?.isPremium ?: false)
            }
            else -> {
            }
        }

    }

    // inflate the collapsing header and look up its hero image views
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The header is inflated with attachToRoot false. It is only attached later, through
        // setExpandingContent, in plan mode.
        collapsingHeader = inflater.inflate(
            GymWorkoutsLayoutIds.brand_routine_details_collapsing_header,
            container,
            false
        )
        brandRoutineHeroImage = collapsingHeader?.findViewById(GymWorkoutsViewIds.brandRoutineHeroImage)
        brandRoutineHeroImagePlayButton = collapsingHeader?.findViewById(GymWorkoutsViewIds.brandRoutineHeroImagePlayButton)
        // The base class creates the fragment's own view. This method only prepares the header,
        // which is not part of that view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        when (viewModel.routineDetailsMode.value) {
            RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                // actionButton is lateinit and assigned in onViewCreated, which runs before
                // onStart in the fragment lifecycle.
                val button = actionButton
                when {
                    // The premium prompt comes first, so the rollout flag for the log flow only
                    // matters for users who are not shown it. The save action is the fallback.
                    viewModel.shouldShowPremiumPrompt() -> {
                        // A trial offer takes priority over the plain upgrade when the user
                        // provider reports one is available.
                        if (viewModel.userProvider.isTrialAvailable()) {
                            button.setText(StringIds.trial_button_text)
                            button.setOnClickListener {
                                viewModel.analytics.trackTrialUpsell()
                                viewModel.paywallManager.showTrialSignup(viewModel.currentUserId2)
                            }
                        } else {
                            button.setText(StringIds.premium_button_text)
                            button.setOnClickListener {
                                viewModel.analytics.trackPremiumUpsell()
                                viewModel.paywallManager.showUpgradeToPremium(viewModel.currentUserId2)
                            }
                        }
                    }
                    viewModel.gymWorkoutsRolloutManager.shouldShowRecommendedLogWorkoutFlow() -> {
                        button.setText(StringIds.log_workout)
                        button.setOnClickListener(onBrandRoutineLogClicked)
                    }
                    else -> {
                        button.setText(StringIds.save_routine)
                        button.setOnClickListener(onBrandRoutineSaveClicked)
                    }
                }
            }
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                val button = actionButton
                button.setText(StringIds.log_workout)
                button.setOnClickListener { handleActionClick() }
            }
            else -> {
                Log.e(TAG, "invalid RoutineDetailsMode: ${viewModel.routineDetailsMode.value}")
            }
        }

        // The adapter is redrawn on each start because state read by its rows, such as premium
        // status, may have changed while the screen was stopped.
        planRoutineDetailsRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alignTitleStart()
        setTitleResource(StringIds.workout_details)
        actionButton = view.findViewById(GymWorkoutsViewIds.addExerciseButton)
        actionButton.visibility = View.VISIBLE
        loadingIndicator = view.findViewById(GymWorkoutsViewIds.loadingIndicator)

        planRoutineDetailsRecyclerView = view.findViewById(GymWorkoutsViewIds.planRoutineDetailsRecyclerView)
        player = view.findViewById(GymWorkoutsViewIds.player)

        when (viewModel.routineDetailsMode.value) {
            RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                // The cast is nullable, so a null selection gives a null template. A selection of
                // another type throws ClassCastException.
                val selection = RoutineDetailsCache.selection.value as BrandTemplateSelection?
                val template = selection?.brandTemplate
                // stays null when there is no template or no collapsing header to show it in
                val header = template?.let {
                    // Setting templateLiveData here makes the observer below receive the template
                    // as soon as it is attached in this method. That observer is what fills the
                    // adapter and hides the loading indicator.
                    viewModel.templateLiveData.value = template
                    collapsingHeader?.also { header ->
                        template.videos.videoList?.get(0)?.let { video ->
                            brandRoutineHeroImagePlayButton?.visibility = View.VISIBLE
                            brandRoutineHeroImage?.setOnClickListener {
                                // The collapsing header is hidden so the player takes its place.
                                // Nothing in this class makes the header visible again.
                                header.visibility = View.GONE
                                player?.visibility = View.VISIBLE
                                viewModel.playBrandVideo(template, video)
                            }
                        }
                        brandRoutineHeroImage?.let { imageView ->
                            ImageLoader().load(
                                imageView,
                                template.keyArtUrl
                            )
                        }
                        // setExpandingContent runs only when both a template and a collapsing
                        // header exist. Otherwise the app bar keeps its default content.
                        setExpandingContent(header)
                    }
                }
                // Here header is null when the selection has no brandTemplate or collapsingHeader
                // was never inflated. Both cases are logged as a missing local id.
                if (header == null) {
                    Log.e(TAG, "Brand routine loading without a local Brand Routine id:" +
                            "${(RoutineDetailsCache.selection.value as BrandTemplateSelection?)?.builder?.id}"
                    )
                }
            }
            RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
            }
            else -> {
                Log.e(TAG, "Invalid routineDetailsMode: " + viewModel.routineDetailsMode.value)
            }
        }
        planRoutineDetailsRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = PlanRoutineDetailsAdapter(viewModel, styleProvider)
        planRoutineDetailsRecyclerView?.adapter = adapter

        viewModel.templateLiveData.observe(
            viewLifecycleOwner,
            Observer { template: UacfBrandFitnessSessionTemplate ->
                if (viewModel.routineDetailsMode.value == RoutineEntryPoint.PLAN_ROUTINE_DETAILS) {
                    // Only plan mode reports the selected template to the view model. Brand mode
                    // just adds it to the list.
                    viewModel.onTemplateSelected(template.id, template.details.name)
                }
                adapter.addTemplate(template)
                loadingIndicator?.visibility = View.GONE
            })

        viewModel.routineSavedEvent.observe(
            viewLifecycleOwner,
            Observer {
                showSavedSnackbar()
            }
        )

        viewModel.savedBrandedRoutineEvent.observe(
            viewLifecycleOwner,
            Observer {
                showSavedSnackbar()
            }
        )

        styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_LOG_WORKOUT)?.let {
            TextStyler.apply(actionButton, it)
        }

        val accountName = getString(StringIds.ua_brc_account)
        val policyKey = getString(StringIds.ua_brc_policy)
        (player as? BaseVideoView)?.eventEmitter?.let { eventEmitter ->
            viewModel.setCatalog(Catalog.Builder(eventEmitter, accountName).setPolicy(policyKey).build())
        }
    }

    /**
     * Left empty so the base class's button styling is not applied. The action button is styled
     * through TextStyler in onViewCreated.
     */
    override fun applyButtonStyle(style: UacfButtonStyle) {
    }

    override fun onBackPressed(): Boolean {
        // Mode-specific back handling runs before navigation and is skipped when the mode is null.
        viewModel.routineDetailsMode.value?.let { viewModel.handleBackForMode(it) }
        // The backward path comes from the fragment arguments. The last argument is true only when
        // the routine name holds non-blank text.
        return BackwardNavigationHelper.navigateBackward(
            arguments?.getParcelableArrayList("backward_navigation_path"),
            activity,
            (viewModel.routineName.isNotBlank())
        )
    }

    // ---------------
    // Routine Details Screen
    // ---------------

    private val onBrandRoutineLogClicked = View.OnClickListener {
        context?.let { viewModel.startLogWorkout(it) }
        viewModel.analytics.trackRoutineLog(false)
    }

    private val onBrandRoutineSaveClicked = View.OnClickListener {
        // Each click registers a new observer on routineDetailsMode, and each observer calls
        // handleRoutineSave whenever the mode changes later. LiveData delivers the current value
        // at once, so the first save runs on the click itself.
        viewModel.routineDetailsMode.observe(viewLifecycleOwner, Observer {
            it?.let { routineMode ->
                viewModel.handleRoutineSave(routineMode)
                viewModel.analytics.trackRoutineSave()
            }
        })
    }

    fun handleActionClick() {
        context?.let { context ->
            with(viewModel) {
                // A blank routine name starts logging and opens routine selection. A named routine
                // shows the premium upgrade instead.
                if (routineName.isBlank()) {
                    startLogWorkout(context)
                    openRoutineSelection()
                } else {
                    paywallManager.showUpgradeToPremium(currentUserId2)
                }
            }
        }
    }

    private fun showSavedSnackbar() {
        val snackbar = Snackbar.make(actionButton, StringIds.routine_saved_toast_title, Snackbar.LENGTH_SHORT)
        val snackbarLayout = snackbar.view as ViewGroup

        // The action text is recolored only while attached to a context. The cast assumes the
        // snackbar's first child is its content layout.
        context?.let {
            val color = ColorCompat.getColor(it, ColorRes.white)
            (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        }
        snackbar.setAction(StringIds.routine_saved_toast_view) {
            viewModel.openRoutineSelection()
        }

        // An 8 dp margin is added to the left, right and bottom on top of the existing margins.
        // The top margin stays unchanged.
        val margin = DimensionUtils.dpToPx(8)
        val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin + margin,
            params.topMargin,
            params.rightMargin + margin,
            params.bottomMargin + margin
        )
        snackbarLayout.layoutParams = params
        snackbarLayout.background = resources.getDrawable(DrawableIds.snackbar_corners, null)
        snackbar.show()
    }
}
