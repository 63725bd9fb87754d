/*
 * Shows the form coaching insight list for one workout screen model in a sticky-header list. When
 * the view is created, it registers observers on the view model and passes the injected
 * formatters, managers and graph controllers to the adapter's coachingModuleHelper. It also makes
 * itself the adapter's interaction callback and starts the view model from the fragment arguments.
 * A non-empty model list from the view model fills the adapter and swaps the loading view for the
 * list. Adapter interactions are routed to the host activity, and view tracking runs between start
 * and stop under the analytics key.
 */
package com.velvadex.android.workout.coaching

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.ViewTrackingScrollListener
import com.velvadex.android.formcoaching.FormCoachingManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.coaching.adapter.FormCoachingRecyclerAdapter
import com.velvadex.android.workout.coaching.model.FormCoachingScreenModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FormCoachingHiltBase
import unnamed.GaitCoachingManager
import unnamed.InsightConfigManager
import unnamed.UiInteractionCallback
import com.ua.zenvenix.premium.user.UserManager

/**
 * Fragment class containing the list of insights as part of the form coaching flow
 */
@AndroidEntryPoint
class FormCoachingFragment() : FormCoachingHiltBase(), UiInteractionCallback {

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var formCoachingManager: FormCoachingManager

    @Inject
    lateinit var formCoachingCalculatorController: FormCoachingCalculatorController

    @Inject
    lateinit var formCoachingTargetRangeGraphController: FormCoachingTargetRangeGraphController

    @Inject
    @get:JvmName("getInjectedAnalyticsManager")
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var formCoachingProgressGraphController: FormCoachingProgressGraphController

    @Inject
    internal lateinit var userManager: UserManager

    @Inject
    internal lateinit var rolloutManager: RolloutManager

    @Inject
    internal lateinit var dateTimeFormat: DateTimeFormat

    @Inject
    internal lateinit var strideLengthFormat: StrideLengthFormat

    @Inject
    internal lateinit var cadenceFormat: CadenceFormat

    @Inject
    internal lateinit var formCoachingRepository: FormCoachingRepository

    @Inject
    lateinit var insightConfigManager: InsightConfigManager

    @Inject
    lateinit var gaitCoachingManager: GaitCoachingManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var eligibilityHelper: FormCoachingEligibilityHelper

    @Inject
    lateinit var adapter: FormCoachingRecyclerAdapter

    /**
     * Scoped to this fragment, so the same view model instance survives view re-creation while the
     * fragment lives.
     */
    private val formCoachingViewModel: FormCoachingViewModel by viewModels()

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: View

    /*----------------------------------------------- INIT -------------------------------------------------*/

    private fun initModuleHelper() {
        // All helper dependencies are set here, before the adapter is attached to the list and
        // given data later in onCreateViewSafe.
        adapter.coachingModuleHelper.setContext(context)
        adapter.coachingModuleHelper.setFormCoachingManager(formCoachingManager)
        adapter.coachingModuleHelper.setUserManager(userManager)
        adapter.coachingModuleHelper.setRolloutManager(rolloutManager)
        adapter.coachingModuleHelper.setDateTimeFormat(dateTimeFormat)
        adapter.coachingModuleHelper.setStrideLengthFormat(strideLengthFormat)
        adapter.coachingModuleHelper.setCadenceFormat(cadenceFormat)
        adapter.coachingModuleHelper.setFormCoachingCalculatorController(formCoachingCalculatorController)
        adapter.coachingModuleHelper.setFormCoachingTargetRangeGraphController(formCoachingTargetRangeGraphController)
        adapter.coachingModuleHelper.setFormCoachingProgressGraphController(formCoachingProgressGraphController)
    }

    /**
     * A requestCode of -1 means no result is wanted. Any other value registers this fragment as
     * the target, so the launched fragment can return a result under that code.
     */
    private fun launchFragment(params: FragmentLaunchParams) {
        //Launch fragment with result if applicable
        if (params.requestCode == -1) {
            hostActivity?.show(params.fragmentClass,
                params.getBundle(),
                false)
        } else {
            hostActivity?.show(params.fragmentClass,
                params.getBundle(),
                this,
                params.requestCode)
        }
    }

    private fun observeLiveData() {
        // LiveData only delivers once the view lifecycle is started, so this callback runs after
        // loadingView and recyclerView are assigned further down. An empty list changes nothing:
        // the loading state and any earlier adapter data stay as they are.
        formCoachingViewModel.formCoachingUIObject.observe(viewLifecycleOwner) { formCoachingUIObject ->
            if(!formCoachingUIObject.getModelList().isEmpty()){
                showLoading(false)
                adapter.setData(formCoachingUIObject.getModelList())
            }
        }

        // Each emission of viewed properties becomes one analytics event under the same key that
        // getAnalyticsKey returns.
        formCoachingViewModel.screenViewedProperties.observe(viewLifecycleOwner) { viewedProperties ->
            analytics.trackGenericEvent("gait_coaching", viewedProperties)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        loadingView.isVisible = isLoading
        recyclerView.isVisible = !isLoading
    }

    override fun getAnalyticsKey(): String {
        return "gait_coaching"
    }


    public override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup, savedInstanceState: Bundle?
    ): View {
        // Observers and the helper are wired before the view model is initialised, so the first
        // emission finds the adapter ready. With null arguments the view model is never
        // initialised.
        val view = inflater.inflate(R.layout.fragment_post_workout_form_coaching, container, false)
        observeLiveData()
        initModuleHelper()
        adapter.uiInteractionCallback = this
        arguments?.let {
            formCoachingViewModel.init(formCoachingRepository, it)
        }

        //Init views
        loadingView = view.findViewById(R.id.loading_view)

        //Init recycler view
        recyclerView = view.findViewById(R.id.gait_coaching_recycler)
        recyclerView.apply {
            // The layout manager gets the adapter as well, which it needs to work out the sticky
            // header rows.
            layoutManager = StickyLayoutManager(this@FormCoachingFragment.context, this@FormCoachingFragment.adapter)
            // Turning off item animations means data updates redraw rows without change
            // animations.
            itemAnimator = null
            adapter = this@FormCoachingFragment.adapter
            addOnScrollListener(ViewTrackingScrollListener(analyticsKey))
        }
        return view
    }

    /**
     * The type argument is not used. Unknown commands, or params of an unexpected type, are
     * ignored without error.
     */
    override fun onInteraction(type: Int, command: String, params: Any?) {
        when(command) {
            "launchFragment" -> {
                if(params is FragmentLaunchParams){
                    launchFragment(params)
                }
            }
            "launch_premium_upsell" -> {
                if(params is Bundle){
                    hostActivity?.showPremiumFragment(params)
                }
            }
        }
    }

    override fun onStartSafe() {
        // The analyticsKey property and getAnalyticsKey() both produce "gait_coaching", so the
        // start and stop calls refer to the same tracking session.
        adapter.startViewTrackingSession(analyticsKey)
    }


    override fun onStopSafe() {
        adapter.stopViewTrackingSession(getAnalyticsKey())
    }

    companion object {

        /**
         * The bundle returned here is meant to become this fragment's arguments, which
         * onCreateViewSafe passes whole to the view model's init.
         */
        fun createArgs(screenModel: FormCoachingScreenModel): Bundle {
            val args = Bundle()
            args.putParcelable("model_key", screenModel)
            return args
        }
    }

}
