/*
 * Shows a workout's analysis screen: a header plus a list of line graphs built from the workout's
 * time-series data. onStartSafe registers the fragment as a WorkoutDetailModelListener and pushes
 * the cached workout into the shared model, and the user, activity-type and route callbacks then
 * arrive. Each callback may call loadData, which renders only once the route callback has arrived,
 * heart-rate zones are set and the workout and activity type are loaded. Zones come from a
 * background fetch for the current user's own workout, or else from a default computed with 180.0.
 * After each layout pass the nested scroll view is moved to the requested starting chart.
 */
package com.velvadex.android.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.ContentAnchorType
import com.velvadex.android.R
import com.velvadex.android.ShoeGuideWebFragment
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.cache.WorkoutMemoryCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.databinding.FragmentWorkoutAnalysisBinding
import com.velvadex.android.graphs.line.LineGraphDisplay
import com.velvadex.android.graphs.line.LineGraphHelper
import com.velvadex.android.workout.model.WorkoutDetailModel
import com.ua.zenvenix.heartrate.HeartRateZone
import com.ua.zenvenix.heartrate.HeartRateZones
import com.ua.zenvenix.heartrate.HeartRateZonesImpl
import com.ua.zenvenix.heartrate.HeartRateZonesListRef
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.user.UserManagerImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.HeartRateZonesManager
import unnamed.HeartRateZonesRepository
import unnamed.Hilt_WorkoutAnalysisFragment
import unnamed.UserManager2
import unnamed.WorkoutDetailModelListener

@AndroidEntryPoint
class WorkoutAnalysisFragment : Hilt_WorkoutAnalysisFragment(), WorkoutDetailModelListener {
    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var heartRateZonesManager: HeartRateZonesManager
    @Inject lateinit var graphHelper: LineGraphHelper
    @Inject lateinit var adapterProvider: Provider<WorkoutAnalysisAdapter>
    @Inject lateinit var workoutDetailModelManager: WorkoutDetailModelManager
    @Inject lateinit var workoutMemoryCache: WorkoutMemoryCache
    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var workoutNameFormat: WorkoutNameFormat
    @Inject lateinit var dateTimeFormat: DateTimeFormat

    /**
     * Backing field for the view binding; the binding getter asserts non-null, so it throws if
     * used before onCreateViewSafe inflates the layout.
     */
    private var _binding: FragmentWorkoutAnalysisBinding? = null
    private val binding get() = _binding!!

    private var workoutRef: WorkoutRef? = null
    private var referenceKey: String? = null
    /**
     * Stays true until onRouteLoaded runs, whatever its outcome, and keeps loadData from rendering
     * before then.
     */
    private var waitForRoute = true
    /**
     * Null until one of the zone paths sets it; while null, loadData renders nothing.
     */
    private var heartRateZones: List<HeartRateZone>? = null
    private val model: WorkoutDetailModel = WorkoutDetailModel()
    /**
     * Starts empty so the layout callback does not try to scroll before loadData has produced
     * configs.
     */
    private var graphConfigs: List<LineGraphDisplay>? = ArrayList()
    /**
     * Non-null while a zone fetch is pending, which stops onUserLoaded from starting a second one;
     * it is cleared when the task finishes or the fragment stops.
     */
    private var fetchHrZonesTask: MyFetchHrZonesTask? = null
    private var layoutManager: RecyclerView.LayoutManager?= null
    private var workoutAnalysisAdapter: WorkoutAnalysisAdapter? = null
    private var heartRateZonesLoaded = false
    /**
     * 6 is the default read from the arguments, and scrollToStartingChart treats it as "stay at
     * the first graph".
     */
    private var startingType = 0

    override fun getAnalyticsKey(): String {
        return "workout_analysis"
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View {
        hostActivity?.setContentTitle(R.string.workout_analysis_title)
        setHasOptionsMenu(true)
        _binding = FragmentWorkoutAnalysisBinding.inflate(inflater, container, false)
        // The spinner stays visible until loadData renders the graphs or shows the empty state.
        binding.loadingSpinnerWa.visibility = View.VISIBLE
        val arguments = arguments
        if (arguments != null) {
            workoutRef = arguments.getParcelable(WORKOUT_REF)
            referenceKey = arguments.getString(REFERENCE_KEY)
            // When the argument is absent, 6 is used and the screen stays at the first graph.
            startingType = arguments.getInt(STARTING_CHART_TYPE, 6)
        }
        // Runs the scroll after every completed layout, when the adapter's item views exist, so
        // findViewByPosition can find the target graph.
        layoutManager = object : LinearLayoutManager(activity, VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)

                graphConfigs?.let { configs ->
                    if (configs.isNotEmpty()) {
                        scrollToStartingChart(configs)
                    }
                }
            }
        }
        binding.analysisGraphs.layoutManager = layoutManager

        workoutAnalysisAdapter = adapterProvider.get()

        binding.learnMoreButton.text = getString(R.string.shoe_guide_button_text)
        binding.learnMoreButton.setOnClickListener {
            launchFragment()
        }

        binding.analysisGraphs.adapter = workoutAnalysisAdapter
        binding.analysisGraphs.hasFixedSize()

        // Disable scrolling graphs so it doesn't clash with the scroll view.
        binding.analysisGraphs.isNestedScrollingEnabled = false

        return binding.root
    }

    override fun onDestroySafe() {
        graphHelper.clearCache()
    }

    private fun launchFragment() {
        val deviceLocale = Locale.getDefault()
        val shoeGuideWebFragmentUrl = ShoeGuideWebFragment.getLocalizedUrl(
            deviceLocale,
            ContentAnchorType.DEFAULT
        )
        val bundle: Bundle = ShoeGuideWebFragment.createArgs(shoeGuideWebFragmentUrl)
        sendGaitMetricsInfoTappedAnalytics()
        hostActivity?.show(ShoeGuideWebFragment::class.java, bundle, false)
    }

    private fun sendGaitMetricsInfoTappedAnalytics(statName: String = "form") {
        val parameters = HashMap<String, String>()
        parameters["screen_name"] = analyticsKey
        parameters["stat_name"] = statName
        analytics.trackGenericEvent("gait_metrics_info_tapped", parameters)
    }

    override fun onStartSafe() {
        // Registration comes before setWorkoutToModel so that callbacks triggered by populating
        // the model reach this fragment.
        workoutDetailModelManager.register(this)

        // Refresh the model with the cached workout, this starts the initial population of the screen.
        val workout = workoutRef?.let { workoutMemoryCache.get(it.id) }
            ?: referenceKey?.let { workoutMemoryCache.get(it) }
        workout?.let { workoutDetailModelManager.setWorkoutToModel(model, it) }
    }

    override fun onStopSafe() {
        // Unregistering and cancelling pending work here, then clearing the task, lets the next
        // start run a fresh zone fetch.
        workoutDetailModelManager.unregister(this)
        workoutDetailModelManager.cancelAll()
        fetchHrZonesTask?.cancelTask()
        fetchHrZonesTask = null
    }

    /**
     * When the workout has a user ref and there is no error, zone loading is handed to the
     * background task, started at most once. Otherwise default zones computed from 180.0 are used
     * right away and a render is attempted.
     */
    override fun onUserLoaded(model: WorkoutDetailModel?, error: Exception?) {
        if (error == null) {
            val ref = model?.workout?.user
            if (ref != null) {
                if (fetchHrZonesTask == null) {
                    fetchHrZonesTask = MyFetchHrZonesTask()
                    fetchHrZonesTask!!.execute()
                }
                return
            }
        }

        heartRateZones = (heartRateZonesManager as HeartRateZonesRepository)
            .calculateHeartRateZones(180.0).zones
        loadData()
    }

    override fun onActivityTypeLoaded(model: WorkoutDetailModel?, error: Exception?) {
        if (error == null) {
            loadData()
        }
    }

    /**
     * waitForRoute is cleared even on error, so a failed or missing route does not block the
     * graphs; only a present route is passed on to the graph helper.
     */
    override fun onRouteLoaded(model: WorkoutDetailModel?, error: Exception?) {
        waitForRoute = false
        if (error == null && model?.route != null) {
            loadRoute()
        }
        loadData()
    }

    /**
     * Gives the adapter the configs, the current zones and the graph helper, then refreshes the
     * whole list.
     */
    private fun displayGraphs(configurations: MutableList<LineGraphDisplay>?) {
        workoutAnalysisAdapter?.init(configurations, heartRateZones, this, graphHelper)
        workoutAnalysisAdapter?.notifyDataSetChanged()
    }

    /**
     * Fetches the first heart-rate zone set for the logged-in user. The fetch runs only when the
     * workout belongs to that user; otherwise hrZones stays null and onSuccess falls back to the
     * 180.0 default.
     */
    inner class MyFetchHrZonesTask : BaseWorkTask<Void?, Void?>(
        dispatcherProvider
    ) {
        private var hrZones: HeartRateZones? = null
        override suspend fun doWork(input: Void?): Void? {
            val workoutUserId = model.workout?.user?.id
            val currentUserId = (userManager as UserManagerImpl).currentUserRef?.id
            if (workoutUserId == currentUserId) {
                val loggedInUserId = (userManager as UserManagerImpl).currentUserRef.id
                // Go to the API and load the HR zones
                val ref =
                    HeartRateZonesListRef.HeartRateZonesRefBuilder().apply { setParam("user",
                        loggedInUserId
                    ) }.build()
                val zones = heartRateZonesManager.fetchHeartRateZonesList(ref)
                // An empty or null result leaves hrZones null, which leads to the default zones.
                if (zones != null && !zones.isEmpty) {
                    hrZones = zones[0]
                }
            }
            return null
        }

        /**
         * Sets zones, tries to render, then clears the task reference so a later onUserLoaded can
         * fetch again.
         */
        override fun onSuccess(output: Void?) {
            heartRateZonesLoaded = true
            heartRateZones = if (hrZones != null) {
                (hrZones as HeartRateZonesImpl).zones
            } else { //Couldn't determine so use default
                (heartRateZonesManager as HeartRateZonesRepository).calculateHeartRateZones(
                    180.0
                ).zones
            }
            loadData()
            fetchHrZonesTask = null
        }

        /**
         * A failed fetch is logged and treated like a missing result: default zones, then a render
         * attempt.
         */
        override fun onError(exception: Exception) {
            MmfLogger.error(
                WorkoutAnalysisFragment::class.java,
                "WorkoutAnalysisAdapter Error Fetching HeartRate Zones",
                exception
            )
            //Couldn't determine so use default
            heartRateZones = (heartRateZonesManager as HeartRateZonesRepository)
                .calculateHeartRateZones(180.0)
                .zones
            loadData()
            fetchHrZonesTask = null
        }
    }

    /**
     * Renders in two tiers. With every gate passed plus aggregates and time-series data, the full
     * graphs are shown. Without that data, only the header and empty state are shown. Otherwise
     * nothing happens, and the next callback retries. Example: if the route arrives first,
     * waitForRoute becomes false, but the zones are still null, so the call does nothing.
     */
    private fun loadData() {
        if (!waitForRoute && heartRateZones != null && model.isWorkoutLoaded && model.workout?.aggregates != null
            && model.workout?.timeSeriesData != null && model.isActivityTypeLoaded
        ) {

            updateHeader()
            binding.loadingSpinnerWa.visibility = View.GONE
            binding.learnMoreButton.visibility = View.VISIBLE

            // The helper must be initialised with the workout and activity type before configs are
            // derived from the time series.
            graphHelper.init(model.workout, model.activityType)
            val configs = graphHelper.getConfigs(model.workout?.timeSeriesData)
            // Stored so the layout manager's callback can scroll to the starting chart.
            graphConfigs = configs

            if (configs != null && configs.isNotEmpty()) {
                displayGraphs(graphConfigs!!.toMutableList())
            } else {
                showEmptyState()
            }
        } else if (!waitForRoute && heartRateZones != null && model.isWorkoutLoaded && model.isActivityTypeLoaded) {
            updateHeader()
            showEmptyState()
        }
    }

    private fun loadRoute() {
        if (model.isRouteLoaded) {
            graphHelper.setRoute(model.route)
        }
    }

    /**
     * Finds the index of the first config whose first type equals startingType, then scrolls the
     * nested view so that graph's top is reached. Example: with first types [1, 3, 5] and
     * startingType 3, position is 1. With startingType 4, the loop ends at 3, which is past the
     * end, so position resets to 0.
     */
    private fun scrollToStartingChart(graphConfigs: List<LineGraphDisplay>) {
        var position = 0
        if (startingType != 6) {
            for (graphConfig in graphConfigs) {
                // Each config must carry at least one type, since only the first is compared.
                val graphType = graphConfig.types[0]
                if (graphType != null && graphType == startingType) {
                    break
                }
                position++
            }

            if (position >= graphConfigs.size) {
                // We didn't find the graph we were starting on, so reset to the top.
                position = 0
            }
        }

        val layoutManager = binding.analysisGraphs.layoutManager
        // If the target view is not laid out yet, y is null and the scroll targets the top.
        val view = layoutManager?.findViewByPosition(position)
        val y = if (layoutManager != null && view != null) view.y.toInt() else null

        // The scroll deltas subtract the current offsets, so the view ends at x 0 and at the
        // graph's y, whatever its starting position.
        binding.nestedScrollView.fling(0)

        // Scroll the contents of the screen to the specific graph
        binding.nestedScrollView.smoothScrollBy(
            0 - binding.nestedScrollView.scrollX,
            (y ?: 0) - binding.nestedScrollView.scrollY
        )
    }

    /**
     * Hides the spinner and the learn-more button; the graph list is left as it is.
     */
    private fun showEmptyState() {
        binding.loadingSpinnerWa.visibility = View.GONE
        binding.learnMoreButton.visibility = View.GONE
    }

    /**
     * The second subtitle names the recording source only for workouts where isGarmin is true;
     * passing null otherwise gives no source line.
     */
    private fun updateHeader() {
        if (model.isWorkoutLoaded && model.isActivityTypeLoaded) {
            binding.workoutAnalysisHeader.titleText =
                workoutNameFormat.getLocalizedWorkoutName(model.workout)
            binding.workoutAnalysisHeader.setSubtitleText(
                dateTimeFormat.formatWorkoutDate(model.workout?.startTime)
            )
            binding.workoutAnalysisHeader.setSecondSubtitleText(
                if (model.workout.isGarmin()) getString(
                    R.string.workout_recorded_with,
                    (model.workout as? WorkoutImpl)?.source
                ) else null
            )
        }
    }

    companion object {
        private const val WORKOUT_REF = "workout_ref"
        private const val REFERENCE_KEY = "reference_key"
        private const val STARTING_CHART_TYPE = "starting_chart_type"

        /**
         * Builds the base arguments; a starting chart type is added afterwards through
         * addStartingChartType on the same bundle.
         */
        fun createArgs(
            workoutRef: WorkoutRef?, referenceKey: String? = null
        ): Bundle {
            val args = Bundle()
            args.putParcelable(WORKOUT_REF, workoutRef)
            args.putString(REFERENCE_KEY, referenceKey)
            return args
        }

        /**
         * Writes into the given bundle and returns it, so it can be chained after createArgs.
         */
        fun addStartingChartType(bundle: Bundle, startingType: Int): Bundle {
            bundle.putInt(STARTING_CHART_TYPE, startingType)
            return bundle
        }
    }
}
