package com.velvadex.android.workout.adapter.viewholder

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import com.velvadex.android.R
import com.velvadex.android.activity.components.CommentsViewNew
import com.velvadex.android.activity.dialog.ReportContentDialogFragment
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.DialogLaunchParams
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.model.WorkoutDetailsSocialModel
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryActor
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.user.UserRef
import unnamed.CommentsViewListener
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder

/**
 * Renders the social UI of the workout details
 */
class WorkoutDetailsSocialViewHolder(parent: ViewGroup, moduleHelper: WorkoutDetailsModuleHelper) : WorkoutDetailsViewHolder(
    LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_detail_social, parent, false)
    , moduleHelper), UiInteractionAware, CommentsViewListener
{

    private lateinit var interactionCallback: UiInteractionCallback
    private val commentsView: CommentsViewNew // comments
    private val likeText: TextView? // likes
    private val emptySocialText: TextView? // when there is no social content
    private lateinit var socialModel: WorkoutDetailsSocialModel
    // Never set to true in this class, so onBind always starts from the visible branch.
    private var hideComments = false
    private val handler: Handler

    init {
        // get members
        commentsView = itemView.findViewById(R.id.comments_view)
        emptySocialText = itemView.findViewById(R.id.empty_social_text)
        likeText = itemView.findViewById(R.id.likes_text)

        // Bound to the main looper so postCommand delivers callbacks on the UI thread even when
        // called from a listener or during binding.
        handler = Handler(Looper.getMainLooper())

    }


    private fun initCommentsView() {

        // declare the comment, load more and long click listeners
        commentsView.commentOnLongClickListener = MyCommentItemOnLongClickListener()
        commentsView.commentOnClickListener = MyCommentItemOnClickListener()
        commentsView.loadMoreOnClickListener = LoadMoreOnClickListener()

        // keep a reference to the callback
        commentsView.commentsViewListener = this

        // provide the comments view with the moderation helper
        commentsView.moderationHelper = moduleHelper.moderationHelper
    }

    override fun onBind(modelObj: Any?) {
        // A model of any other type, or one that opts out of social, hides the whole row and
        // leaves socialModel unset, so later clicks must not reach this holder.
        if (modelObj !is WorkoutDetailsSocialModel || !modelObj.shouldDisplaySocial) {
            itemView.setVisibility(View.GONE)
            return
        }

        this.socialModel = modelObj

        // set up start state
        if (hideComments) {
            if (likeText != null) {
                likeText.setVisibility(View.GONE)
            }
            commentsView.setVisibility(View.GONE)
        } else {
            if (likeText != null) {
                likeText.setVisibility(View.VISIBLE)
            }
            commentsView.setVisibility(View.VISIBLE)
        }

        // register listeners, and initialize view
        initCommentsView()

        // if no likes or comments, display empty state
        if (socialModel.numLikes == 0 && socialModel.numComments == 0) {
            if (emptySocialText != null) {
                emptySocialText.setVisibility(View.VISIBLE)
            }
            if (likeText != null) {
                likeText.setVisibility(View.GONE)
            }
            commentsView.setVisibility(View.GONE)
        } else {
            if (emptySocialText != null) {
                emptySocialText.setVisibility(View.GONE)
            }


            // set up comments
            commentsView.setVisibility(View.VISIBLE)

            setupCommentsView(socialModel, socialModel.isLoadMoreClicked)

            // State 2 is reset to 0 through a posted command, after the current bind returns,
            // rather than mutating the model in place.
            if (socialModel.commentState == 2) {
                postCommand("updateCommentState", 0)
            }


            // set up likes
            val numLikes = socialModel.numLikes
            if (numLikes > 0) {
                val likeString = moduleHelper.likeCommentHelper.getLikeString(
                    socialModel.activityStory
                )
                // A null like string keeps the value cached on the model from an earlier bind.
                if (likeString != null) {
                    // Save the result on the model
                    socialModel.likeString =likeString
                }

                likeText?.text = socialModel.likeString
                likeText?.visibility =View.VISIBLE

            } else {
                // no likes - gone
                likeText?.visibility =View.GONE
            }
        }

        // Runs after the empty-state branch so a comment in progress re-shows likes and comments
        // even when both counts are zero.
        if (socialModel.commentState == 1) {
            // set up views while comment is being created
            loadWhileCommentCreated()
        }

        itemView.setVisibility(View.VISIBLE)
    }

    // provide the view holder with a ui callback
    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        this.interactionCallback = callback
        // provide the view helper with a ui callback
        moduleHelper.workoutDetailsSocialBarViewHelper.setUiInteractionCallback(callback)

        // access the input method manager
        moduleHelper.workoutDetailsSocialBarViewHelper.inputMethodManager
        // set the module helper
        moduleHelper.workoutDetailsSocialBarViewHelper.setModHelper(moduleHelper)
    }



    override fun updateProfilePhoto(profileImage: ImageView?, activityStoryActor: ActivityStoryActor?) {
        moduleHelper.socialHelper.updateProfilePhoto(profileImage, activityStoryActor)
    }

    /**
     * Scrolls the list to the bottom when content has been finished loading
     */
    override fun updateScrollPosition(isPageLoaded: Boolean) {
        if (isPageLoaded) {
            postCommand("scrollToBottom", null)
        }
    }

    /**
     * shows the comment options when long clicked
     */
    inner class MyCommentItemOnLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            // Each comment row carries its ActivityStory as its tag; any other tag throws here.
            val cDel = v.tag as ActivityStory
            showCommentDialog(cDel, v)
            // Returning true consumes the long click, so no plain click follows on release.
            return true
        }
    }

    /**
     * allows opening the commenter's profile when clicked
     */
    inner class MyCommentItemOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val cDel = v.tag as ActivityStory
            interactionCallback.onInteraction(
                WorkoutDetailsModulePosition.SOCIAL.value,
                "launchFragment",
                FragmentLaunchParams(ProfileFragment::class.java,
                    ProfileFragment.createArgs(UserRef.builder().apply {
                        setId((cDel as ActivityStoryImpl).actor.id)
                    }.build())))
        }
    }

    /**
     * allows loading more comments when clicked
     */
    inner class LoadMoreOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val cStory = v.tag as ActivityStory
            // The spinner is shown now and cleared by setupCommentsView on the next bind with
            // comments.
            commentsView.showLoading(true)
            postCommand("loadMoreCommentsCommand", cStory)

        }
    }

    /**
     * Shows the comments of the model, or hides the comments view when there are none
     */
    private fun setupCommentsView(socialModel: WorkoutDetailsSocialModel, showAllComments: Boolean) {
        val numComments = socialModel.numComments
        // Zero or negative counts hide the view without touching its comment list.
        if (numComments > 0) {
            commentsView.setVisibility(View.VISIBLE)
            commentsView.showLoading(false)
            commentsView.setComments(socialModel, showAllComments)
        } else {
            commentsView.setVisibility(View.GONE)
        }
    }

    /**
     * This function sets up the views while the comment is being created
     */
    private fun loadWhileCommentCreated() {
        // Only hides the empty state; the comment counts are not rechecked here.
        if (emptySocialText != null && emptySocialText.visibility == View.VISIBLE) {
            emptySocialText.visibility = View.GONE
        }

        if (likeText != null) {
            likeText.visibility = View.VISIBLE
        }

        commentsView.visibility = View.VISIBLE
        commentsView.showLoading(true)
        postCommand("scrollToBottom", null)
    }

    /**
     * This dialog is displayed on a long click action on a comment
     */
    private fun showCommentDialog(activityStory: ActivityStory, view: View?) {
        val modMenuID: Int
        val activityStoryImpl = activityStory as ActivityStoryImpl

        // Comment by the current user gets its own menu; otherwise the menu depends on whether the
        // current user owns the story being commented on; everyone else gets the third-party menu.
        if (activityStoryImpl.actor.id == socialModel.userId) {
            modMenuID = R.menu.first_party_story_comment_options
        } else if ((socialModel.activityStory as ActivityStoryImpl?)?.actor?.id == socialModel.userId) {
            modMenuID = R.menu.story_comment_options
        } else {
            modMenuID = R.menu.third_party_comment_options
        }

        moduleHelper.popupMenuHelper.builder
            .setListener(MyCommentOptionsListener(activityStoryImpl, activityStoryImpl.actor))
            .setView(view)
            .setMenuId(modMenuID)
            .build().show()
    }

    /**
     * This listener handles the comment options menu item clicks
     */
    inner class MyCommentOptionsListener (
        private var story: ActivityStory,
        private var storyActor: ActivityStoryActor?)
    : PopupMenu.OnMenuItemClickListener  {


        override fun onMenuItemClick(item: MenuItem): Boolean {
            val id = item.itemId

            if (id == R.id.delete_comment) {
                // The comment is removed from the view before the delete command is posted, so the
                // list updates without waiting for the result.
                commentsView.removeComment(story)
                commentsView.showLoading(true)
                postCommand("deleteCommentCommand", story)
                return true
            } else if (id == R.id.view_profile) {
                // A null actor leaves the menu open to no action but still consumes the click.
                if (storyActor != null) {
                    postCommand(
                        "launchFragment",
                        FragmentLaunchParams(ProfileFragment::class.java,
                            ProfileFragment.createArgs(UserRef.builder().apply {
                                setId((storyActor as ActivityStoryActor).id)
                            }.build())))
                }
                return true
            } else if (id == R.id.report_user_comment) {
                openReportContentDialog(story, false)
                return true
            } else {
                MmfLogger.error(WorkoutDetailsSocialViewHolder::class.java, "Unhandled"
                        + "comment menu item case")
                // Unknown items are logged and consumed so no default handling runs.
                return true
            }
        }
    }

    private fun openReportContentDialog(story: ActivityStory, isPost: Boolean) {
        // Reports from this holder always pass isPost false, so only comments reach this dialog.
        val dialog = ReportContentDialogFragment.newInstance(true)
        dialog.setListener(ReportContentClickListener(story, isPost))
        val dialogLaunchParam = DialogLaunchParams(dialog, "ReportDialog")
        interactionCallback.onInteraction(
            socialModel.position.value,
            "launchDialog",
            dialogLaunchParam)
    }

    inner class ReportContentClickListener (
            private val story: ActivityStory,
            private val isPost: Boolean
        ) : ReportContentDialogFragment.ReportContentDialogFragmentListener {

        override fun onReport() {
            reportContent(story, isPost)
        }

        override fun onCancel() {
        }
    }

    /**
     *  This function reports the content and sends the report story command.
     */
    private fun reportContent(story: ActivityStory, isPost: Boolean) {
        // A post reports the story by its ref's id; a comment reports its own id, and both are recorded
        // with the moderation helper before the report command is sent.
        if (isPost) {
            moduleHelper.moderationHelper.addStory((story as ActivityStoryImpl)
                .ref.id)
        } else {
            moduleHelper.moderationHelper.addComment((story as ActivityStoryImpl).id)
        }
        // Unlike postCommand, this is sent synchronously on the calling thread.
        interactionCallback.onInteraction(
            socialModel.position.value,
            "reportStoryCommand",
            story)
    }


    /**
     * This method posts a command to the interaction callback on the main thread
     *
     * @param command
     * A string that represents the desired command
     * @param o
     * An object as a parameter to the desired command
     */
    private fun postCommand(command :String, o :Any?) {
        // Posting delays the callback until after the current frame, so commands raised in onBind
        // do not reenter the adapter while it is binding.
        handler.post {
            interactionCallback.onInteraction(
                WorkoutDetailsModulePosition.SOCIAL.value, command
                , o
            )
        }
    }
}
