/*
 * Binds the course_leader_dialog layout, a LinearLayout root holding two NumberPicker views,
 * npAgeGroup and npGender. inflate creates the layout and passes it to bind. bind finds both
 * pickers by id or throws with the name of the first one it cannot find.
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
import com.velvadex.android.ui.widget.NumberPicker;

public final class CourseLeaderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npAgeGroup;

  @NonNull
  public final NumberPicker npGender;

  private CourseLeaderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npAgeGroup, @NonNull NumberPicker npGender) {
    this.rootView = rootView;
    this.npAgeGroup = npAgeGroup;
    this.npGender = npGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLeaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is added to parent below only when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.course_leader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLeaderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.npAgeGroup;
      // The cast targets the app's own com.velvadex.android.ui.widget.NumberPicker, so the layout
      // must declare that class for both ids.
      NumberPicker npAgeGroup = (NumberPicker) rootView.findViewById(id);
      if (npAgeGroup == null) {
        break missingId;
      }

      id = R.id.npGender;
      NumberPicker npGender = (NumberPicker) rootView.findViewById(id);
      if (npGender == null) {
        break missingId;
      }

      // Both pickers were found, so the root is cast to LinearLayout; any other root type throws
      // ClassCastException.
      return new CourseLeaderDialogBinding((LinearLayout) rootView, npAgeGroup, npGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
