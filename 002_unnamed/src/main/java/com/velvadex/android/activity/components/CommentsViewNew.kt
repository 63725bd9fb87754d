/*
 * Shows a workout's comments as inflated rows inside comments_view, with a progress bar and a
 * "view all" text. setComments picks the source: the full comment list when all are wanted,
 * otherwise the activity story's highlighted replies. From those replies only the newest two are
 * kept, unless there are two or fewer. Every path skips comments whose id moderationHelper
 * contains, so moderationHelper must be assigned before any populate call. Rows carry their story
 * as tag, which removeComment matches by id. The listener fields are read while rows are built, so
 * they apply only to rows created after they are set.
 */
package com.velvadex.android.activity.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.feed.ModerationHelper
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.workout.model.WorkoutDetailsSocialModel
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryActor
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryUserActor
import com.ua.zenvenix.activitystory.actor.ActivityStoryPageActorImpl
import com.ua.zenvenix.activitystory.`object`.ActivityStoryCommentObjectImpl
import unnamed.CommentsViewListener

class CommentsViewNew(private val mContext: Context, attrs: AttributeSet?) : LinearLayout(mContext, attrs) {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private val readAllTextView: TextView
    private val commentsList: LinearLayout
    private val commentLoading: ProgressBar

    var commentsViewListener: CommentsViewListener? = null

    var commentOnLongClickListener: View.OnLongClickListener? = null
    var commentOnClickListener: View.OnClickListener? = null
    var loadMoreOnClickListener: View.OnClickListener? = null

    lateinit var moderationHelper: ModerationHelper

    /**
     * Cleared after the first full-list display so updateScrollPosition is requested only once for
     * this view.
     */
    private var shouldUpdateScrollPosition = true

    // Pressed state is ignored
    override fun setPressed(pressed: Boolean) {

    }

    fun showLoading(showLoading: Boolean) {
        commentLoading.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    init {
        inflater.inflate(R.layout.comments_view, this, true)

        this.readAllTextView = findViewById (R.id.viewAllComments)
        this.commentsList = findViewById (R.id.commentsList)
        this.commentLoading = findViewById (R.id.commentLoading)
    }

    /**
     * Shows either all comments or only the latest ones. The first time all comments are shown
     * the listener is asked to update the scroll position.
     * @param socialModel
     * @param showAllComments
     */
    fun setComments(
        socialModel: WorkoutDetailsSocialModel,
        showAllComments: Boolean
    ) {
        // The full list comes from socialModel.comments; if it is null the rows stay as they were,
        // but the scroll request still happens.
        if (showAllComments) {
            val comments = socialModel.comments
            if (comments != null) {
                populateComments(
                    comments = comments
                )
            }

            // Scroll position is only updated the first time all comments are shown
            if (shouldUpdateScrollPosition) {
                shouldUpdateScrollPosition = false
                commentsViewListener?.updateScrollPosition(true)
            }
        } else {
            // The collapsed path uses the story's highlighted replies and always passes showAll as
            // false here.
            socialModel.activityStory?.let {
                populateComments(
                    feedActivityStory = it,
                    showAll = showAllComments
                )
            }

        }
    }

    fun populateComments (comments :List<ActivityStory>){
        readAllTextView.visibility = View.GONE
        commentsList.removeAllViews()
        this.visibility = View.VISIBLE
        commentLoading.visibility = View.GONE

        // Each entry must be an ActivityStoryImpl for the cast; moderated ids are skipped and the
        // list order is kept.
        for (i in comments.indices) {
            val comment = comments[i] as ActivityStoryImpl
            if (!moderationHelper.containsComment(comment.id)) {
                val commentRow = createCommentView (comment)
                this.commentsList.addView(commentRow)
            }
        }
    }

    private fun createCommentView(comment : ActivityStory) : View {
        // Inflated against commentsList for its layout params but not attached; callers add the
        // row themselves.
        val commentRow = inflater.inflate(R.layout.listitem_workout_comment, commentsList, false)
        val commenterPic = commentRow.findViewById(R.id.commenter_pic) as ImageView
        val commenterName  = commentRow.findViewById(R.id.workoutCommentName)as TextView
        val commentDate = commentRow.findViewById(R.id.workoutCommentDate) as TextView
        val commentText = commentRow.findViewById(R.id.workoutCommentText) as TextView

        val commentImpl = comment as ActivityStoryImpl
        val actor = commentImpl.actor

        // USER and PAGE actors supply the name; any other type is only logged, and the name field
        // keeps its layout default.
        when (actor.type) {
            ActivityStoryActor.ActorType.USER -> {

                commenterName.text = (commentImpl.actor as ActivityStoryUserActor).userName
            }
            ActivityStoryActor.ActorType.PAGE -> commenterName.text = (commentImpl.actor as ActivityStoryPageActorImpl).name

            else -> {
                MmfLogger.debug(CommentsViewNew::class.java," Exhausted When statement $actor")
            }
        }

        commentsViewListener?.updateProfilePhoto(commenterPic, actor)

        commentDate.text = DateTime(commentImpl.publishedTime).howLongAgo(mContext)
        // A missing comment object leaves the text null.
        val commentObject = commentImpl.`object` as ActivityStoryCommentObjectImpl?
        commentText.text = commentObject?.text

        commentRow.tag = commentImpl
        // readAllTextView ends up tagged with the last row built, so after a populate it refers to
        // that comment.
        readAllTextView.tag = commentImpl

        // Listeners are attached only when set; otherwise the row keeps its default click
        // behaviour.
        if (commentOnLongClickListener != null) {
            commentRow.setOnLongClickListener(commentOnLongClickListener)
        }
        commentOnClickListener?.let { commentRow.setOnClickListener(it) }

        loadMoreOnClickListener?.let { readAllTextView.setOnClickListener(it) }

        return commentRow
    }

    fun populateComments(feedActivityStory: ActivityStory, showAll: Boolean) {
        this.commentsList.removeAllViews()
        commentLoading.visibility = View.GONE
        val activityStoryReplySummary = (feedActivityStory as ActivityStoryImpl).commentSummary

        // No summary or no highlighted replies hides the whole view, not just the list.
        if (activityStoryReplySummary == null || activityStoryReplySummary.highlightedReplies.isEmpty()) {
            //no comments to display
            this.readAllTextView.text = ""
            this.readAllTextView.visibility = View.GONE
            visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE

        val activityStoryComments = activityStoryReplySummary.highlightedReplies
        var latestComments: View? = null
        if (showAll) { //all comments
            this.readAllTextView.visibility = View.GONE
            for (i in activityStoryComments.indices) {
                val comment = activityStoryComments[i] as ActivityStoryImpl

                if (!moderationHelper.containsComment(comment.id)) {
                    val commentRow = createCommentView (comment)
                    this.commentsList.addView(commentRow)

                }
            }
        } else { //only latest comments
            val numCommentsAllTextShowed = 2

            // Only more than two highlighted replies trigger the trimming below; two or fewer are
            // all shown in the else branch.
            if (activityStoryComments.size > numCommentsAllTextShowed) {
                // Starts from the server total and drops one for each moderated reply met during
                // the walk; the result decides whether the load-more text is shown.
                var commentsTotal = activityStoryReplySummary.totalCount
                this.readAllTextView.visibility = View.VISIBLE

                // Walks back from the newest comment until two visible comments are found
                for (i in 1..activityStoryComments.size) {
                    val comment = activityStoryComments[activityStoryComments.size - i] as ActivityStoryImpl
                    if (!moderationHelper.containsComment(comment.id)) {
                        // The first visible reply found, the newest, is held back. When the second
                        // is found it is added before the held one, so the pair stays
                        // oldest-first. Example: four replies with the last one moderated and
                        // totalCount 10: index 3 is skipped (total 9), index 2 is held, index 1 is
                        // added and then index 2, and the loop stops.
                        if (latestComments != null) {
                            val commentRow = createCommentView (comment)
                            this.commentsList.addView(commentRow)
                            this.commentsList.addView(latestComments)
                            latestComments = null
                            break
                        } else {
                            latestComments = createCommentView (comment)
                        }
                    } else {
                        commentsTotal--
                    }
                }
                // Only one visible reply was found, so it is shown alone.
                if (latestComments != null)
                    this.commentsList.addView(latestComments)

                // In the example above 9 > 2, so the load-more text is shown; replies not reached
                // before the break are never checked or subtracted.
                if (commentsTotal > numCommentsAllTextShowed)
                    this.readAllTextView.text = resources.getString(R.string.workout_details_load_more_comments)
                else {
                    this.readAllTextView.text = ""
                    this.readAllTextView.visibility = View.GONE
                }
            } else {
                this.readAllTextView.text = ""
                this.readAllTextView.visibility = View.GONE
                //all comments are latest
                 for (i in activityStoryComments.indices) {

                     val comment = activityStoryComments[i] as ActivityStoryImpl
                     if (!moderationHelper.containsComment(comment.id)) {
                         val commentRow = createCommentView (comment)
                        this.commentsList.addView(commentRow)}
                }
            }
        }
    }

    fun removeComment(story: ActivityStory) {
        var i = 0
        val size = commentsList.childCount
        // The break after removal matters: size is read once, and removing a child shifts the
        // later children down.
        while (i < size) {
            val child = commentsList.getChildAt(i)
            if (child.tag is ActivityStory) {
                // Matches by id rather than by identity, so a different object for the same
                // comment is still found; the tag and the story must both be ActivityStoryImpl.
                if ((child.tag as ActivityStoryImpl).id == (story as ActivityStoryImpl).id) {
                    commentsList.removeView(child)
                    break
                }
            }
            i++
        }
    }

}
