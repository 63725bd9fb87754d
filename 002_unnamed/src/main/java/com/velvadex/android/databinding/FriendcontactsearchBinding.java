/*
 * Binds a contact search layout with a message view, a list and a progress bar under a
 * ConstraintLayout root. inflate produces the hierarchy and hands it to bind, which looks up the
 * three children in order and reports the first one absent by its resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.ui.widget.UAMessageView;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FriendcontactsearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The message widget here is UAMessageView from the shared component library, not the app's
   * EmptyView.
   */
  @NonNull
  public final UAMessageView emptyView;

  @NonNull
  public final RecyclerView friendSocialSearchList;

  @NonNull
  public final ProgressBar progressBar;

  private FriendcontactsearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull UAMessageView emptyView, @NonNull RecyclerView friendSocialSearchList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.friendSocialSearchList = friendSocialSearchList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The three lookups run in declaration order, so of two missing views only the earlier one, for
   * example empty_view before progress_bar, is reported.
   */
  @NonNull
  public static FriendcontactsearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves this block with id set to the lookup that returned null.
    missingId: {
      id = R.id.empty_view;
      UAMessageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.friend_social_search_list;
      RecyclerView friendSocialSearchList = ViewBindings.findChildViewById(rootView, id);
      if (friendSocialSearchList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FriendcontactsearchBinding((ConstraintLayout) rootView, emptyView,
          friendSocialSearchList, progressBar);
    }
    // Only runs after a break, so the reported name always matches the missing view.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns instead of throwing.
    return null;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FriendcontactsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.friendcontactsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
