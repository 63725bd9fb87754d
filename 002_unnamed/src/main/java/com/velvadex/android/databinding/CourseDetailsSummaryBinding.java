/*
 * Gives typed access to the ten required child views of the course_details_summary layout, whose
 * root is a RelativeLayout. inflate creates the layout and delegates to bind. bind looks each view
 * up by id in a fixed order and aborts at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor. The fields are public and final, so callers read
 * them directly but cannot replace them.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class CourseDetailsSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout courseMapSmallLayout;

  @NonNull
  public final FrameLayout elevationgraphLayout;

  @NonNull
  public final ProgressBar graphLoading;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvActivityType;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvResultsLabel;

  @NonNull
  public final LinearLayout userInfo;

  private CourseDetailsSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout courseMapSmallLayout, @NonNull FrameLayout elevationgraphLayout,
      @NonNull ProgressBar graphLoading, @NonNull LinearLayout topLayout,
      @NonNull TextView tvActivityType, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvDistance, @NonNull TextView tvGain, @NonNull TextView tvResultsLabel,
      @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.courseMapSmallLayout = courseMapSmallLayout;
    this.elevationgraphLayout = elevationgraphLayout;
    this.graphLoading = graphLoading;
    this.topLayout = topLayout;
    this.tvActivityType = tvActivityType;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDistance = tvDistance;
    this.tvGain = tvGain;
    this.tvResultsLabel = tvResultsLabel;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to a container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so that the root's layout params are
    // created for that parent type.
    View root = inflater.inflate(R.layout.course_details_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pair them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailsSummaryBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when the labelled block is left early it still holds
    // the id that failed, which the error message reports.
    int id;
    missingId: {
      id = R.id.courseMapSmallLayout;
      FrameLayout courseMapSmallLayout = (FrameLayout) rootView.findViewById(id);
      if (courseMapSmallLayout == null) {
        break missingId;
      }

      id = R.id.elevationgraphLayout;
      FrameLayout elevationgraphLayout = (FrameLayout) rootView.findViewById(id);
      if (elevationgraphLayout == null) {
        break missingId;
      }

      id = R.id.graphLoading;
      // Each cast expects the exact widget class, or a subclass, that the layout declares under
      // that id; a different type throws ClassCastException rather than the missing-view error.
      ProgressBar graphLoading = (ProgressBar) rootView.findViewById(id);
      if (graphLoading == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityType;
      // The casts use the imported com.velvadex.android.ui.widget.TextView, so the layout must
      // declare that class, or a subclass, for these ids.
      TextView tvActivityType = (TextView) rootView.findViewById(id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = (TextView) rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvGain;
      TextView tvGain = (TextView) rootView.findViewById(id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tvResultsLabel;
      TextView tvResultsLabel = (TextView) rootView.findViewById(id);
      if (tvResultsLabel == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = (LinearLayout) rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // The constructor arguments are positional, and several share a type, so swapping two of
      // them would compile but bind the wrong views to the fields.
      return new CourseDetailsSummaryBinding((RelativeLayout) rootView, courseMapSmallLayout,
          elevationgraphLayout, graphLoading, topLayout, tvActivityType, tvCourseTitle, tvDistance,
          tvGain, tvResultsLabel, userInfo);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tvGain; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ones are absent too, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
