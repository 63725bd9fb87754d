/*
 * Binds an already inflated paged row by looking up its two child views once and keeping them in
 * final fields. Only bind creates instances, so callers inflate the layout themselves and pass its
 * root.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * A view binding class for the layout R.layout.workout_detail_horizontal_view_holder (the workout details' paged row):
 * its horizontal list and the frame of its page indicator.
 */
public final class WorkoutDetailHorizontalViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final FrameLayout recyclerIndicatorFrame;

  private WorkoutDetailHorizontalViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull FrameLayout recyclerIndicatorFrame) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.recyclerIndicatorFrame = recyclerIndicatorFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailHorizontalViewHolderBinding bind(@NonNull View view) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the missing view's
    // id for the error below. The first missing view ends the search.
    missingId: {
      id = R.id.horizontalRecycler;
      // View.findViewById also matches the view itself, not only its descendants.
      RecyclerView horizontalRecycler = view.findViewById(id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerIndicatorFrame;
      FrameLayout recyclerIndicatorFrame = view.findViewById(id);
      if (recyclerIndicatorFrame == null) {
        break missingId;
      }

      return new WorkoutDetailHorizontalViewHolderBinding((LinearLayout) view, horizontalRecycler,
          recyclerIndicatorFrame);
    }
    // getResourceName gives the id's package:type/entry name, so a missing indicator frame is
    // reported by its id/recyclerIndicatorFrame entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
