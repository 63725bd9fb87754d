/*
 * Maps the condensed social layout's comments view and like/comment header text to typed fields.
 * bind finds those two children by id and reuses the bound view itself as socialContent, so
 * socialContent and the root are one LinearLayout. A missing child yields a NullPointerException
 * naming its resource. The inflate overloads create the layout and route its root through bind.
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
 * A view binding class for the layout R.layout.workout_detail_social_condensed
 */
public final class WorkoutDetailSocialCondensedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentsViewNew commentsView;

  @NonNull
  public final TextView likeCommentHeader;

  /**
   * Same object as rootView, set in bind by casting the bound view rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout socialContent;

  private WorkoutDetailSocialCondensedBinding(@NonNull LinearLayout rootView,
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
  public static WorkoutDetailSocialCondensedBinding bind(@NonNull View view) {
    int id;
    // comments_view is checked before like_comment_header. The first one findViewById cannot
    // locate in the view or its descendants ends the block with id still set to it.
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

      // Needs no id lookup, so it cannot trigger the missing-view path; a view that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout socialContent = (LinearLayout) view;

      return new WorkoutDetailSocialCondensedBinding((LinearLayout) view, commentsView,
          likeCommentHeader, socialContent);
    }
    // Converts the failing id to its resource name, so the exception message identifies the absent
    // view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorkoutDetailSocialCondensedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailSocialCondensedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies layout params only; when attachToParent is
    // true, the root is added explicitly before bind runs.
    View root = inflater.inflate(R.layout.workout_detail_social_condensed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
