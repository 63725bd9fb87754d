/*
 * Drives the social bar of a workout details screen: bindView finds the bar's views, fills in like
 * and comment counts and attaches the inner listeners. Most actions become named commands sent
 * through the host's UiInteractionCallback, tagged with the social bar position, so the host does
 * the liking, commenting, scrolling and dialog or fragment launching. The listeners share the
 * helper's state: the module helper for analytics and like strings, the context captured in
 * bindView, the comment EditText and a single back-pressed callback. setModHelper and
 * setUiInteractionCallback must be called before bindView or any click.
 */
package com.velvadex.android.workout.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import com.velvadex.android.R
import com.velvadex.android.activity.feed.PrivacyErrorDialog
import com.velvadex.android.activity.social.LikeSummaryFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.WorkoutPrivacyAnalytics
import com.velvadex.android.ui.widget.LikeSwitch
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.DialogLaunchParams
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsSocialBarModel
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryListRef
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.privacy.Privacy
import com.fennora.baselayer.component.edittext.MultiLineInputField
import javax.inject.Inject
import unnamed.LikeListener
import androidx.activity.OnBackPressedCallback
import unnamed.UiInteractionCallback

/**
 * Binds the social bar of the workout details screen and handles its like, comment and share
 * actions. It keeps the social EditText comment field so that it can be reached from outside
 * the view holder.
 */
class WorkoutDetailsSocialBarViewHelper @Inject constructor(val inputMethodManager: InputMethodManager) {

    // these are instance vars so that the listeners can reach them.
    private lateinit var uiInteractionCallback: UiInteractionCallback
    /**
     * Supplies the analytics manager and the like-string helper; being lateinit, reading it before
     * setModHelper throws.
     */
    private lateinit var workoutDetailsModuleHelper: WorkoutDetailsModuleHelper
    /**
     * Only assigned in bindView, so the share listener and processLikeText depend on bindView
     * having run first.
     */
    private lateinit var context: Context
    /**
     * Stays null until the first showCommentRow call, which creates and registers it once.
     */
    private var onBackPressedCallback: SocialBackPressedCallback? = null

    /**
     * Must be called before bindView, because bindView reads this helper through processLikeText.
     */
    fun setModHelper(workoutDetailsModuleHelper: WorkoutDetailsModuleHelper) {
        this.workoutDetailsModuleHelper = workoutDetailsModuleHelper
    }
    /**
     * Must be set before any command is posted, since postCommand dereferences it unchecked.
     */
    fun setUiInteractionCallback(uiInteractionCallback: UiInteractionCallback) {
        this.uiInteractionCallback = uiInteractionCallback
    }

    /**
     * The comment input row and the like/comment/share buttons are shown in turn, never together;
     * this only changes local visibility and tells the host nothing.
     */
    private fun displayCommentRow(postCommentRow: View, socialButtons: View, shouldDisplayCommentRequestRow: Boolean) {
        if (shouldDisplayCommentRequestRow) {
            postCommentRow.visibility = View.VISIBLE
            socialButtons.visibility = View.GONE
        } else {
            postCommentRow.visibility = View.GONE
            socialButtons.visibility = View.VISIBLE
        }
    }

    /**
     * Enables or registers the back pressed callback and tells the host whether the comment row is visible.
     */
    fun showCommentRow(show: Boolean){
        // the back pressed callback is created once and then only enabled or disabled.
        if (onBackPressedCallback != null) {
            // Later calls only toggle the existing callback, so back presses hide the comment row
            // only while it is showing.
            onBackPressedCallback!!.isEnabled = show
        } else {
            // The first call creates the callback already enabled or disabled to match show.
            onBackPressedCallback = SocialBackPressedCallback(show)
            // The host registers the callback; posting it a second time would stack duplicate
            // handlers, hence the null check.
            postCommand("addBackPressedCallback", onBackPressedCallback)
        }
        // Scrolling only happens when opening, so the new row comes into view.
        if (show) {
            postCommand("scrollToBottom",null)
        }
        // Posted on both open and close, so the host always learns the current visibility.
        postCommand("commentVisibilityCommand",show)
    }

    /**
     * Returns false and opens the privacy dialog for a PRIVATE user; otherwise it opens the row,
     * focuses the outer commentField and asks for the keyboard. It returns true.
     */
    private fun showCommentField(privacyLevel: Privacy.PrivacyLevel): Boolean {
        if (privacyLevel == Privacy.PrivacyLevel.PRIVATE) {
            launchPrivacyDialog()
            return false
        }
        showCommentRow(true)

        // commentField is null until bindView has run, so focus and keyboard are skipped safely in
        // that case.
        commentField?.requestFocus()
        commentField?.let { inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)}
        return true
    }

    private fun launchPrivacyDialog(){
        val params = DialogLaunchParams(PrivacyErrorDialog(), "PrivacyErrorDialog")
        postCommand("launchDialog",params)
    }

    /**
     * Every command carries the SOCIAL_BAR module position value, so the host can tell it came
     * from this module.
     */
    private fun postCommand(commandName: String, data: Any?){
        uiInteractionCallback.onInteraction(WorkoutDetailsModulePosition.SOCIAL_BAR.value, commandName, data)
    }


    /**
     * Hides the comment row and posts the entered comment if it is not blank.
     */
    inner class MyOnPostCommentClickListener(socialView: View,private val story: ActivityStory?) : View.OnClickListener {

        /**
         * This per-listener field shadows the helper's own commentField, so the click reads the
         * field found in the view it was built with.
         */
        private val commentField: EditText? = (socialView.findViewById<View>(R.id.socialCommentField) as MultiLineInputField).textInputEditText
        private val postCommentRow: View = socialView.findViewById(R.id.postCommentRow)
        private val socialButtons:  View = socialView.findViewById(R.id.social_buttons)

        override fun onClick(v: View){
            val inputMethodManager =
                v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // The keyboard and row are hidden before the empty check, so even a blank post closes
            // the input.
            inputMethodManager.hideSoftInputFromWindow(commentField?.windowToken, 0)
            displayCommentRow(postCommentRow, socialButtons, false)
            // Disables the back callback and reports the hidden row to the host.
            showCommentRow(false)

            // Get comment value
            val comment = commentField?.text.toString()
            // use built-in string trimming
            val trimmedComment = comment.trim()

            // Example: "   " trims to "", so the method returns here with no analytics event and
            // no command.
            if (trimmedComment.isEmpty()) {
                // nothing but whitespace was entered
                return
            }
            // The field is cleared only for a real comment; the text was already read into
            // comment.
            commentField?.setText("")
            // The story id is sent as the event label; a null story gives a null label.
            workoutDetailsModuleHelper.analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "comment", (story as ActivityStoryImpl?)?.id)

            // scroll down
            postCommand("scrollToBottom",null)
            // pass back the text as entered
            postCommand("createCommentCommand",comment)
        }
    }

    /**
     * Opens the share screen for the workout of the activity story, or shows an error toast.
     */
    inner class MyShareButtonClickListener(private val socialModel: WorkoutDetailsSocialBarModel) : View.OnClickListener {

        /**
         * A toast is shown if the story is null, if its object is not a workout object, or if the
         * workout id is null or empty.
         */
        override fun onClick(view: View) {

            // Get activity story
            val story = socialModel.activityStory

            val activityStoryObject = (story as ActivityStoryImpl?)?.getObject()

            // Reaching the share screen needs a non-null workout object and a non-empty workout
            // id.
            if (activityStoryObject != null && activityStoryObject is ActivityStoryWorkoutObject) {
                // See if there is a workout object
                var activityStoryWorkout = (activityStoryObject as ActivityStoryWorkoutObjectImpl).getWorkoutRef()

                // Get if from the workout object
                var workoutId: String? = activityStoryWorkout?.id

                // open the share activity
                if (workoutId != null && workoutId.length != 0) {
                    // Analytics is recorded only when the share screen will actually open.
                    workoutDetailsModuleHelper.analyticsManager.trackShareTapped("workout_details", WorkoutPrivacyAnalytics.of(story))

                    // Create intent
                    val shareWorkoutIntent = Intent(context, WorkoutShareActivity::class.java)
                    // The workout id is always put; the story extra is added only when a story
                    // exists.
                    shareWorkoutIntent.putExtra("EXTRA_WORKOUT_ID", workoutId)

                    // Give them the story if it is available
                    story?.let { shareWorkoutIntent.putExtra("EXTRA_ACTIVITY_STORY", it) }

                    // Tell them where the share was started and that it is not from the feed
                    shareWorkoutIntent.putExtra("EXTRA_ANALYTICS_KEY", "workout_details")
                    // False tells the share screen it was not opened from the feed.
                    shareWorkoutIntent.putExtra("EXTRA_FROM_FEED", false)

                    // Uses the context captured in bindView, not the clicked view's context.
                    context.startActivity(shareWorkoutIntent)

                    // Skip the "we didn't get a workout" toast
                    return
                }
            }

            // Only reached when no workout id was found.
            Toast.makeText(context, R.string.share_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the comment field unless the user's privacy level is private.
     */
    inner class MyOnCommentClickListener(private val privacyLevel: Privacy.PrivacyLevel) : View.OnClickListener {

        /**
         * The Boolean result of showCommentField is ignored here.
         */
        override fun onClick(v: View) {
            showCommentField(privacyLevel)

        }
    }

    /**
     * Opens the like summary through the host, passing arguments built from the likes reference.
     */
    inner class MyOnLikeTextClickListener(private val likesRef: ActivityStoryListRef?) : View.OnClickListener {
        override fun onClick(v: View) {
            // With no likes reference, the click does nothing.
            likesRef?.let {
                val args = LikeSummaryFragment.createArgs(it)
                postCommand("launchFragment", FragmentLaunchParams(LikeSummaryFragment::class.java, args))
            }
        }
    }

    /**
     * Only attached when the story is not null; each callback first blocks PRIVATE users with the
     * privacy dialog and then logs analytics.
     */
    inner class LikeButtonClickListener(private val socialModel: WorkoutDetailsSocialBarModel, socialView: View): LikeListener {

        /**
         * Looked up once per listener, so count updates go to this view's likes text.
         */
        private val likeText: TextView? = socialView.findViewById(R.id.likes_text)

        override fun onDisliked() {
            if (socialModel.userPrivacyLevel == Privacy.PrivacyLevel.PRIVATE) {
                launchPrivacyDialog()
                return
            }

            // The unlike event is logged even when the model says the user has not liked it.
            workoutDetailsModuleHelper.analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "unlike", (socialModel.activityStory as ActivityStoryImpl?)?.id)


            // The model is not changed here, so the text shows the model count minus one. For
            // example, 4 likes are shown as 3, while the host handles unlikeCommand.
            if (socialModel.isLikedByUser) {
                processLikeText(likeText, socialModel.numLikes - 1, socialModel.numComments)
                postCommand("unlikeCommand",null)
            }
        }

        override fun onLiked() {
            if (socialModel.userPrivacyLevel == Privacy.PrivacyLevel.PRIVATE) {
                launchPrivacyDialog()
                return
            }

            workoutDetailsModuleHelper.analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "like", (socialModel.activityStory as ActivityStoryImpl?)?.id)


            // The guard stops a second like from being counted, because it only runs when the
            // model says the user has not liked yet.
            if (!socialModel.isLikedByUser) {
                // Example: numLikes 4 and numComments 2 show the strings for 5 likes and 2
                // comments.
                processLikeText(likeText, socialModel.numLikes + 1, socialModel.numComments)
                postCommand("likeCommand",null)
            }
        }

    }

    /**
     * Set from the MultiLineInputField on each bindView; it can be read outside the helper but
     * only written here.
     */
    var commentField: EditText? = null
        private set


    /**
     * Binds the social bar views to the given model.
     */
    fun bindView(socialView: View, socialModel: WorkoutDetailsSocialBarModel) {
        val socialBar = socialView.findViewById<View>(R.id.social_bar)
        val shareButton = socialView.findViewById<View?>(R.id.share_button)
        val commentButton = socialView.findViewById<ImageButton>(R.id.comment_button)
        val likeButton = socialView.findViewById<LikeSwitch>(R.id.like_button)
        val postCommentRow = socialView.findViewById<View>(R.id.postCommentRow)
        val socialButtons = socialView.findViewById<View>(R.id.social_buttons)
        val likeText = socialView.findViewById<TextView?>(R.id.likes_text)

        val postCommentButton = socialView.findViewById<View>(R.id.socialPostCommentButton)
        val commentsText = socialView.findViewById<TextView?>(R.id.comments_text)

        val socialCommentField = socialView.findViewById<MultiLineInputField>(R.id.socialCommentField)

        // The input field is set up before its inner EditText is read on the next lines.
        socialCommentField.setupInputField()
        // Lets the comment field grow from one line up to five.
        socialCommentField.setLineLimits(1, 5)
        commentField = socialCommentField.textInputEditText

        // Each bind attaches new listeners that capture the current model, so clicks use the
        // latest bound data.
        postCommentButton.setOnClickListener(MyOnPostCommentClickListener(socialView, socialModel.activityStory))

        commentButton.setOnClickListener(MyOnCommentClickListener(socialModel.userPrivacyLevel))

        // The share button and likes text are looked up as nullable and only wired when present in
        // the layout.
        shareButton?.setOnClickListener(MyShareButtonClickListener(socialModel))

        likeText?.setOnClickListener(MyOnLikeTextClickListener(socialModel.likesRef))

        val context = socialView.context
        // Stored before processLikeText runs below, because that method reads the field.
        this.context = context

        // When social is off, the whole bar is hidden and none of the counts, like state or
        // comment row are touched.
        if (socialModel.shouldDisplaySocial) {
            socialBar.visibility = View.VISIBLE
            processLikeText(likeText, socialModel.numLikes, socialModel.numComments)
            processCommentText(context, commentsText, socialModel)
            likeButton.initSwitch(socialModel.isLikedByUser)

            // Without a story the like switch gets no listener, so toggling it sends no commands.
            if (socialModel.activityStory != null) {
                likeButton.setListener(LikeButtonClickListener(socialModel, socialView))
            }

            // The content description follows the model's liked state, not the switch's later
            // toggles.
            val contentDescriptionResource = if (socialModel.isLikedByUser) {
                R.string.likeButtonPressedContentDescription
            } else {
                R.string.likeButtonContentDescription
            }

            likeButton.contentDescription = context.getString(contentDescriptionResource)
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes a row left open in the view when the model no longer wants it. A model that
            // wants the row only re-shows it locally, without notifying the host.
            if (!socialModel.showCommentRow && postCommentRow.getVisibility() == View.VISIBLE) {
                // Tell the input manager to hide comment input keyboard
                inputMethodManager.hideSoftInputFromWindow(commentField?.windowToken, 0)

                // Hide the comment
                displayCommentRow(postCommentRow, socialButtons, false)
                // Also disables the back callback so back presses stop acting on the hidden row.
                showCommentRow(false)
            } else if (socialModel.showCommentRow) {
                // Show the comment
                displayCommentRow(postCommentRow, socialButtons, true)
            }
        } else {
            socialBar.visibility = View.GONE
        }
    }

    /**
     * Combines the expanded like string and the plural comment count into one format string; a
     * null likeText leaves everything unchanged.
     */
    private fun processLikeText(likeText: TextView?, likeCount: Int, commentCount: Int) {
        if (likeText != null) {
            // Display the correct like and comment count
            val likeString =
                workoutDetailsModuleHelper.likeCommentHelper.getExpandedLikeString(likeCount)
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val commentString =
                context.resources.getQuantityString(R.plurals.num_comments, commentCount, commentCount)

            val resultString = context.getString(R.string.workout_details_likes_comments_format)

            // The format resource receives the like string first and the comment string second.
            likeText.text = String.format(resultString, likeString, commentString)
            likeText.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the context passed in rather than the field, and does nothing when the layout has no
     * comments text.
     */
    private fun processCommentText(context: Context, commentsText: TextView?, socialModel: WorkoutDetailsSocialBarModel) {
        if (commentsText != null) {
            val numComments = socialModel.numComments
            commentsText.text = context.resources.getQuantityString(R.plurals.num_comments, numComments, numComments)
        }
    }

    /**
     * Hides the comment row when back is pressed.
     */
    inner class SocialBackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {

        // Handle the back button event
        override fun handleOnBackPressed() {
            // Runs only while enabled; it disables itself through showCommentRow and tells the
            // host the row is hidden, but does not change the row's local visibility.
            showCommentRow(false)
        }
    }

}
