/*
 * Binds the views of the fragment_session_details layout to typed final fields, so callers can
 * reach them without repeated lookups. The inflate overloads turn the layout resource into a view
 * tree and hand it to bind. bind looks up every required child by ID in a fixed order, casts the
 * root, binds the nested action layout through its own binding class and then calls the private
 * constructor. If a lookup fails, bind stops at the first missing ID and throws rather than
 * returning a partly filled object. After construction the object only holds references; it keeps
 * no other state and needs no call order beyond being created through inflate or bind.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.SessionRepetitionsView;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

public final class FragmentSessionDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same LinearLayout here that it
   * passes as rootView, so both fields point to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final SessionRepetitionsView repetitionsView;

  /**
   * This is not a separate child: bind sets it to the root view cast to LinearLayout, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button sessionButton;

  @NonNull
  public final LinearLayout sessionInfoContainer;

  @NonNull
  public final TextView tpSessionActivityType;

  @NonNull
  public final TextView tpSessionActualDistance;

  @NonNull
  public final TextView tpSessionActualDistanceUnits;

  @NonNull
  public final TextView tpSessionActualDuration;

  @NonNull
  public final TextView tpSessionActualDurationUnits;

  @NonNull
  public final LinearLayout tpSessionActualWorkoutDataContainer;

  @NonNull
  public final TextView tpSessionDateAndTime;

  @NonNull
  public final TextView tpSessionDescription;

  @NonNull
  public final LinearLayout tpSessionDescriptionContainer;

  @NonNull
  public final TextView tpSessionDetailsDistance1;

  @NonNull
  public final TextView tpSessionDetailsDistance2;

  @NonNull
  public final TextView tpSessionDetailsDuration1;

  @NonNull
  public final TextView tpSessionDetailsDuration2;

  @NonNull
  public final ScrollView tpSessionDetailsScrollView;

  @NonNull
  public final ImageView tpSessionDetailsStatusImageview;

  @NonNull
  public final TextView tpSessionDistance;

  @NonNull
  public final TextView tpSessionDistanceUnits;

  @NonNull
  public final TextView tpSessionDuration;

  @NonNull
  public final TextView tpSessionDurationUnits;

  @NonNull
  public final TextView tpSessionSkippedReason;

  @NonNull
  public final LinearLayout tpSessionStatusCheckmark;

  @NonNull
  public final ProgressBar tpSessionStatusLoader;

  @NonNull
  public final ImageView tpSponsorBanner;

  /**
   * Binding for the included layout found under training_plan_action_layout. Its inner views are
   * reached through this object rather than as direct fields of this class.
   */
  @NonNull
  public final TrainingPlanActionLayoutBinding trainingPlanActionLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null; the constructor itself only stores the references.
   */
  private FragmentSessionDetailsBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout buttonLayout, @NonNull FrameLayout progressBar,
      @NonNull SessionRepetitionsView repetitionsView, @NonNull LinearLayout rootView,
      @NonNull Button sessionButton, @NonNull LinearLayout sessionInfoContainer,
      @NonNull TextView tpSessionActivityType, @NonNull TextView tpSessionActualDistance,
      @NonNull TextView tpSessionActualDistanceUnits, @NonNull TextView tpSessionActualDuration,
      @NonNull TextView tpSessionActualDurationUnits,
      @NonNull LinearLayout tpSessionActualWorkoutDataContainer,
      @NonNull TextView tpSessionDateAndTime, @NonNull TextView tpSessionDescription,
      @NonNull LinearLayout tpSessionDescriptionContainer,
      @NonNull TextView tpSessionDetailsDistance1, @NonNull TextView tpSessionDetailsDistance2,
      @NonNull TextView tpSessionDetailsDuration1, @NonNull TextView tpSessionDetailsDuration2,
      @NonNull ScrollView tpSessionDetailsScrollView,
      @NonNull ImageView tpSessionDetailsStatusImageview, @NonNull TextView tpSessionDistance,
      @NonNull TextView tpSessionDistanceUnits, @NonNull TextView tpSessionDuration,
      @NonNull TextView tpSessionDurationUnits, @NonNull TextView tpSessionSkippedReason,
      @NonNull LinearLayout tpSessionStatusCheckmark, @NonNull ProgressBar tpSessionStatusLoader,
      @NonNull ImageView tpSponsorBanner,
      @NonNull TrainingPlanActionLayoutBinding trainingPlanActionLayout) {
    this.rootView_ = rootView_;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.repetitionsView = repetitionsView;
    this.rootView = rootView;
    this.sessionButton = sessionButton;
    this.sessionInfoContainer = sessionInfoContainer;
    this.tpSessionActivityType = tpSessionActivityType;
    this.tpSessionActualDistance = tpSessionActualDistance;
    this.tpSessionActualDistanceUnits = tpSessionActualDistanceUnits;
    this.tpSessionActualDuration = tpSessionActualDuration;
    this.tpSessionActualDurationUnits = tpSessionActualDurationUnits;
    this.tpSessionActualWorkoutDataContainer = tpSessionActualWorkoutDataContainer;
    this.tpSessionDateAndTime = tpSessionDateAndTime;
    this.tpSessionDescription = tpSessionDescription;
    this.tpSessionDescriptionContainer = tpSessionDescriptionContainer;
    this.tpSessionDetailsDistance1 = tpSessionDetailsDistance1;
    this.tpSessionDetailsDistance2 = tpSessionDetailsDistance2;
    this.tpSessionDetailsDuration1 = tpSessionDetailsDuration1;
    this.tpSessionDetailsDuration2 = tpSessionDetailsDuration2;
    this.tpSessionDetailsScrollView = tpSessionDetailsScrollView;
    this.tpSessionDetailsStatusImageview = tpSessionDetailsStatusImageview;
    this.tpSessionDistance = tpSessionDistance;
    this.tpSessionDistanceUnits = tpSessionDistanceUnits;
    this.tpSessionDuration = tpSessionDuration;
    this.tpSessionDurationUnits = tpSessionDurationUnits;
    this.tpSessionSkippedReason = tpSessionSkippedReason;
    this.tpSessionStatusCheckmark = tpSessionStatusCheckmark;
    this.tpSessionStatusLoader = tpSessionStatusLoader;
    this.tpSponsorBanner = tpSponsorBanner;
    this.trainingPlanActionLayout = trainingPlanActionLayout;
  }

  /**
   * Required by ViewBinding; returns the root, which inflate has either attached to the parent or
   * left for the caller to attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only workable here because attachToParent is false; passing true would
    // reach parent.addView on null in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still lets LayoutInflater build matching layout params for
    // that root.
    View root = inflater.inflate(R.layout.fragment_session_details, parent, false);
    // Adding the root by hand after inflation keeps root pointing at the inflated layout, which is
    // the tree bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. The root must be a LinearLayout and must contain every
   * ID looked up below, otherwise an exception is thrown and nothing is returned.
   */
  @NonNull
  public static FragmentSessionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was just
    // searched. The only way past the block without breaking is the return at its end.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was missing
      // rather than the last one found.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The order of lookups only decides which ID is reported when several are missing, since the
      // first failure ends the search.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.repetitions_view;
      SessionRepetitionsView repetitionsView = ViewBindings.findChildViewById(rootView, id);
      if (repetitionsView == null) {
        break missingId;
      }

      // The cast happens after the first three lookups. A root of another type fails here with
      // ClassCastException, not with the missing-view exception at the end.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.session_button;
      Button sessionButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionButton == null) {
        break missingId;
      }

      id = R.id.session_info_container;
      LinearLayout sessionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoContainer == null) {
        break missingId;
      }

      id = R.id.tp_session_activity_type;
      TextView tpSessionActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionActivityType == null) {
        break missingId;
      }

      id = R.id.tp_session_actual_distance;
      TextView tpSessionActualDistance = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionActualDistance == null) {
        break missingId;
      }

      id = R.id.tp_session_actual_distance_units;
      TextView tpSessionActualDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionActualDistanceUnits == null) {
        break missingId;
      }

      id = R.id.tp_session_actual_duration;
      TextView tpSessionActualDuration = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionActualDuration == null) {
        break missingId;
      }

      id = R.id.tp_session_actual_duration_units;
      TextView tpSessionActualDurationUnits = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionActualDurationUnits == null) {
        break missingId;
      }

      id = R.id.tp_session_actual_workout_data_container;
      LinearLayout tpSessionActualWorkoutDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionActualWorkoutDataContainer == null) {
        break missingId;
      }

      id = R.id.tp_session_date_and_time;
      TextView tpSessionDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDateAndTime == null) {
        break missingId;
      }

      id = R.id.tp_session_description;
      TextView tpSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDescription == null) {
        break missingId;
      }

      id = R.id.tp_session_description_container;
      LinearLayout tpSessionDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.tp_session_details_distance_1;
      TextView tpSessionDetailsDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDetailsDistance1 == null) {
        break missingId;
      }

      id = R.id.tp_session_details_distance_2;
      TextView tpSessionDetailsDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDetailsDistance2 == null) {
        break missingId;
      }

      id = R.id.tp_session_details_duration_1;
      TextView tpSessionDetailsDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDetailsDuration1 == null) {
        break missingId;
      }

      id = R.id.tp_session_details_duration_2;
      TextView tpSessionDetailsDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDetailsDuration2 == null) {
        break missingId;
      }

      id = R.id.tp_session_details_scroll_view;
      ScrollView tpSessionDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.tp_session_details_status_imageview;
      ImageView tpSessionDetailsStatusImageview = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDetailsStatusImageview == null) {
        break missingId;
      }

      id = R.id.tp_session_distance;
      TextView tpSessionDistance = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDistance == null) {
        break missingId;
      }

      id = R.id.tp_session_distance_units;
      TextView tpSessionDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDistanceUnits == null) {
        break missingId;
      }

      id = R.id.tp_session_duration;
      TextView tpSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDuration == null) {
        break missingId;
      }

      id = R.id.tp_session_duration_units;
      TextView tpSessionDurationUnits = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionDurationUnits == null) {
        break missingId;
      }

      id = R.id.tp_session_skipped_reason;
      TextView tpSessionSkippedReason = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionSkippedReason == null) {
        break missingId;
      }

      id = R.id.tp_session_status_checkmark;
      LinearLayout tpSessionStatusCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionStatusCheckmark == null) {
        break missingId;
      }

      id = R.id.tp_session_status_loader;
      ProgressBar tpSessionStatusLoader = ViewBindings.findChildViewById(rootView, id);
      if (tpSessionStatusLoader == null) {
        break missingId;
      }

      id = R.id.tp_sponsor_banner;
      ImageView tpSponsorBanner = ViewBindings.findChildViewById(rootView, id);
      if (tpSponsorBanner == null) {
        break missingId;
      }

      id = R.id.training_plan_action_layout;
      // Looked up as a plain View because its children are bound by
      // TrainingPlanActionLayoutBinding.bind in the next step, not here.
      View trainingPlanActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingPlanActionLayout == null) {
        break missingId;
      }
      // Runs only after the include root is found; any checking of the views inside it is left to
      // that binding's own bind.
      TrainingPlanActionLayoutBinding binding_trainingPlanActionLayout = TrainingPlanActionLayoutBinding.bind(trainingPlanActionLayout);

      // The root is passed twice: once as the getRoot value and once as rootView_, the local cast
      // above, and both are the same object. Argument order must match the constructor's parameter
      // list exactly, because many parameters share the type TextView and a swap would still
      // compile.
      return new FragmentSessionDetailsBinding((LinearLayout) rootView, buttonLayout, progressBar,
          repetitionsView, rootView_, sessionButton, sessionInfoContainer, tpSessionActivityType,
          tpSessionActualDistance, tpSessionActualDistanceUnits, tpSessionActualDuration,
          tpSessionActualDurationUnits, tpSessionActualWorkoutDataContainer, tpSessionDateAndTime,
          tpSessionDescription, tpSessionDescriptionContainer, tpSessionDetailsDistance1,
          tpSessionDetailsDistance2, tpSessionDetailsDuration1, tpSessionDetailsDuration2,
          tpSessionDetailsScrollView, tpSessionDetailsStatusImageview, tpSessionDistance,
          tpSessionDistanceUnits, tpSessionDuration, tpSessionDurationUnits, tpSessionSkippedReason,
          tpSessionStatusCheckmark, tpSessionStatusLoader, tpSponsorBanner,
          binding_trainingPlanActionLayout);
    }
    // Reached only through a break. Worked example: if the layout lacks progress_bar, the first
    // lookup succeeds and the second breaks with id equal to R.id.progress_bar. getResourceName
    // then returns a name in the package:type/entry form ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view and carries the resource name, so the
    // failing ID can be found in the layout. Lookups after the missing one are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
