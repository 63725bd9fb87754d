/*
 * Gives typed access to the three views of the recent-activity picker layout: a container, a
 * header and a see-more text. It offers only bind, with no inflate, so callers must already hold
 * the inflated tree. bind looks up each id in order, casts it, and builds the binding once all
 * three are found. The first absent id goes to the shared error path, and the root must be a
 * ConstraintLayout.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class RecentActivityPickerModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout recentActivitiesContainer;

  @NonNull
  public final TextView recentActivitiesHeader;

  @NonNull
  public final TextView seeMoreActivities;

  /**
   * Private, so bind is the only source of instances, and it passes each argument after its null
   * check.
   */
  private RecentActivityPickerModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout recentActivitiesContainer,
      @NonNull TextView recentActivitiesHeader, @NonNull TextView seeMoreActivities) {
    this.rootView = rootView;
    this.recentActivitiesContainer = recentActivitiesContainer;
    this.recentActivitiesHeader = recentActivitiesHeader;
    this.seeMoreActivities = seeMoreActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself. Example:
   * if the container and header are found but see_more_activities is not, id equals
   * R.id.see_more_activities at the break.
   */
  @NonNull
  public static RecentActivityPickerModuleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.recent_activities_container;
      LinearLayout recentActivitiesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recentActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.recent_activities_header;
      TextView recentActivitiesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentActivitiesHeader == null) {
        break missingId;
      }

      id = R.id.see_more_activities;
      TextView seeMoreActivities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeMoreActivities == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root with all three ids fails with
      // ClassCastException here.
      return new RecentActivityPickerModuleBinding((ConstraintLayout) rootView,
          recentActivitiesContainer, recentActivitiesHeader, seeMoreActivities);
    }
    // Reports the first absent id by resource name. Returning null is reached only if throwMissingView does
    // not throw.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
