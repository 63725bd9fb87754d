/*
 * Gives the workout edit screen final, typed references to its root ConstraintLayout and thirteen
 * views inside it, so callers never search the tree again. The one-argument inflate delegates to
 * the three-argument inflate, which inflates workout_edit and passes the root to bind. bind can
 * also be called on a root inflated elsewhere. It looks the views up in a fixed order and builds
 * the binding only when each one is found; otherwise it throws a NullPointerException naming the
 * first missing id, and no binding is made.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.edittext.MultiLineInputField;
import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemDropdown;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvadex.android.R;

/**
 * Holds the views of the workout_edit layout, found once by id in bind; the gym workouts entry
 * point is an included layout with its own binding.
 */
public final class WorkoutEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListItem activityType;

  @NonNull
  public final MaterialButton addPhotosButton;

  @NonNull
  public final MaterialCardView buttonCard;

  @NonNull
  public final LinearLayout calculatedStats;

  /**
   * Holds a binding rather than a view; bind builds it from the included layout's root.
   */
  @NonNull
  public final GymWkosEntryPointLegacyBinding gymWkosEntryContainer;

  @NonNull
  public final NestedScrollView logWkoContainer;

  @NonNull
  public final ListItemDropdown privacyRow;

  /**
   * Typed as plain View, so callers get only View methods on it, such as visibility or layout
   * params.
   */
  @NonNull
  public final View privacyRowBottomMarginView;

  @NonNull
  public final MaterialButton saveWorkoutButton;

  @NonNull
  public final LinearLayout workoutInfo;

  @NonNull
  public final SingleLineInputField workoutName;

  @NonNull
  public final MultiLineInputField workoutNotes;

  @NonNull
  public final LinearLayout workoutStats;

  /**
   * Private, so bind is the only way in, which keeps every field non-null as its annotation says.
   */
  private WorkoutEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItem activityType,
      @NonNull MaterialButton addPhotosButton,
      @NonNull MaterialCardView buttonCard,
      @NonNull LinearLayout calculatedStats,
      @NonNull GymWkosEntryPointLegacyBinding gymWkosEntryContainer,
      @NonNull NestedScrollView logWkoContainer,
      @NonNull ListItemDropdown privacyRow,
      @NonNull View privacyRowBottomMarginView,
      @NonNull MaterialButton saveWorkoutButton,
      @NonNull LinearLayout workoutInfo,
      @NonNull SingleLineInputField workoutName,
      @NonNull MultiLineInputField workoutNotes,
      @NonNull LinearLayout workoutStats) {
    this.rootView = rootView;
    this.activityType = activityType;
    this.addPhotosButton = addPhotosButton;
    this.buttonCard = buttonCard;
    this.calculatedStats = calculatedStats;
    this.gymWkosEntryContainer = gymWkosEntryContainer;
    this.logWkoContainer = logWkoContainer;
    this.privacyRow = privacyRow;
    this.privacyRowBottomMarginView = privacyRowBottomMarginView;
    this.saveWorkoutButton = saveWorkoutButton;
    this.workoutInfo = workoutInfo;
    this.workoutName = workoutName;
    this.workoutNotes = workoutNotes;
    this.workoutStats = workoutStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means this call gives the root no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.workout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code. id is set before each lookup, so it names the view that was not found.
    missingId: {
      id = R.id.activity_type;
      // ViewBindings.findChildViewById skips rootView itself and searches only below it. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      ListItem activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = R.id.add_photos_button;
      MaterialButton addPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosButton == null) {
        break missingId;
      }

      id = R.id.button_card;
      MaterialCardView buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.calculated_stats;
      LinearLayout calculatedStats = ViewBindings.findChildViewById(rootView, id);
      if (calculatedStats == null) {
        break missingId;
      }

      id = R.id.gym_wkos_entry_container;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are left to the included layout's binding.
      View gymWkosEntryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (gymWkosEntryContainerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind is never given null from here. Anything it
      // throws leaves this bind uncaught.
      GymWkosEntryPointLegacyBinding gymWkosEntryContainer = GymWkosEntryPointLegacyBinding.bind(gymWkosEntryContainerView);

      id = R.id.log_wko_container;
      NestedScrollView logWkoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWkoContainer == null) {
        break missingId;
      }

      id = R.id.privacy_row;
      ListItemDropdown privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.privacy_row_bottom_margin_view;
      View privacyRowBottomMarginView = ViewBindings.findChildViewById(rootView, id);
      if (privacyRowBottomMarginView == null) {
        break missingId;
      }

      id = R.id.save_workout_button;
      MaterialButton saveWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutButton == null) {
        break missingId;
      }

      id = R.id.workout_info;
      LinearLayout workoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (workoutInfo == null) {
        break missingId;
      }

      id = R.id.workout_name;
      SingleLineInputField workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      id = R.id.workout_notes;
      MultiLineInputField workoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (workoutNotes == null) {
        break missingId;
      }

      id = R.id.workout_stats;
      LinearLayout workoutStats = ViewBindings.findChildViewById(rootView, id);
      if (workoutStats == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new WorkoutEditBinding((ConstraintLayout) rootView, activityType, addPhotosButton, buttonCard, calculatedStats, gymWkosEntryContainer, logWkoContainer, privacyRow, privacyRowBottomMarginView, saveWorkoutButton, workoutInfo, workoutName, workoutNotes, workoutStats);
    }
    // Example: if workout_name is absent, id still holds R.id.workout_name, so the message ends
    // with that id's resource name and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
