/*
 * Holds the social section state for a workout: likes, comments, the user's privacy level, the
 * share button and display flags. Counts, the loaded flag and the comment list are each set on
 * their own, so the model never derives one from another. For example, setComments with three
 * stories leaves commentsCount and hasCommentsLoaded unchanged, and the caller must keep them
 * consistent.
 */
package com.velvadex.android.workout.model;

import android.text.SpannableString;

import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.privacy.Privacy;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailSocialModel {

    private boolean shouldDisplaySocial;
    private boolean isLikedByUser;
    private boolean isUserWorkout;
    private int likesCount;
    private int commentsCount;
    private boolean hasCommentsLoaded;
    /**
     * Final list owned by the model; getComments returns it directly, so any edit made through
     * that reference changes the model.
     */
    private final List<ActivityStory> comments = new ArrayList<>();
    private boolean focusOnComment;
    private boolean showCommentRow;
    private Privacy.PrivacyLevel userPrivacyLevel;
    /**
     * Stored by reference; the setter assigns the caller's spannable object as it is.
     */
    private SpannableString likeString;
    private boolean showShareButton;

    public boolean shouldDisplaySocial() {
        return shouldDisplaySocial;
    }

    public void setShouldDisplaySocial(boolean shouldDisplaySocial) {
        this.shouldDisplaySocial = shouldDisplaySocial;
    }

    public boolean isLikedByUser() {
        return isLikedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        isLikedByUser = likedByUser;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public SpannableString getLikeString() {
        return likeString;
    }

    public void setLikeString(SpannableString likeString) {
        this.likeString = likeString;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public boolean isUserWorkout() {
        return isUserWorkout;
    }

    public void setUserWorkout(boolean userWorkout) {
        isUserWorkout = userWorkout;
    }

    public boolean hasCommentsLoaded() {
        return hasCommentsLoaded;
    }

    public void setHasCommentsLoaded(boolean hasCommentsLoaded) {
        this.hasCommentsLoaded = hasCommentsLoaded;
    }

    public List<ActivityStory> getComments() {
        return comments;
    }

    /**
     * Clears and then refills the owned list, so passing getComments() itself leaves the list
     * empty, and null throws NullPointerException after the clear has already emptied it.
     */
    public void setComments(List<ActivityStory> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
    }

    public boolean isFocusOnComment() {
        return focusOnComment;
    }

    public void setFocusOnComment(boolean focusOnComment) {
        this.focusOnComment = focusOnComment;
    }

    public boolean showCommentRow() {
        return showCommentRow;
    }

    public void setShowCommentRow(boolean showCommentRow) {
        this.showCommentRow = showCommentRow;
    }

    public Privacy.PrivacyLevel getUserPrivacyLevel() {
        return userPrivacyLevel;
    }

    public void setUserPrivacyLevel(Privacy.PrivacyLevel userPrivacyLevel) {
        this.userPrivacyLevel = userPrivacyLevel;
    }

    /**
     * The getter and setter names differ from the field, but both read and write showShareButton.
     */
    public boolean shouldShowShareButton() {
        return showShareButton;
    }

    public void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }
}
