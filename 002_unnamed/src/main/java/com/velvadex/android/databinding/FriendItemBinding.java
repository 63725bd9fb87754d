/*
 * Binds one friend row layout, with two buttons, two text views and two images under a
 * ConstraintLayout root. A row is built by inflate, which inflates and delegates to bind, or by
 * bind on an existing root. bind checks the six children in order and stops at the first one
 * missing, reporting it by resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final MaterialButton ignore;

  /**
   * Both text fields use the app's TextView subclass, so the views with these ids must be that
   * class.
   */
  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pendingCheckMark;

  @NonNull
  public final ImageView thumbnail;

  private FriendItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton accept,
      @NonNull MaterialButton ignore, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView pendingCheckMark, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.accept = accept;
    this.ignore = ignore;
    this.location = location;
    this.name = name;
    this.pendingCheckMark = pendingCheckMark;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call does six id searches; a caller that rebinds a row on every use pays that cost each
   * time, while keeping the returned binding avoids it.
   */
  @NonNull
  public static FriendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves this block with id naming the child that was not found.
    missingId: {
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Example: if accept exists but ignore does not, id is R.id.ignore when the break runs, and
      // location, name and both images are never searched.
      id = R.id.ignore;
      MaterialButton ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pending_check_mark;
      ImageView pendingCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (pendingCheckMark == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all six children have been
      // found.
      return new FriendItemBinding((ConstraintLayout) rootView, accept, ignore, location, name,
          pendingCheckMark, thumbnail);
    }
    // Only reached through a break, so id always names the failed lookup.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns instead of throwing.
    return null;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, passing the parent with attachToParent false gives the row layout params from
    // that parent without adding it.
    View root = inflater.inflate(R.layout.friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
