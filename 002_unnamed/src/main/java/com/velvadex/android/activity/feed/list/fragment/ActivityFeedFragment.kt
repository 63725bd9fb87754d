/*
 * Hosts the Compose activity feed inside a FrameLayout and sets it up as a screen of the host
 * activity. Injected formatters and providers reach the composables through composition locals. A
 * 1x1 anchor view sits on top of the feed so popup menus can be placed where the composable
 * points. While the view is STARTED, effects emitted by the view model become navigation, dialogs,
 * intents and analytics. The host tab strip and the view model's selected tab are kept in step
 * both ways: tab taps dispatch SelectTabAction, and onTabChanged selects the matching host tab.
 * Screens opened with request codes 1 and 7 report back through onActivityResultSafe.
 */
package com.velvadex.android.activity.feed.list.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment
import com.velvadex.android.activity.dialog.PrivacyDialog
import com.velvadex.android.activity.dialog.ReportContentDialogFragment
import com.velvadex.android.activity.dialog.ReportContentDialogFragment.ReportContentDialogFragmentListener
import com.velvadex.android.activity.feed.PopupMenuHelper
import com.velvadex.android.activity.feed.PrivacyErrorDialog
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment
import com.velvadex.android.activity.friend.FriendSearchFragment
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.activity.social.LikeSummaryFragment
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.WorkoutPrivacyAnalytics
import com.velvadex.android.cache.WorkoutMemoryCache
import com.velvadex.android.common.ActivityFeedStorage
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataconsumer.consumers.ActivityFeedSyncConsumer
import com.velvadex.android.dataconsumer.consumers.ActivityFeedSyncListener
import com.velvadex.android.gymworkouts.GymWorkoutManager
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.workout.DeleteWorkoutDialog
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import com.velvadex.android.workout.photo.getReadyPhotoAttachments
import com.pelritor.activityfeed.domain.model.FeedTab
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStoryGroupActor
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryObject
import com.ua.zenvenix.activitystory.ActivityStoryUserActor
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.Attachment
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.user.UserRef
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import dagger.hilt.android.AndroidEntryPoint
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity
import unnamed.GymWorkoutsLauncher
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import unnamed.ActivityFeedScreen
import unnamed.EventTracker
import unnamed.AppTheme
import unnamed.DeletePostAction
import unnamed.DeleteWorkoutAction
import unnamed.EditWorkoutAction
import unnamed.FeedAdProvider
import unnamed.FeedCardImagery
import unnamed.FeedCardTextFormatter
import unnamed.FeedChallengeFormatter
import unnamed.FeedChrome
import unnamed.FeedCommentFormatter
import unnamed.FeedEffect
import unnamed.FeedEmptyStateBranding
import unnamed.FeedFriendCardFormatter
import unnamed.FeedStoryItem
import unnamed.FeedStoryOwnership
import unnamed.FeedWorkoutCellProvider
import unnamed.FitnessSessionTemplateBuilder
import unnamed.IgnoredFeedEffect
import unnamed.LocalFeedAdProvider
import unnamed.LocalFeedCardImagery
import unnamed.LocalFeedCardTextFormatter
import unnamed.LocalFeedChallengeFormatter
import unnamed.LocalFeedChrome
import unnamed.LocalFeedCommentFormatter
import unnamed.LocalFeedFriendCardFormatter
import unnamed.LocalFeedStoryOwnership
import unnamed.LocalFeedWorkoutCellProvider
import unnamed.LocalMenuAnchorMover
import unnamed.MenuAnchorBounds
import unnamed.NavigationReselectedAction
import unnamed.OpenFriendSearchEffect
import unnamed.OpenGroupChallengeEffect
import unnamed.OpenLikeSummaryEffect
import unnamed.OpenPhotoViewerEffect
import unnamed.OpenProfileEffect
import unnamed.OpenStoryDetailEffect
import unnamed.OpenWorkoutDetailEffect
import unnamed.OpenWorkoutEditEffect
import unnamed.PhotoViewerArgs
import unnamed.PhotoViewerContract
import unnamed.RefreshFeedAction
import unnamed.RemoveStoryAction
import unnamed.ReportPostAction
import unnamed.SelectTabAction
import unnamed.ShareStoryEffect
import unnamed.ShowDeleteWorkoutErrorEffect
import unnamed.ShowPrivacyErrorEffect
import unnamed.ShowPrivacyPickerEffect
import unnamed.ShowRoutineSaveErrorEffect
import unnamed.ShowRoutineSavedEffect
import unnamed.ShowStoryOptionsEffect
import unnamed.UpdatePrivacyAction
import unnamed.UpdateStoryAction
import com.ua.zenvenix.premium.user.UserManager
import unnamed.ViewRoutineEffect
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Hilt injects the lateinit fields below before the fragment's own lifecycle callbacks run, so
 * reading them earlier throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class ActivityFeedFragment : Hilt_ActivityFeedFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, which here is the initialize
     * call in onCreateViewSafe or a later dispatch.
     */
    internal val feedViewModel: ActivityFeedViewModel by viewModels()

    @Inject lateinit var activityFeedAnalyticsHelper: ActivityFeedAnalyticsHelper

    /**
     * Holds the sticky tab index. resolveStartTab reads it when no "feedTab" argument is given,
     * and onTabChanged writes it.
     */
    @Inject lateinit var activityFeedStorage: ActivityFeedStorage
    /**
     * feedSyncListener is registered here on each resume and unregistered on each stop.
     */
    @Inject lateinit var activityFeedSyncConsumer: ActivityFeedSyncConsumer
    @Inject lateinit var analytics: AnalyticsManager
    /**
     * Passed to the composables through LocalFeedWorkoutCellProvider, and also told about low
     * memory in onLowMemorySafe.
     */
    @Inject lateinit var feedWorkoutCellProvider: FeedWorkoutCellProvider
    @Inject lateinit var feedStoryOwnership: FeedStoryOwnership
    @Inject lateinit var feedAdProvider: FeedAdProvider
    @Inject lateinit var feedCardImagery: FeedCardImagery
    @Inject lateinit var feedCardTextFormatter: FeedCardTextFormatter
    @Inject lateinit var feedChallengeFormatter: FeedChallengeFormatter
    @Inject lateinit var feedChrome: FeedChrome
    @Inject lateinit var feedCommentFormatter: FeedCommentFormatter
    @Inject lateinit var feedEmptyStateBranding: FeedEmptyStateBranding
    @Inject lateinit var feedFriendCardFormatter: FeedFriendCardFormatter
    @Inject lateinit var gymWorkoutManager: GymWorkoutManager
    /**
     * Builds the story options popup that showStoryOptions anchors to menuAnchor.
     */
    @Inject lateinit var popupMenuHelper: PopupMenuHelper
    /**
     * Fetched through get() at each privacy picker request instead of being held as one dialog
     * instance.
     */
    @Inject lateinit var privacyDialogProvider: Provider<PrivacyDialog>
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var workoutAttributionHelper: WorkoutAttributionHelper
    /**
     * When a workout reference arrives in the arguments, its entry is removed here before the feed
     * is initialized.
     */
    @Inject lateinit var workoutMemoryCache: WorkoutMemoryCache

    /**
     * One instance for the fragment's lifetime, so setUpTabStrip and onDestroyView can remove
     * exactly the listener that was added to the host tab layout.
     */
    private val tabSelectedListener = TabSelectedListener()

    /**
     * Null until onCreateViewSafe creates it. showStoryOptions and moveMenuAnchor return early
     * while it is null.
     */
    private var menuAnchor: View? = null
    /**
     * Analytics screen name of the tab shown since the last onTabChanged. It stays null until the
     * first tab change, so onStopSafe sends no screen view before that.
     */
    private var previousScreenName: String? = null
    /**
     * elapsedTime taken at onStartSafe or at the last tab change. It is sent with
     * previousScreenName as the start of the screen view.
     */
    private var startTime: Long = 0

    /**
     * Registered at construction because the Activity Result API needs registration before the
     * fragment is STARTED. The result callback is empty.
     */
    private val photoViewerLauncher = registerForActivityResult(PhotoViewerContract()) { }

    /**
     * Only a successful sync triggers a reload; a false result is ignored.
     */
    private val feedSyncListener = object : ActivityFeedSyncListener() {
        override fun onActivityFeedSynced(feedSynced: Boolean) {
            if (feedSynced) feedViewModel.dispatch(RefreshFeedAction)
        }
    }

    override fun getAnalyticsKey(): String = ""

    override fun getBottomNavId(): Int = R.id.tabbar_tab_activity_feed

    /**
     * Because && binds tighter than ||, result code 7 reloads for any request code, while
     * RESULT_OK reloads only for request 7. Neither reload path reads the story extra.
     */
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 7, or OK from the workout editor (request 7), reloads the feed;
        // story details (request 1) hand back the changed story.
        if (resultCode == 7 || requestCode == 7 && resultCode == Activity.RESULT_OK) {
            feedViewModel.dispatch(RefreshFeedAction)
        } else if (requestCode == 1 && data != null) {
            // On API 33 and above the typed overload is used; older versions use the untyped one
            // plus a safe cast. Either way a missing or differently typed extra gives null, and
            // then nothing is dispatched.
            val story: ActivityStoryImpl? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("story", ActivityStoryImpl::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("story") as? ActivityStoryImpl
                }
            if (story != null) {
                // RESULT_OK replaces the story in the feed, and result code 1 removes it by id.
                // Any other code is ignored, and a story without an id is not removed.
                when (resultCode) {
                    Activity.RESULT_OK -> feedViewModel.dispatch(UpdateStoryAction(story))
                    1 -> story.getId()?.let { feedViewModel.dispatch(RemoveStoryAction(it)) }
                }
            }
        }
    }

    /**
     * Order matters here: the view model must be initialized before setUpTabStrip, because that
     * method and tabLabel read uiState for the selected tab and the community label.
     */
    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        hostActivity?.setContentTitle(null)
        // Enables options menu callbacks for this fragment.
        setHasOptionsMenu(true)

        // Present only when the fragment was built with createArgs(workoutRef).
        val workoutRef: WorkoutRef? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("workoutReference", WorkoutRef::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("workoutReference") as? WorkoutRef
            }
        }

        // Evict the referenced workout from the memory cache.
        if (workoutRef != null) {
            workoutMemoryCache.remove(workoutRef.id)
        }

        // The second argument is true only when a workout reference was passed. The start tab
        // comes from the explicit argument or the sticky tab.
        feedViewModel.initialize(resolveStartTab(), workoutRef != null)
        setUpTabStrip()

        // Both collectors are bound to viewLifecycleOwner. They stop when the view is destroyed
        // and restart each time the view reaches STARTED again, so effects are not handled while
        // the fragment is stopped.
        collectFeedEffects()
        collectToolbarScrolling()

        val composeView = ComposeView(container.context).apply {
            // Disposes the composition with the view tree's lifecycle, so it ends when the
            // fragment's view does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // ActivityFeedScreen and its descendants read these locals.
                    // LocalMenuAnchorMover hands them moveMenuAnchor, so a composable can move the
                    // anchor before the options effect is emitted.
                    CompositionLocalProvider(
                        LocalFeedCardTextFormatter provides feedCardTextFormatter,
                        LocalFeedCardImagery provides feedCardImagery,
                        LocalFeedFriendCardFormatter provides feedFriendCardFormatter,
                        LocalFeedChallengeFormatter provides feedChallengeFormatter,
                        LocalFeedAdProvider provides feedAdProvider,
                        LocalFeedWorkoutCellProvider provides feedWorkoutCellProvider,
                        LocalFeedStoryOwnership provides feedStoryOwnership,
                        LocalFeedChrome provides feedChrome,
                        LocalFeedCommentFormatter provides feedCommentFormatter,
                        LocalMenuAnchorMover provides this@ActivityFeedFragment::moveMenuAnchor
                    ) {
                        // onTabChanged is the tab callback. The interop connection lets Compose
                        // scrolling take part in View-based nested scrolling in the host layout.
                        ActivityFeedScreen(
                            feedViewModel,
                            feedEmptyStateBranding,
                            this@ActivityFeedFragment::onTabChanged,
                            Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                        )
                    }
                }
            }
        }

        // 1x1 view that the story options popup is anchored to.
        val anchor = View(container.context)
        // Kept so showStoryOptions can anchor popups to it and moveMenuAnchor can reposition it.
        menuAnchor = anchor

        // The anchor is added after the ComposeView, so it is drawn above the feed. It sits at the
        // top-left corner until moveMenuAnchor sets its x and y.
        val overlay = FrameLayout(container.context).apply {
            addView(composeView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            addView(anchor, FrameLayout.LayoutParams(1, 1))
        }

        return overlay
    }

    /**
     * The host tab layout is owned by the activity and outlives this view. Removing the listener
     * stops tab taps from dispatching into this fragment after its view is gone.
     */
    override fun onDestroyView() {
        val anchor = hostActivity?.tabLayout
        anchor?.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroyView()
    }

    /**
     * Forwards the low memory signal to the workout cell provider after the base handling.
     */
    override fun onLowMemorySafe() {
        super.onLowMemorySafe()
        feedWorkoutCellProvider.onLowMemory()
    }

    /**
     * A reselect of the bottom navigation tab becomes a view model action.
     */
    override fun onNavigationReselect() = feedViewModel.dispatch(NavigationReselectedAction)

    /**
     * Each resume shows the tab strip, registers the sync listener, then calls initialize on the
     * consumer.
     */
    override fun onResumeSafe() {
        super.onResumeSafe()
        hostActivity?.tabLayout?.setVisibility(View.VISIBLE)
        activityFeedSyncConsumer.register(feedSyncListener)
        activityFeedSyncConsumer.initialize()

        // Starts a tracking event tagged with the feed entry point and the analytics key of the
        // currently selected tab.
        val event = EventTracker.startEvent("shoe_button_tapped")
        event.addAttribute("activity_feed", "entry_point")
        event.addAttribute(feedTabAnalyticsKey(feedViewModel.uiState.value.selectedTab), "screen_name")
    }

    /**
     * Resets the screen view start for the tab currently shown.
     */
    override fun onStartSafe() {
        startTime = elapsedTime
    }

    /**
     * Unregisters the sync listener and sends the current tab's screen view, if a tab change has
     * already set one. It also clears the host fab's click listener before the base stop handling.
     */
    override fun onStopSafe() {
        activityFeedSyncConsumer.unregister(feedSyncListener)
        val screenName = previousScreenName
        if (screenName != null) sendScreenViewedAnalytics(screenName, startTime)

        hostActivity?.fab?.setOnClickListener(null)
        super.onStopSafe()
    }

    override fun showNotificationsMenuIcon(): Boolean = true

    /**
     * seedRoutineTemplate runs first for every effect, so the gym workout template is already set
     * when the navigation below starts.
     */
    internal fun handleFeedEffect(effect: FeedEffect) {
        seedRoutineTemplate(effect)
        when (effect) {
            is OpenWorkoutDetailEffect -> openWorkoutDetail(effect)
            is OpenStoryDetailEffect -> openStoryDetail(effect)
            is OpenGroupChallengeEffect -> openGroupChallenge(effect)
            is OpenPhotoViewerEffect -> openPhotoViewer(effect)
            is OpenProfileEffect -> openProfile(effect)
            is OpenLikeSummaryEffect -> openLikeSummary(effect)
            // Opens friend search with no arguments.
            OpenFriendSearchEffect -> {
                hostActivity?.show(FriendSearchFragment::class.java, null, false)
            }
            is ShareStoryEffect -> shareStory(effect)
            is ShowStoryOptionsEffect -> showStoryOptions(effect)
            is ShowPrivacyPickerEffect -> showPrivacyPicker(effect)
            ShowPrivacyErrorEffect -> {
                // The dialog is shown only while the host activity's fragment manager is
                // available.
                hostActivity?.supportFragmentManager?.let {
                    PrivacyErrorDialog().show(it, "PrivacyErrorDialog")
                }
            }
            is ViewRoutineEffect -> viewRoutine(effect)
            is OpenWorkoutEditEffect -> openWorkoutEdit(effect)
            ShowRoutineSavedEffect -> showRoutineSavedSnackbar()
            ShowRoutineSaveErrorEffect -> showRoutineSaveErrorDialog()
            ShowDeleteWorkoutErrorEffect -> showDeleteWorkoutErrorDialog()
            is IgnoredFeedEffect -> {}
        }
    }

    companion object {
        /**
         * Exposed as a static method for Java callers; it returns an empty bundle, so the start
         * tab falls back to the sticky tab.
         */
        @JvmStatic
        fun createArgs(): Bundle = Bundle()

        /** Builds an arg bundle for deep-linking to a specific tab. */
        fun createArgs(feedTab: Int): Bundle = Bundle().apply {
            // Read back by resolveStartTab and turned into a tab with FeedTab.fromIndex.
            putInt("feedTab", feedTab)
        }

        /** Builds an arg bundle for deep-linking to a specific workout. */
        fun createArgs(workoutRef: WorkoutRef): Bundle = Bundle().apply {
            // Read back in onCreateViewSafe, which evicts the workout from the cache and tells the
            // view model the feed was opened for a workout.
            putParcelable("workoutReference", workoutRef)
        }
    }

    /**
     * Treats a host tab position as a FeedTab index. This works because setUpTabStrip adds the
     * tabs sorted by index, so position equals index.
     */
    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            feedViewModel.dispatch(SelectTabAction(FeedTab.fromIndex(tab.position)))
        }

        /**
         * Unselect and reselect of a strip tab do nothing; a bottom navigation reselect goes
         * through onNavigationReselect.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    private fun collectFeedEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                feedViewModel.effects.collect { effect -> handleFeedEffect(effect) }
            }
        }
    }

    private fun collectToolbarScrolling() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // True shows the host tab strip and false hides it with GONE, so it takes no
                // layout space.
                feedViewModel.toolbarScrolling.collect { tabStripVisible ->
                    hostActivity?.tabLayout?.setVisibility(
                        if (tabStripVisible) View.VISIBLE else View.GONE
                    )
                }
            }
        }
    }

    /**
     * Exhaustive over the three tabs, so adding a FeedTab value makes this fail to compile until a
     * key is given.
     */
    private fun feedTabAnalyticsKey(tab: FeedTab): String = when (tab) {
        FeedTab.COMMUNITY -> "community_feed"
        FeedTab.FRIENDS -> "friend_feed"
        FeedTab.ME -> "me_feed"
    }

    /**
     * Returns without navigating when there is no story, when the actor is not a group, or when
     * the id is not numeric. For example, "42" opens challenge 42, while "abc" becomes null and
     * nothing opens.
     */
    private fun openGroupChallenge(effect: OpenGroupChallengeEffect) {
        val story = effect.item.story ?: return
        val actor = story.getActor() as? ActivityStoryGroupActor ?: return
        // The group actor's id is the challenge id.
        val id = actor.id?.toIntOrNull() ?: return
        hostActivity?.show(
            FriendChallengeDetailsFragment::class.java,
            FriendChallengeDetailsFragment.createArgs(id),
            false
        )
    }

    /**
     * Opens the like summary for the story's likes list reference.
     */
    private fun openLikeSummary(effect: OpenLikeSummaryEffect) {
        val story = effect.item.story ?: return
        val ref = story.getLikesListRef()
        hostActivity?.show(LikeSummaryFragment::class.java, LikeSummaryFragment.createArgs(ref), false)
    }

    /**
     * Opens only when the first attachment reports PHOTO; a missing first attachment gives a null
     * type and returns. The viewer gets the story, its ready photo attachments and
     * effect.position.
     */
    private fun openPhotoViewer(effect: OpenPhotoViewerEffect) {
        val story = effect.item.story ?: return
        val firstAttachment = story.getAttachment(0)
        if ((firstAttachment as PhotoAttachmentImpl?)?.getType() != Attachment.Type.PHOTO) return
        val readyAttachments = story.getReadyPhotoAttachments()
        photoViewerLauncher.launch(
            PhotoViewerArgs(
                story,
                null,
                readyAttachments,
                emptyList(),
                emptyList(),
                false,
                effect.position,
                null
            )
        )
    }

    /**
     * The profile is chosen in this order: the item's profileRef; the current user when the story
     * is missing or has no id; the story actor's user id; and otherwise the current user. If
     * nothing resolves, no profile opens.
     */
    private fun openProfile(effect: OpenProfileEffect) {
        val item = effect.item
        val story = item.story
        val entityRef: EntityRef<*>? = item.profileRef ?: run {
            if (story?.getId() == null) {
                userManager.getCurrentUserRef()
            } else {
                val actorUser = story.getActor() as? ActivityStoryUserActor
                if (actorUser != null) {
                    // The UserRef is built from the actor id alone.
                    val selfRef = actorUser.id?.let { UserRef.builder().apply { setId(it) }.build() }
                    selfRef ?: userManager.getCurrentUserRef()
                } else {
                    userManager.getCurrentUserRef()
                }
            }
        } ?: return

        hostActivity?.show(ProfileFragment::class.java, ProfileFragment.createArgs(entityRef), false)
    }

    /**
     * Request code 1 with this fragment as target, so the edited or removed story comes back
     * through onActivityResultSafe. The selected tab is passed by its enum name.
     */
    private fun openStoryDetail(effect: OpenStoryDetailEffect) {
        val story = effect.item.story ?: return
        val item = effect.item
        hostActivity?.show(
            ActivityStoryFragment::class.java,
            ActivityStoryFragment.createArgs(
                story,
                effect.showCreateComment,
                effect.position,
                item.detailFocus,
                item.detailSource,
                feedViewModel.uiState.value.selectedTab.name
            ),
            this,
            1
        )
    }

    /**
     * An explicit "feedTab" argument wins even when it is 0. containsKey is what tells an explicit
     * 0 apart from an absent key, which falls back to the stored sticky tab.
     */
    private fun resolveStartTab(): FeedTab =
        if (arguments?.containsKey("feedTab") == true) {
            FeedTab.fromIndex(arguments?.getInt("feedTab") ?: 0)
        } else {
            FeedTab.fromIndex(activityFeedStorage.getStickyTab())
        }

    /**
     * The workout ref comes from the story's workout object, otherwise from the item's workout,
     * and without either the method returns. The analytics event is sent before the arguments are
     * built, so it fires even when a later check returns.
     */
    private fun openWorkoutDetail(effect: OpenWorkoutDetailEffect) {
        val item = effect.item
        val openComments = effect.showCreateComment
        val story = item.story
        val workout = item.workout
        val workoutObj = story?.getObject() as? ActivityStoryWorkoutObject
        val resolvedWorkoutRef: WorkoutRef =
            (workoutObj as ActivityStoryWorkoutObjectImpl?)?.getWorkoutRef()
                ?: (workout as WorkoutImpl?)?.getRef()
                ?: return
        activityFeedAnalyticsHelper.sendWorkoutAnalyticFromRef(
            "workout_details_tapped",
            resolvedWorkoutRef,
            "activity_feed"
        )
        // Local workouts are opened by reference key. Other stories need the story's workout
        // object and pass feed position, comment flags, attribution colour, photo presence,
        // ownership and fitness session ids.
        val args = when {
            item.isLocalWorkout -> {
                val localWorkout = workout ?: return
                val referenceKey = (localWorkout as WorkoutImpl).getReferenceKey() ?: return
                WorkoutDetailsBundleBuilder().setReferenceKey(referenceKey).build()
            }
            else -> {
                if (workoutObj == null) return
                val obj = workoutObj as ActivityStoryWorkoutObjectImpl
                WorkoutDetailsBundleBuilder()
                    .setWorkoutRef(obj.getWorkoutRef()!!)
                    .setFeedPosition(effect.position)
                    .setShowCreateComment(openComments)
                    .setFocusOnComments(effect.focusOnComments || openComments)
                    .setShouldUseUaProductColor(
                        workoutAttributionHelper.shouldUseUAProductColor(obj.getAttribution())
                    )
                    .setHasPhotoAttachment((story?.getAttachmentCount() ?: 0) > 0)
                    .setIsCurrentUser(story?.getActor()?.id == userManager.getCurrentUserRef().id)
                    .setFitnessSessionId(obj.getFitnessSession()?.getId())
                    .setFitnessTemplateId(obj.getFitnessSession()?.getTemplateId())
                    .build()
            }
        }
        // Request code 1, so results come back through onActivityResultSafe the same way as from
        // story details.
        hostActivity?.show(WorkoutDetailsFragment::class.java, args, this, 1)
    }

    /**
     * Request code 7 ties this to onActivityResultSafe, where RESULT_OK from the editor reloads
     * the feed.
     */
    private fun openWorkoutEdit(effect: OpenWorkoutEditEffect) {
        val ref = effect.editRequest
        hostActivity?.show(
            WorkoutEditFragment::class.java,
            WorkoutEditFragment.createArgs(ref.workoutInfoId, ref.activityType, false),
            this,
            7
        )
    }

    /** Seeds the gym workout manager's template builder from routine-bearing story effects. */
    private fun seedRoutineTemplate(effect: FeedEffect) {
        // Only these five effect types carry an item that is checked; every other effect returns
        // here.
        val story: FeedStoryItem = when (effect) {
            is OpenWorkoutDetailEffect -> effect.item
            is OpenPhotoViewerEffect -> effect.item
            is OpenProfileEffect -> effect.item
            is ShowStoryOptionsEffect -> effect.item
            is ViewRoutineEffect -> effect.item
            else -> return
        }
        // For a non-local story with a template, the manager gets a fresh builder seeded from that
        // template. Local workouts and stories without a template leave the existing builder in
        // place.
        if (!story.isLocalWorkout) {
            val template = story.fitnessSessionTemplate
            if (template != null) {
                gymWorkoutManager.fitnessSessionTemplateBuilder =
                    FitnessSessionTemplateBuilder().apply { applyTemplate(template, true) }
            }
        }
    }

    /**
     * The screen name is the selected tab's analyticsName with "_feed" added. It is used both for
     * share analytics and as the analytics key extra.
     */
    private fun shareStory(effect: ShareStoryEffect) {
        val story = effect.item.story ?: return
        val ctx = activity ?: return
        val screenName =
            "${feedViewModel.uiState.value.selectedTab.analyticsName}_feed"
        analytics.trackShareTapped(screenName, WorkoutPrivacyAnalytics.of(story))
        // Falls back to an empty id when the story object is not a workout or has no non-empty
        // workout id.
        val workoutId = ((story.getObject() as? ActivityStoryWorkoutObject) as ActivityStoryWorkoutObjectImpl?)
            ?.getWorkoutRef()?.id?.takeIf { it.isNotEmpty() } ?: ""
        val intent = Intent(ctx, WorkoutShareActivity::class.java)
        intent.putExtra("EXTRA_WORKOUT_ID", workoutId)
        intent.putExtra("EXTRA_ACTIVITY_STORY", story)
        intent.putExtra("EXTRA_ANALYTICS_KEY", screenName)
        intent.putExtra("EXTRA_FROM_FEED", true)
        ctx.startActivity(intent)
    }

    /**
     * A plain message dialog whose OK button has no listener, so tapping it only closes the
     * dialog.
     */
    private fun showDeleteWorkoutErrorDialog() {
        hostActivity?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.deleteWorkoutFailed)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * A null selection leaves the feed unchanged; a chosen privacy is dispatched with the item and
     * its position.
     */
    private fun showPrivacyPicker(effect: ShowPrivacyPickerEffect) {
        val mgr = hostActivity?.supportFragmentManager ?: return
        val dialog = privacyDialogProvider.get()
        dialog.setListener { privacy ->
            if (privacy != null) {
                feedViewModel.dispatch(UpdatePrivacyAction(effect.item, effect.position, privacy))
            }
        }
        dialog.show(mgr, "PrivacyDialog")
    }

    /**
     * The dialog is told whether the item has a report target. Only onReport dispatches;
     * cancelling does nothing.
     */
    private fun showReportDialog(story: FeedStoryItem, position: Int) {
        val anchor = hostActivity?.supportFragmentManager ?: return
        val dialog = ReportContentDialogFragment.newInstance(story.reportTarget != null)
        dialog.setListener(object : ReportContentDialogFragmentListener {
            override fun onReport() {
                feedViewModel.dispatch(ReportPostAction(story, position))
            }
            override fun onCancel() {}
        })
        dialog.show(anchor, "ReportDialog")
    }

    /**
     * Titled error dialog whose OK button dismisses it.
     */
    private fun showRoutineSaveErrorDialog() {
        hostActivity?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.oops_content_no_longer_available)
                .setTitle(R.string.sorry)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /** Confirms a saved routine; the action opens the gym workouts tabs. */
    private fun showRoutineSavedSnackbar() {
        // Returns when the view is already gone. The action records a tap, then opens the gym
        // workouts tabs only if the fragment is still attached to an activity.
        val view = view ?: return
        val snack = Snackbar.make(
            view,
            R.string.routine_saved_toast_title,
            Snackbar.LENGTH_LONG
        )
        snack.setAction(R.string.routine_saved_toast_view) {
            analytics.trackGenericEvent(
                "toast_tapped",
                AnalyticsManager.mapOf("screen_name", "view_routine")
            )
            val fragmentActivity = activity ?: return@setAction
            val bundle = GymWorkoutsLauncher.buildArgs(null, false)
            GymWorkoutsTabsActivity.start(fragmentActivity, bundle)
        }
        snack.show()
    }

    /**
     * Needs an attached activity and a routine id, and returns quietly without either. Analytics
     * is sent before the routine details intent starts.
     */
    private fun viewRoutine(effect: ViewRoutineEffect) {
        val ctx = activity ?: return
        val routineId = effect.item.routineId ?: return
        analytics.trackGenericEvent(
            "feed_story_routine_view_tapped",
            AnalyticsManager.mapOf(
                "screen_name",
                feedViewModel.uiState.value.selectedTab.analyticsName
            )
        )
        val intent = GymWorkouts.getInstance().createRoutineDetailsIntent(ctx, routineId)
        ctx.startActivity(intent)
    }

    /** Shows the story options popup on [menuAnchor], with a menu chosen by story ownership and type. */
    private fun showStoryOptions(effect: ShowStoryOptionsEffect) {
        // The story counts as first party when its actor id equals the current user's id. Own
        // workouts get the workout menu, other own stories the first party story menu, and
        // everything else the third party menu.
        val story = effect.item.story ?: return
        val anchor = menuAnchor ?: return
        val isFirstParty = story.getActor()?.id == userManager.getCurrentUserRef().id
        val obj = story.getObject()
        val menuId = when {
            obj?.type == ActivityStoryObject.ObjectType.WORKOUT && isFirstParty ->
                R.menu.first_party_workout_options
            isFirstParty -> R.menu.first_party_story_options
            else -> R.menu.third_party_story_options
        }
        // Each menu item click is routed to onStoryOptionSelected together with the original
        // effect.
        popupMenuHelper.getBuilder()
            .setListener { menuItem -> onStoryOptionSelected(menuItem.itemId, effect) }
            .setView(anchor)
            .setMenuId(menuId)
            .build()
            .show()
    }

    /** Moves [menuAnchor] to the given window coordinates, relative to its parent. */
    internal fun moveMenuAnchor(bounds: MenuAnchorBounds) {
        // Converts window coordinates to coordinates relative to the parent. For example, anchorX
        // 300 with the parent's left edge at 40 in the window sets anchor.x to 260.
        val anchor = menuAnchor ?: return
        val parent = anchor.parent as? View ?: return
        val parentLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        anchor.x = (bounds.anchorX - parentLocation[0]).toFloat()
        anchor.y = (bounds.anchorY - parentLocation[1]).toFloat()
    }

    /**
     * Returns true for every item, including unhandled ones that are only logged, so the popup
     * treats each click as consumed.
     */
    private fun onStoryOptionSelected(itemId: Int, effect: ShowStoryOptionsEffect): Boolean {
        when (itemId) {
            R.id.delete_post -> feedViewModel.dispatch(DeletePostAction(effect.item, effect.position))
            R.id.report_post -> showReportDialog(effect.item, effect.position)
            R.id.edit_workout -> feedViewModel.dispatch(EditWorkoutAction(effect.item))
            // Workout deletion needs confirmation first. The dialog is shown on
            // childFragmentManager and dispatches the delete only from its callback.
            R.id.delete_workout -> {
                val delete = DeleteWorkoutDialog { _, _ ->
                    feedViewModel.dispatch(DeleteWorkoutAction(effect.item))
                }
                delete.show(childFragmentManager, "DELETE_DIALOG")
            }
            else -> MmfLogger.warn(ActivityFeedFragment::class.java, "compose feed: unhandled story option $itemId")
        }
        return true
    }

    /** Mirrors a tab change onto the host tab strip and records tab analytics. */
    internal fun onTabChanged(tab: FeedTab) {
        // Selects the host tab only when its position differs. Selecting fires
        // TabSelectedListener, which dispatches SelectTabAction, so skipping the matching tab
        // avoids a needless dispatch.
        hostActivity?.tabLayout?.let { anchor ->
            val current = anchor.selectedTabPosition
            val target = tab.index
            if (current != target) {
                anchor.getTabAt(target)?.select()
            }
        }

        // Closes the previous tab's screen view with its own start time, then starts timing the
        // new tab. For example, moving from ME to FRIENDS sends ME's view and stores FRIENDS'
        // name.
        previousScreenName?.let { sendScreenViewedAnalytics(it, startTime) }
        startTime = elapsedTime
        previousScreenName = activityFeedAnalyticsHelper.getScreenName(tab.analyticsName)
        // Saved so a later launch without a "feedTab" argument starts on this tab.
        activityFeedStorage.setStickyTab(tab.index)

        val event = EventTracker.startEvent("shoe_button_tapped")
        event.addAttribute(feedTabAnalyticsKey(tab), "screen_name")
    }

    /**
     * Rebuilds the host tabs in index order before the listener is attached, so the first tab that
     * TabLayout selects on the first addTab dispatches nothing. Removing the listener before
     * adding it prevents a duplicate registration.
     */
    private fun setUpTabStrip() {
        val activity = hostActivity ?: return
        val anchor = activity.tabLayout ?: return
        anchor.removeAllTabs()
        val sortedTabs = FeedTab.entries.sortedBy { it.index }
        for (tab in sortedTabs) {
            anchor.addTab(
                anchor.newTab().setText(tabLabel(tab))
            )
        }

        anchor.removeOnTabSelectedListener(tabSelectedListener)

        anchor.addOnTabSelectedListener(tabSelectedListener)
        anchor.visibility = View.VISIBLE
        // Selecting the view model's tab goes through the listener and dispatches SelectTabAction
        // when that tab is not already the selected one.
        anchor.getTabAt(feedViewModel.uiState.value.selectedTab.index)?.select()
    }

    /**
     * The community label comes from the view model's state; the other two labels come from string
     * resources.
     */
    private fun tabLabel(tab: FeedTab): CharSequence = when (tab) {
        FeedTab.COMMUNITY -> feedViewModel.uiState.value.communityTabLabel
        FeedTab.FRIENDS -> getString(R.string.friends)
        FeedTab.ME -> getString(R.string.me)
    }
}
