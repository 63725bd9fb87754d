/*
 * Binds the course_leader_list_item layout, a RelativeLayout root with twenty required children:
 * container layouts, four award images, a user image and pairs of value and label text views.
 * inflate creates the layout and hands the root to bind. bind searches for each child by id in a
 * fixed order. The first absent view ends the search and is reported by resource name; otherwise
 * all views go to the private constructor. The resulting fields are final and non-null, so each
 * one can be used without a null check.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class CourseLeaderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * awards, leftAwardColumn and rightAwardColumn are typed as LinearLayout, so the layout must
   * keep them as that class, or a subclass, for bind to succeed.
   */
  @NonNull
  public final LinearLayout awards;

  @NonNull
  public final LinearLayout coursePoints;

  @NonNull
  public final LinearLayout courseRank;

  @NonNull
  public final LinearLayout courseStats;

  /**
   * The four award images share one type, so nothing but the id used in bind tells firstAward,
   * secondAward, thirdAward and fourthAward apart.
   */
  @NonNull
  public final ImageView firstAward;

  @NonNull
  public final ImageView fourthAward;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout leftAwardColumn;

  @NonNull
  public final LinearLayout rightAwardColumn;

  @NonNull
  public final ImageView secondAward;

  @NonNull
  public final ImageView thirdAward;

  @NonNull
  public final TextView tvCourseBestTime;

  @NonNull
  public final TextView tvCourseBestTimeLabel;

  @NonNull
  public final TextView tvCoursePoints;

  @NonNull
  public final TextView tvCoursePointsLabel;

  @NonNull
  public final TextView tvCourseRank;

  @NonNull
  public final TextView tvCourseRankLabel;

  @NonNull
  public final TextView tvCourseTimesDone;

  @NonNull
  public final TextView tvCourseTimesDoneLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments are matched by position; of the twenty child views, eight are TextView, five
   * LinearLayout and five ImageView, so swapping two of the same type compiles but wires the wrong
   * view to a field.
   */
  private CourseLeaderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout awards, @NonNull LinearLayout coursePoints,
      @NonNull LinearLayout courseRank, @NonNull LinearLayout courseStats,
      @NonNull ImageView firstAward, @NonNull ImageView fourthAward,
      @NonNull ImageView ivUserImage, @NonNull LinearLayout leftAwardColumn,
      @NonNull LinearLayout rightAwardColumn, @NonNull ImageView secondAward,
      @NonNull ImageView thirdAward, @NonNull TextView tvCourseBestTime,
      @NonNull TextView tvCourseBestTimeLabel, @NonNull TextView tvCoursePoints,
      @NonNull TextView tvCoursePointsLabel, @NonNull TextView tvCourseRank,
      @NonNull TextView tvCourseRankLabel, @NonNull TextView tvCourseTimesDone,
      @NonNull TextView tvCourseTimesDoneLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.awards = awards;
    this.coursePoints = coursePoints;
    this.courseRank = courseRank;
    this.courseStats = courseStats;
    this.firstAward = firstAward;
    this.fourthAward = fourthAward;
    this.ivUserImage = ivUserImage;
    this.leftAwardColumn = leftAwardColumn;
    this.rightAwardColumn = rightAwardColumn;
    this.secondAward = secondAward;
    this.thirdAward = thirdAward;
    this.tvCourseBestTime = tvCourseBestTime;
    this.tvCourseBestTimeLabel = tvCourseBestTimeLabel;
    this.tvCoursePoints = tvCoursePoints;
    this.tvCoursePointsLabel = tvCoursePointsLabel;
    this.tvCourseRank = tvCourseRank;
    this.tvCourseRankLabel = tvCourseRankLabel;
    this.tvCourseTimesDone = tvCourseTimesDone;
    this.tvCourseTimesDoneLabel = tvCourseTimesDoneLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the manual addView
    // below runs only for a true attachToParent.
    View root = inflater.inflate(R.layout.course_leader_list_item, parent, false);
    if (attachToParent) {
      // This line dereferences parent, so a true attachToParent with a null parent throws here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLeaderListItemBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical order of the field names, and id keeps the one being tried; if
    // both awards and tvUserName are missing, only awards is reported, because the block is left
    // at the first break.
    int id;
    missingId: {
      id = R.id.awards;
      LinearLayout awards = (LinearLayout) rootView.findViewById(id);
      if (awards == null) {
        break missingId;
      }

      id = R.id.coursePoints;
      LinearLayout coursePoints = (LinearLayout) rootView.findViewById(id);
      if (coursePoints == null) {
        break missingId;
      }

      id = R.id.courseRank;
      LinearLayout courseRank = (LinearLayout) rootView.findViewById(id);
      if (courseRank == null) {
        break missingId;
      }

      id = R.id.courseStats;
      LinearLayout courseStats = (LinearLayout) rootView.findViewById(id);
      if (courseStats == null) {
        break missingId;
      }

      id = R.id.firstAward;
      ImageView firstAward = (ImageView) rootView.findViewById(id);
      if (firstAward == null) {
        break missingId;
      }

      id = R.id.fourthAward;
      ImageView fourthAward = (ImageView) rootView.findViewById(id);
      if (fourthAward == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      // ivUserImage is found through the same lookup as the award images, so it too must exist, or
      // the whole bind fails.
      ImageView ivUserImage = (ImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.leftAwardColumn;
      LinearLayout leftAwardColumn = (LinearLayout) rootView.findViewById(id);
      if (leftAwardColumn == null) {
        break missingId;
      }

      id = R.id.rightAwardColumn;
      LinearLayout rightAwardColumn = (LinearLayout) rootView.findViewById(id);
      if (rightAwardColumn == null) {
        break missingId;
      }

      id = R.id.secondAward;
      ImageView secondAward = (ImageView) rootView.findViewById(id);
      if (secondAward == null) {
        break missingId;
      }

      id = R.id.thirdAward;
      ImageView thirdAward = (ImageView) rootView.findViewById(id);
      if (thirdAward == null) {
        break missingId;
      }

      id = R.id.tvCourseBestTime;
      // These casts use the imported com.velvadex.android.ui.widget.TextView, so each of the eight
      // text ids must be declared with that class in the layout.
      TextView tvCourseBestTime = (TextView) rootView.findViewById(id);
      if (tvCourseBestTime == null) {
        break missingId;
      }

      id = R.id.tvCourseBestTimeLabel;
      TextView tvCourseBestTimeLabel = (TextView) rootView.findViewById(id);
      if (tvCourseBestTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCoursePoints;
      TextView tvCoursePoints = (TextView) rootView.findViewById(id);
      if (tvCoursePoints == null) {
        break missingId;
      }

      id = R.id.tvCoursePointsLabel;
      TextView tvCoursePointsLabel = (TextView) rootView.findViewById(id);
      if (tvCoursePointsLabel == null) {
        break missingId;
      }

      id = R.id.tvCourseRank;
      TextView tvCourseRank = (TextView) rootView.findViewById(id);
      if (tvCourseRank == null) {
        break missingId;
      }

      id = R.id.tvCourseRankLabel;
      TextView tvCourseRankLabel = (TextView) rootView.findViewById(id);
      if (tvCourseRankLabel == null) {
        break missingId;
      }

      id = R.id.tvCourseTimesDone;
      TextView tvCourseTimesDone = (TextView) rootView.findViewById(id);
      if (tvCourseTimesDone == null) {
        break missingId;
      }

      id = R.id.tvCourseTimesDoneLabel;
      TextView tvCourseTimesDoneLabel = (TextView) rootView.findViewById(id);
      if (tvCourseTimesDoneLabel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root must itself be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new CourseLeaderListItemBinding((RelativeLayout) rootView, awards, coursePoints,
          courseRank, courseStats, firstAward, fourthAward, ivUserImage, leftAwardColumn,
          rightAwardColumn, secondAward, thirdAward, tvCourseBestTime, tvCourseBestTimeLabel,
          tvCoursePoints, tvCoursePointsLabel, tvCourseRank, tvCourseRankLabel, tvCourseTimesDone,
          tvCourseTimesDoneLabel, tvUserName);
    }
    // getResourceName converts the failing numeric id into a name such as package:id/tvUserName
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
