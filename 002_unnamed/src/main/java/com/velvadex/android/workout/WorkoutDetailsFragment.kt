package com.velvadex.android.workout

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvadex.android.R
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog
import com.velvadex.android.activity.dialog.SplitsPickerDialog
import com.velvadex.android.activity.feed.ModerationHelper
import com.velvadex.android.activity.feed.PopupMenuHelper
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.CaloriesFormat
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.ElevationFormat
import com.velvadex.android.activity.format.FootStrikeAngleFormat
import com.velvadex.android.activity.format.GroundContactTimeFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.PercentFormat
import com.velvadex.android.activity.format.PowerFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.activity.format.TemperatureFormat
import com.velvadex.android.activity.format.WindSpeedFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.activity.social.LikeCommentHelper
import com.velvadex.android.activity.social.SocialPhotoHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.EcommManager
import com.velvadex.android.cache.WorkoutInfoMemoryCache
import com.velvadex.android.common.ImageCache
import com.velvadex.android.config.NetworkConnectionStatusProviderImpl
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.WorkoutConverter
import com.velvadex.android.databinding.FragmentWorkoutDetailBinding
import com.velvadex.android.formcoaching.FormCoachingManager
import com.velvadex.android.graphs.line.LineGraphHelper
import com.velvadex.android.map.MapController
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import com.velvadex.android.record.finish.GoogleAdsManager
import com.velvadex.android.record.finish.PhotoComposerStatHelper
import com.velvadex.android.record.finish.PostSaveContentManager
import com.velvadex.android.record.popups.content.PostWorkoutContentManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.workout.adapter.WorkoutDetailSplitGraphItemRecyclerAdapter
import com.velvadex.android.workout.adapter.WorkoutDetailsMediaHost
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.adapter.WorkoutDetailsSocialBarViewHelper
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsCoachingViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsShowAllDataViewHolder
import com.velvadex.android.workout.adapter.module.WorkoutDetailShowAllDataModule
import com.velvadex.android.workout.adapter.module.WorkoutDetailsCoachingModule
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSocialViewHolder
import com.velvadex.android.workout.adapter.module.WorkoutDetailsMapAndPhotoModule
import com.velvadex.android.workout.adapter.module.WorkoutDetailsModuleParams
import com.velvadex.android.workout.adapter.module.WorkoutDetailsSocialBarModule
import com.velvadex.android.workout.adapter.module.WorkoutDetailsSocialModule
import com.velvadex.android.workout.adapter.module.WorkoutDetailsSplitsModule
import com.velvadex.android.workout.adapter.module.WorkoutDetailsStatModule
import com.velvadex.android.workout.model.WorkoutDetailsCoachingModel
import com.velvadex.android.workout.model.WorkoutDetailsMapAndPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsShowAllDataModel
import com.velvadex.android.workout.model.WorkoutDetailsSocialBarModel
import com.velvadex.android.workout.model.WorkoutDetailsSocialModel
import com.velvadex.android.workout.model.WorkoutDetailsSplitsModel
import com.velvadex.android.workout.model.WorkoutDetailsStatsModel
import com.velvadex.android.workout.model.WorkoutDetailsViewModel
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.PhotoViewerArgs
import unnamed.PhotoViewerContract
import unnamed.UiInteractionCallback
import unnamed.UserManager2
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem

/**
 * The workout details screen. Its openers pass a WorkoutDetailsBundleBuilder bundle: the workout
 * by "workout_ref" (a WorkoutRef), or by "reference_key" (the local key of a workout saved on this
 * phone). The workout is loaded through WorkoutDetailsRepository and shown with its name, date and
 * totals; the loading view stands while it loads, the empty view when it cannot be found.
 */
@AndroidEntryPoint
class WorkoutDetailsFragment : Hilt_WorkoutDetailsFragment() {

    companion object {
        // The keys WorkoutDetailsBundleBuilder writes.
        private const val ARG_WORKOUT_REF = "workout_ref"
        private const val ARG_REFERENCE_KEY = "reference_key"
    }

    @Inject lateinit var imageCache: ImageCache

    /**
     * A plain field: BaseFragment already has getAnalyticsManager() (its own analytics field), so
     * a Kotlin property getter of that name would clash with it.
     */
    @Inject @JvmField var analyticsManager: AnalyticsManager? = null

    @Inject lateinit var elevationFormat: ElevationFormat
    @Inject lateinit var distanceFormat: DistanceFormat
    @Inject lateinit var durationFormat: DurationFormat
    @Inject lateinit var powerFormat: PowerFormat
    @Inject lateinit var caloriesFormat: CaloriesFormat
    @Inject lateinit var cadenceFormat: CadenceFormat
    @Inject lateinit var lineGraphHelper: LineGraphHelper
    @Inject lateinit var paceSpeedFormat: PaceSpeedFormat
    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject lateinit var photoComposerStatHelper: PhotoComposerStatHelper
    @Inject lateinit var workoutAttributionHelper: WorkoutAttributionHelper
    @Inject lateinit var groundContactTimeFormat: GroundContactTimeFormat
    @Inject lateinit var footStrikeAngleFormat: FootStrikeAngleFormat
    @Inject lateinit var strideLengthFormat: StrideLengthFormat
    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var temperatureFormat: TemperatureFormat
    @Inject lateinit var windSpeedFormat: WindSpeedFormat
    @Inject lateinit var percentFormat: PercentFormat
    @Inject lateinit var ecommManager: EcommManager
    @Inject lateinit var workoutNameFormat: WorkoutNameFormat
    @Inject lateinit var dateTimeFormat: DateTimeFormat
    @Inject lateinit var mapController: MapController
    @Inject lateinit var moderationHelper: ModerationHelper
    @Inject lateinit var inputMethodManager: InputMethodManager
    @Inject lateinit var popupMenuHelper: PopupMenuHelper
    @Inject lateinit var likeCommentHelper: LikeCommentHelper
    @Inject lateinit var splitsPickerDialogProvider: Provider<SplitsPickerDialog>
    @Inject lateinit var premiumUpgradeDialogProvider: Provider<PremiumUpgradeDialog>
    @Inject lateinit var workoutDetailsRepository: WorkoutDetailsRepository
    @Inject lateinit var rolloutManager: RolloutManager
    @Inject lateinit var socialBarViewHelper: WorkoutDetailsSocialBarViewHelper
    @Inject lateinit var workoutConverter: WorkoutConverter
    @Inject lateinit var workoutInfoMemoryCache: WorkoutInfoMemoryCache
    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var formCoachingManager: FormCoachingManager
    @Inject lateinit var postWorkoutContentManager: PostWorkoutContentManager
    @Inject lateinit var challengeInterstitialManager: ChallengeInterstitialManager
    @Inject lateinit var postSaveContentManager: PostSaveContentManager
    @Inject lateinit var socialHelper: SocialPhotoHelper
    @Inject lateinit var workoutPhotoDeleteHelper: WorkoutPhotoDeleteHelper
    @Inject lateinit var googleAdsManager: GoogleAdsManager

    internal lateinit var binding: FragmentWorkoutDetailBinding

    /** The screen's workout, loaded and deleted through the repository. */
    internal val workoutDetailsViewModel: WorkoutDetailsViewModel by viewModels {
        viewModelFactory { initializer { WorkoutDetailsViewModel(workoutDetailsRepository) } }
    }

    override fun getAnalyticsKey(): String = "workout_details"

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkoutDetailBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    /** The bar's Delete workout, asked as the feed's options ask it: its Delete deletes the workout ([deleteWorkout]). */
    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.delete_workout, Menu.NONE, R.string.feed_delete_workout)
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        if (item.itemId != R.id.delete_workout) return false
        DeleteWorkoutDialog { _, _ -> viewLifecycleOwner.lifecycleScope.launch { deleteWorkout() } }
            .show(childFragmentManager, "DELETE_DIALOG")
        return true
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        binding.emptyView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        val workoutRef = arguments?.getParcelable<WorkoutRef>(ARG_WORKOUT_REF)
        val referenceKey = arguments?.getString(ARG_REFERENCE_KEY)
        viewLifecycleOwner.lifecycleScope.launch {
            // A workout opened by reference is fetched by its ref; one saved only on this phone
            // by its reference key.
            val workout = workoutDetailsViewModel.loadWorkout(workoutRef, referenceKey)
            binding.loadingView.visibility = View.GONE
            if (workout == null) {
                binding.emptyView.configureText(R.string.error, 0)
                binding.emptyView.visibility = View.VISIBLE
            } else {
                showWorkout(workout)
            }
        }
    }

    /** Tells that the workout could not be deleted (deleteWorkout's failure); the screen stays. */
    internal fun showDeleteErrorDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.error)
            .setMessage(R.string.workout_details_delete_error)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Shows the workout's name, start date and the totals it recorded (a total it lacks is left
     * out); with its activity type known, the totals come from the stats module's item and the
     * splits module (its splits loaded first) posts its item to [showSplits], then, once it is known whether the
     * workout is the user's, the coaching module's item goes to [showCoaching], and then the social bar module, over the
     * workout's story, its item to [showSocialBar], the social module, over the story and its comments, its item to
     * [showSocial], and the map-and-photos module's item (the map and the story's photos) goes to [showMapAndPhotos].
     */
    private suspend fun showWorkout(workout: Workout) {
        val activityType = withContext(Dispatchers.IO) { workoutDetailsRepository.getActivityType(workout) }
        var shown = workout
        if (activityType != null) {
            val params = WorkoutDetailsModuleParams(workout = workout, activityType = activityType,
                bundle = arguments ?: Bundle(), workoutDetailsRepository = workoutDetailsRepository,
                workoutDetailsDataUpdateCallback = splitsUpdateCallback, rolloutManager = rolloutManager)
            workoutDetailsRepository.loadSplits(params)
            shown = (WorkoutDetailsStatModule(params).getModel() as WorkoutDetailsStatsModel).workout
            splitsModule = WorkoutDetailsSplitsModule(params).also { it.getModel() }
            showAllData(WorkoutDetailShowAllDataModule(params, workoutAttributionHelper).getModel() as WorkoutDetailsShowAllDataModel)
            showStats(shown, activityType)
            // The social bar follows once the story and its comments are read.
            withContext(Dispatchers.IO) { workoutDetailsRepository.setCurrentUserFlag(params) }
            showCoaching(WorkoutDetailsCoachingModule(params).getModel() as WorkoutDetailsCoachingModel)
            workoutDetailsRepository.loadStoryAndComments(params)
            moduleParams = params
            socialBarModule = WorkoutDetailsSocialBarModule(params).also { it.getModel() }
            socialModule = WorkoutDetailsSocialModule(params).also { it.getModel() }
            mapAndPhotoModule = WorkoutDetailsMapAndPhotoModule(params, workoutAttributionHelper)
                .also { showMapAndPhotos(it.getModel() as WorkoutDetailsMapAndPhotoModel) }
            return
        }
        showStats(shown, activityType)
    }

    private var mapAndPhotoModule: WorkoutDetailsMapAndPhotoModule? = null
    private var mediaHost: WorkoutDetailsMediaHost? = null
    private var mediaContainer: ViewGroup? = null

    /** The photo viewer's result is ignored; only the launch matters. */
    private val photoViewerLauncher = registerForActivityResult(PhotoViewerContract()) { }

    /**
     * The map-and-photos row (WorkoutDetailsMapAndPhotoViewHolder, held by WorkoutDetailsMediaHost) in the media
     * container, made once a view: the workout's photos and its map card as pages. A tap on the map opens the map
     * screen (MapDetailsFragment) in the host, a tap on a photo the photo viewer ([viewPhotos]); the row's other
     * commands go to the module, whose posted item binds the row again.
     */
    private fun showMapAndPhotos(model: WorkoutDetailsMapAndPhotoModel) {
        if (view == null) return
        val container = binding.workoutDetailsContainerMedia
        val host = mediaHost?.takeIf { mediaContainer === container } ?: WorkoutDetailsMediaHost(container,
            WorkoutDetailsModuleHelper().apply {
                mapController = this@WorkoutDetailsFragment.mapController
                this@WorkoutDetailsFragment.analyticsManager?.let { analyticsManager = it }
                workoutPhotoDeleteHelper = this@WorkoutDetailsFragment.workoutPhotoDeleteHelper
                imageCache = this@WorkoutDetailsFragment.imageCache
                isConnectedToNetwork = NetworkConnectionStatusProviderImpl(container.context).isConnected()
            }, mediaInteractions).also { mediaHost = it; mediaContainer = container }
        host.attachTo(container, false)
        host.bind(model)
    }

    private val mediaInteractions = object : UiInteractionCallback {
        override fun onInteraction(widgetId: Int, action: String, data: Any?) {
            when {
                action == "launchFragment" && data is FragmentLaunchParams ->
                    hostActivity?.show(data.fragmentClass, data.bundle, false)
                action == "viewPhotos" && data is WorkoutDetailsPhotoModel -> viewPhotos(data)
                else -> mapAndPhotoModule?.onInteraction(action, data, splitsUpdateCallback)
            }
        }
    }

    /** Opens the photo viewer (WorkoutPhotoViewerActivity, through PhotoViewerContract) on the workout's story and photos. */
    private fun viewPhotos(model: WorkoutDetailsPhotoModel) {
        photoViewerLauncher.launch(PhotoViewerArgs(model.activityStory, model.workoutRef, model.photoAttachments,
            model.pendingLocalUris, emptyList(), model.userWorkout, null, null))
    }

    /**
     * The show all data row (WorkoutDetailsShowAllDataViewHolder) under the totals, shown when the workout's
     * time series gives graphs: a tap on it opens the analysis screen (WorkoutAnalysisFragment) in the host,
     * which reads the workout from the memory cache by its id.
     */
    private fun showAllData(model: WorkoutDetailsShowAllDataModel) {
        val container = view?.findViewById<ViewGroup>(R.id.workout_details_show_all_data) ?: return
        val moduleHelper = WorkoutDetailsModuleHelper().apply { lineGraphHelper = this@WorkoutDetailsFragment.lineGraphHelper }
        val holder = WorkoutDetailsShowAllDataViewHolder(container, moduleHelper)
        holder.setUiInteractionCallback(object : UiInteractionCallback {
            override fun onInteraction(widgetId: Int, action: String, data: Any?) {
                if (action == "launchFragment" && data is FragmentLaunchParams) {
                    workoutDetailsRepository.workoutMemoryCache.put(model.workout.ref?.id, model.workout)
                    hostActivity?.show(data.fragmentClass, data.bundle, false)
                }
            }
        })
        container.removeAllViews()
        container.addView(holder.itemView)
        holder.onBind(model)
    }

    /**
     * The form coaching card (WorkoutDetailsCoachingViewHolder) under the totals: shown for the user's own workout
     * with gait coaching insights, recorded by a device that gives them; a tap on it opens the form coaching screen
     * (FormCoachingFragment) in the host.
     */
    private fun showCoaching(model: WorkoutDetailsCoachingModel) {
        val container = view?.findViewById<ViewGroup>(R.id.workout_details_coaching) ?: return
        val moduleHelper = WorkoutDetailsModuleHelper().apply { this@WorkoutDetailsFragment.analyticsManager?.let { analyticsManager = it } }
        val holder = WorkoutDetailsCoachingViewHolder(container, moduleHelper)
        holder.setUiInteractionCallback(object : UiInteractionCallback {
            override fun onInteraction(widgetId: Int, action: String, data: Any?) {
                if (action == "launchFragment" && data is FragmentLaunchParams) {
                    hostActivity?.show(data.fragmentClass, data.bundle, false)
                }
            }
        })
        container.removeAllViews()
        container.addView(holder.itemView)
        holder.onBind(model)
    }

    private var moduleParams: WorkoutDetailsModuleParams? = null
    private var socialBarModule: WorkoutDetailsSocialBarModule? = null
    private var socialModule: WorkoutDetailsSocialModule? = null
    private var socialHolder: WorkoutDetailsSocialViewHolder? = null

    /**
     * The social section (workout_detail_social) in social_bar_container, made once a view: its
     * holder (WorkoutDetailsSocialViewHolder) binds the likes and the comments and hands the social
     * bar helper its module helper and the interactions callback.
     */
    private fun socialHolder(): WorkoutDetailsSocialViewHolder {
        socialHolder?.takeIf { it.itemView.parent === binding.socialBarContainer }?.let { return it }
        val container = binding.socialBarContainer
        val holder = WorkoutDetailsSocialViewHolder(container, WorkoutDetailsModuleHelper().apply {
            this@WorkoutDetailsFragment.analyticsManager?.let { analyticsManager = it }
            likeCommentHelper = this@WorkoutDetailsFragment.likeCommentHelper
            moderationHelper = this@WorkoutDetailsFragment.moderationHelper
            socialHelper = this@WorkoutDetailsFragment.socialHelper
            popupMenuHelper = this@WorkoutDetailsFragment.popupMenuHelper
            workoutDetailsSocialBarViewHelper = socialBarViewHelper
        })
        container.addView(holder.itemView)
        holder.setUiInteractionCallback(socialInteractions)
        socialHolder = holder
        return holder
    }

    /**
     * The social section's interactions: a screen to open is shown in the host, a dialog over the
     * screen, a comment written in the bar is posted ([postComment]) and one chosen for deletion
     * deleted ([deleteComment]), the section's commands go to the social module and the bar's to
     * the social bar module, whose posted items bind them again. There is no list to scroll here.
     */
    private val socialInteractions = object : UiInteractionCallback {
        override fun onInteraction(widgetId: Int, action: String, data: Any?) {
            when {
                action == "launchFragment" && data is FragmentLaunchParams ->
                    hostActivity?.show(data.fragmentClass, data.bundle, false)
                action == "launchDialog" && data is DialogLaunchParams -> data.dialog.show(childFragmentManager, data.tag)
                action == "createCommentCommand" && data is String -> postComment(data)
                action == "deleteCommentCommand" && data is ActivityStoryImpl -> deleteComment(data)
                action == "scrollToBottom" -> Unit
                widgetId == WorkoutDetailsModulePosition.SOCIAL.value ->
                    socialModule?.onInteraction(action, data, splitsUpdateCallback)
                else -> socialBarModule?.onInteraction(action, data, splitsUpdateCallback)
            }
        }
    }

    /**
     * Posts the comment on the workout's story (the comments show their spinner meanwhile), then
     * reads the story and its comments again and rebuilds the social bar and social items.
     */
    private fun postComment(text: String) {
        val params = moduleParams ?: return
        val story = params.activityStory ?: return
        socialModule?.onInteraction(WorkoutDetailsSocialModule.UPDATE_COMMENT_STATE_COMMAND, 1, splitsUpdateCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            workoutDetailsRepository.createComment(text, story)
            reloadSocial(params)
        }
    }

    /** Deletes the comment's story, then reads the story and its comments again and rebuilds the items. */
    private fun deleteComment(comment: ActivityStoryImpl) {
        val params = moduleParams ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            workoutDetailsRepository.deleteStory(comment.ref as EntityRef<ActivityStory>)
            reloadSocial(params)
        }
    }

    /** Reads the story and its comments again; the social bar and social modules post their items anew. */
    private suspend fun reloadSocial(params: WorkoutDetailsModuleParams) {
        workoutDetailsRepository.loadStoryAndComments(params)
        socialBarModule?.getModel()
        socialModule?.getModel()
    }

    /** The social bar (likes, comments, share) of the social section, bound by the social bar helper. */
    private fun showSocialBar(model: WorkoutDetailsSocialBarModel) {
        if (view == null) return
        socialBarViewHelper.bindView(socialHolder().itemView, model)
    }

    /** The social section's likes and comments (CommentsViewNew), bound by its holder. */
    private fun showSocial(model: WorkoutDetailsSocialModel) {
        if (view == null) return
        socialHolder().onBind(model)
    }

    private var splitsModule: WorkoutDetailsSplitsModule? = null

    private val splitsUpdateCallback = object : WorkoutDetailsDataUpdateCallback {
        override fun onDataUpdated(id: Int, model: WorkoutDetailsItem) {
            if (model is WorkoutDetailsSplitsModel) showSplits(model)
            if (model is WorkoutDetailsSocialBarModel) showSocialBar(model)
            if (model is WorkoutDetailsSocialModel) showSocial(model)
            if (model is WorkoutDetailsMapAndPhotoModel) showMapAndPhotos(model)
        }
    }

    /**
     * One line a split graph: its title and each split's value (the header graphs give time and distance);
     * and the split graphs drawn in the list (WorkoutDetailSplitGraphItemRecyclerAdapter), whose
     * interactions go to the splits module.
     */
    private fun showSplits(model: WorkoutDetailsSplitsModel) {
        val interval = model.splitInterval ?: SplitInterval.AUTOMATIC
        val graphs = model.splitsGraphData.filterNotNull().takeIf { model.shouldDisplayCharts }.orEmpty()
        view?.findViewById<android.widget.TextView>(R.id.workout_details_splits)?.text =
            graphs.joinToString("\n") { data ->
                data.graphTitle + ": " + data.points.mapNotNull { data.formatValue(it.y, interval) }.joinToString(", ")
            }
        if (view == null) return
        val moduleHelper = WorkoutDetailsModuleHelper().apply {
            this@WorkoutDetailsFragment.analyticsManager?.let { analyticsManager = it }
            likeCommentHelper = this@WorkoutDetailsFragment.likeCommentHelper
            splitsGraphHelper = workoutDetailsRepository.splitsGraphController
        }
        val adapter = WorkoutDetailSplitGraphItemRecyclerAdapter(model, moduleHelper)
        adapter.setUiInteractionCallback(object : UiInteractionCallback {
            override fun onInteraction(widgetId: Int, action: String, data: Any?) {
                splitsModule?.onInteraction(action, data, splitsUpdateCallback)
            }
        })
        graphs.forEach { adapter.addGraph(it) }
        binding.workoutDetailRecycler.layoutManager = LinearLayoutManager(context)
        binding.workoutDetailRecycler.adapter = adapter
    }

    private fun showStats(workout: Workout, activityType: com.ua.zenvenix.activitytype.ActivityType?) {
        val name = if (activityType != null) workoutNameFormat.getLocalizedWorkoutName(workout, activityType) else workout.name
        val view = view ?: return
        view.findViewById<android.widget.TextView>(R.id.workout_details_title).text = name
        view.findViewById<android.widget.TextView>(R.id.workout_details_date).text =
            workout.startTime?.let { dateTimeFormat.formatWorkoutDate(it) }

        val stats = mutableListOf<String>()
        val aggregates = workout.aggregates
        aggregates?.distanceTotal?.let {
            stats.add(getString(R.string.distance) + ": " + distanceFormat.format(it, true))
        }
        aggregates?.activeTimeTotal?.let {
            stats.add(getString(R.string.duration) + ": " + durationFormat.format(it.toInt()))
        }
        aggregates?.speedAvg?.takeIf { it > 0 }?.let {
            stats.add(getString(R.string.pace) + ": " + paceSpeedFormat.format(1.0 / it, activityType, true, false))
        }
        aggregates?.metabolicEnergyTotal?.let {
            stats.add(getString(R.string.goal_stat_calories) + ": " + caloriesFormat.formatFromJoules(it.toLong(), true, false))
        }
        view.findViewById<android.widget.TextView>(R.id.workout_details_stats).text = stats.joinToString("\n")
    }
}
