/*
 * Widget for an activity story with like, comment and share buttons; it switches between the
 * button row and a row for typing a comment. initView inflates the layout and attaches one click
 * listener to each button. init supplies the user manager, setActivityStory supplies the story,
 * and both then redraw the like button from the story's liked state. Clicks go to an optional
 * SocialBarActionListener. The like and comment paths first require a current user whose privacy
 * level is not private. onBackPressed lets the host close the comment row before doing its own
 * back handling.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyImpl;
import com.ua.zenvenix.user.UserImpl;

import androidx.core.content.ContextCompat;
import unnamed.SocialBarActionListener;
import unnamed.UserManager2;
import unnamed.UserManagerImpl;

public class ActivityStorySocialBar extends FrameLayout {

    private ImageButton likeButton;
    private InputMethodManager inputMethodManager;
    private EditText commentField;
    private LinearLayout socialButtons;
    /**
     * Shown in place of socialButtons while a comment is typed; every switch in this class sets
     * both rows together.
     */
    private LinearLayout postCommentRow;
    private ImageButton shareButton;


    /**
     * May be null; the like, comment-privacy, back and share paths check for that before calling
     * it.
     */
    private SocialBarActionListener actionListener;
    private UserManager2 userManager;
    private ActivityStory activityStory;


    public ActivityStorySocialBar(Context context) {
        // Delegates with null attributes and a default style of 0.
        this(context, null, 0);
    }

    public ActivityStorySocialBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated without a parent and added by addView at the end of this method, so the layout
        // becomes this FrameLayout's single child.
        View view = View.inflate(getContext(), R.layout.activity_story_social_bar, null);

        // Kept so the comment paths can show and hide the soft keyboard for the comment field.
        inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        likeButton = (ImageButton) view.findViewById(R.id.like_button);
        ImageButton commentButton = (ImageButton)view.findViewById(R.id.comment_button);
        shareButton = (ImageButton)view.findViewById(R.id.share_button);
        socialButtons = (LinearLayout)view.findViewById(R.id.social_buttons);
        postCommentRow = (LinearLayout)view.findViewById(R.id.post_comment_row);
        commentField = (EditText)view.findViewById(R.id.comment_field);
        Button postCommentButton = (Button)view.findViewById(R.id.post_comment_button);

        likeButton.setOnClickListener(new MyLikeButtonClickListener());
        commentButton.setOnClickListener(new MyCommentButtonClickListener());
        postCommentButton.setOnClickListener(new MyPostCommentClickListener());
        shareButton.setOnClickListener(new MyShareButtonClickListener());

        addView(view);
    }

    /**
     * Casts the story to ActivityStoryImpl to read its liked flag. A liked story gets the red
     * heart, red tint and the pressed description; otherwise the button gets the grey heart, white
     * tint and plain description.
     */
    private void updateSocial() {
        if (((ActivityStoryImpl)activityStory).isLiked()) {
            likeButton.setImageResource(R.drawable.ic_heart_red);
            likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.red));
            likeButton.setContentDescription(getContext().getString(R.string.likeButtonPressedContentDescription));
        } else {
            likeButton.setImageResource(R.drawable.ic_heart_gry);
            likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            likeButton.setContentDescription(getContext().getString(R.string.likeButtonContentDescription));
        }
    }

    /**
     * Stores the manager that the like and comment clicks read the current user from, then redraws
     * the like button.
     */
    public void init(UserManager2 userManager) {
        this.userManager = userManager;
        updateSocial();
    }

    /**
     * Returns this so calls can be chained; setShowShareButton and setActionListener do the same.
     */
    public ActivityStorySocialBar setActivityStory(ActivityStory activityStory) {
        this.activityStory = activityStory;
        updateSocial();

        return this;
    }

    public ActivityStorySocialBar setShowShareButton(boolean show) {
        // Uses GONE rather than INVISIBLE, so a hidden share button takes up no space.
        shareButton.setVisibility(show ? View.VISIBLE : View.GONE);

        return this;
    }

    /**
     * Returns true when the comment row was open and has now been closed, so the caller should
     * skip its own back handling; false leaves the press to the caller.
     */
    public boolean onBackPressed() {
        if (postCommentRow.getVisibility() == View.VISIBLE) {

            // The listener is told before the rows switch back.
            if (actionListener != null) {
                actionListener.onBackPressed();
            }
            postCommentRow.setVisibility(View.GONE);
            socialButtons.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    public ActivityStorySocialBar setActionListener(SocialBarActionListener actionListener) {
        this.actionListener = actionListener;

        return this;
    }

    private class MyPostCommentClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden and the button row restored before the text is checked, so
            // the row closes even when nothing is posted.
            inputMethodManager.hideSoftInputFromWindow(commentField.getWindowToken(), 0);
            postCommentRow.setVisibility(View.GONE);
            socialButtons.setVisibility(View.VISIBLE);

            String comment = commentField.getText().toString();
            // Text of spaces only, such as "   ", is ignored and left in the field. Any other text
            // clears the field and is sent to the listener untrimmed, so " hi " arrives as " hi ".
            if (!comment.trim().isEmpty()) {
                commentField.setText("");

                actionListener.onStoryCommented(comment);
            }
        }
    }

    private class MyCommentButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Without a current user the click is only logged, and nothing else happens.
            if (!((UserManagerImpl) userManager).hasCurrentUser()) {
                MmfLogger.error(getClass(), "User is null. return");
                return;
            }

            // A user whose privacy level is private gets onPrivacyError instead of the comment
            // row.
            if (((PrivacyImpl) ((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getPrivacy()).getLevel()
                    == Privacy.PrivacyLevel.PRIVATE) {
                if (actionListener != null) {
                    actionListener.onPrivacyError();
                }
                return;
            }

            // Focuses the field before asking for the soft keyboard with the implicit flag, then
            // shows the comment row in place of the buttons.
            commentField.requestFocus();
            if (actionListener != null) {
                actionListener.onCommentClicked();
            }
            inputMethodManager.showSoftInput(commentField, InputMethodManager.SHOW_IMPLICIT);
            socialButtons.setVisibility(View.GONE);
            postCommentRow.setVisibility(View.VISIBLE);
        }
    }

    private class MyLikeButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // With no listener, liking is turned off completely; this check runs before the user
            // and privacy checks.
            if(actionListener == null) {
                MmfLogger.warn(ActivityStorySocialBar.class, "MyLikeButton is disabled. SocialBarActionListener is null.");
                return;
            }

            // Like the comment handler, this checks hasCurrentUser first.
            if (!((UserManagerImpl) userManager).hasCurrentUser()) {
                MmfLogger.error(getClass(), "User is null. return");
                return;
            }
            if (((PrivacyImpl) ((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getPrivacy()).getLevel()
                    == Privacy.PrivacyLevel.PRIVATE) {
                actionListener.onPrivacyError();
                return;
            }

            // The current liked flag picks the opposite action: a liked story sends
            // onStoryUnliked, an unliked one sends onStoryLiked. Only the tint changes here; the
            // heart image and description change only when updateSocial runs again, for example
            // through setActivityStory.
            if (activityStory != null) {
                boolean wasLiked = ((ActivityStoryImpl)activityStory).isLiked();
                if (wasLiked) {
                    likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                    actionListener.onStoryUnliked();
                } else {
                    likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.red));
                    actionListener.onStoryLiked();
                }
            }
        }
    }

    private class MyShareButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Sharing needs no user or privacy check, only a listener.
            if (actionListener != null) {
                actionListener.onStoryShared();
            }
        }
    }
}
