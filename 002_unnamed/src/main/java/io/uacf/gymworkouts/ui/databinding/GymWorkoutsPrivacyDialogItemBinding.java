/*
 * Wraps the privacy dialog item layout, whose root is a ConstraintLayout, and exposes its icon
 * button, description and title views as final fields. Both inflate overloads end in bind. Callers
 * that already hold an inflated view can call bind directly. bind resolves the three children by
 * ID one after another and builds the binding only when every one is found; otherwise it reports
 * the first missing ID.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class GymWorkoutsPrivacyDialogItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton privacyIcon;

  @NonNull
  public final TextView privacyItemDescription;

  @NonNull
  public final TextView privacyItemTitle;

  private GymWorkoutsPrivacyDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton privacyIcon, @NonNull TextView privacyItemDescription,
      @NonNull TextView privacyItemTitle) {
    this.rootView = rootView;
    this.privacyIcon = privacyIcon;
    this.privacyItemDescription = privacyItemDescription;
    this.privacyItemTitle = privacyItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymWorkoutsPrivacyDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymWorkoutsPrivacyDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gym_workouts_privacy_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymWorkoutsPrivacyDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break leaves it naming the first view that was
    // absent. The checks run icon, then description, then title.
    missingId: {
      id = R.id.privacyIcon;
      ImageButton privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.privacyItemDescription;
      TextView privacyItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacyItemDescription == null) {
        break missingId;
      }

      id = R.id.privacyItemTitle;
      TextView privacyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GymWorkoutsPrivacyDialogItemBinding((ConstraintLayout) rootView, privacyIcon,
          privacyItemDescription, privacyItemTitle);
    }
    // Converts the ID into its full resource name for the message, so a missing description
    // reports the privacyItemDescription entry. The return null below is reached only if
    // throwMissingView returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
