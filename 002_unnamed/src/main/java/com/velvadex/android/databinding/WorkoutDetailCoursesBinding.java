/*
 * Exposes the course list container and the courses header text view of the workout detail courses
 * layout as typed fields. inflate creates the view tree and passes it to bind. bind looks up the
 * two children by id and throws a NullPointerException naming the first absent one; otherwise it
 * returns a binding rooted at the inflated LinearLayout.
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
import com.velvadex.android.ui.widget.TextView;

/**
 * A view binding class for the layout R.layout.workout_detail_courses
 */
public final class WorkoutDetailCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseList;

  @NonNull
  public final TextView coursesHeader;

  private WorkoutDetailCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseList, @NonNull TextView coursesHeader) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.coursesHeader = coursesHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailCoursesBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup so that, after a break, it names the failing view. For example,
    // if course_list is missing, the coursesHeader lookup never runs and the message names
    // course_list.
    missingId: {
      id = R.id.course_list;
      LinearLayout courseList = view.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.coursesHeader;
      TextView coursesHeader = view.findViewById(id);
      if (coursesHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new WorkoutDetailCoursesBinding((LinearLayout) view, courseList, coursesHeader);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorkoutDetailCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching; the addView below handles attachment
    // when requested.
    View root = inflater.inflate(R.layout.workout_detail_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
