/*
 * Gives typed access to the expanded social layout's comments view, like/comment header and social
 * content container. The inflate overloads build the layout and send its root to bind. bind
 * locates the comments view and header by id, treats the root itself as the social content
 * container, and throws a NullPointerException with the resource name of any required child it
 * cannot find. Its fields and lookups match WorkoutDetailSocialCondensedBinding's; only the
 * inflated layout resource differs.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.CommentsViewNew;
import com.velvadex.android.ui.widget.TextView;

/**
 * A view binding class for the layout R.layout.workout_detail_social_expanded
 */
public final class WorkoutDetailSocialExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentsViewNew commentsView;

  @NonNull
  public final TextView likeCommentHeader;

  /**
   * Refers to the root LinearLayout itself, so changes made through it apply to getRoot() as well.
   */
  @NonNull
  public final LinearLayout socialContent;

  private WorkoutDetailSocialExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull CommentsViewNew commentsView, @NonNull TextView likeCommentHeader,
      @NonNull LinearLayout socialContent) {
    this.rootView = rootView;
    this.commentsView = commentsView;
    this.likeCommentHeader = likeCommentHeader;
    this.socialContent = socialContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailSocialExpandedBinding bind(@NonNull View view) {
    int id;
    // Each lookup assigns id first, so a break leaves it naming the child that was not found; if
    // both children are missing, only comments_view is reported.
    missingId: {
      id = R.id.comments_view;
      CommentsViewNew commentsView = view.findViewById(id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.like_comment_header;
      TextView likeCommentHeader = view.findViewById(id);
      if (likeCommentHeader == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root must be a LinearLayout or a ClassCastException is
      // thrown.
      LinearLayout socialContent = (LinearLayout) view;

      return new WorkoutDetailSocialExpandedBinding((LinearLayout) view, commentsView,
          likeCommentHeader, socialContent);
    }
    // Builds the message from the id that caused the break.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorkoutDetailSocialExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailSocialExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens in the addView call
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.workout_detail_social_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
