/*
 * Wraps the workout cell layout so its feed fitness session view, two highlights views, two image
 * views and a nested source block can be reached as typed fields. inflate builds the tree from the
 * layout resource and hands the root to bind. bind finds the children by id in a fixed order,
 * stops at the first one missing, and throws a NullPointerException with that id's resource name.
 * The source child is bound through SourceViewBinding, so this binding holds a nested binding
 * rather than a plain view.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.feed.list.item.view.FeedFitnessSessionView;
import com.velvadex.android.activity.feed.list.item.view.FeedHighlightsView;

/**
 * A view binding class for the layout R.layout.workout_cell
 */
public final class WorkoutCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedFitnessSessionView fitnessSessionView;

  @NonNull
  public final FeedHighlightsView fullHighlights;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCounter;

  @NonNull
  public final FeedHighlightsView imageHighlights;

  /**
   * Nested binding over the view with id source, created in bind by SourceViewBinding.bind.
   */
  @NonNull
  public final SourceViewBinding source;

  private WorkoutCellBinding(@NonNull LinearLayout rootView,
      @NonNull FeedFitnessSessionView fitnessSessionView,
      @NonNull FeedHighlightsView fullHighlights, @NonNull ImageView image,
      @NonNull ImageView imageCounter, @NonNull FeedHighlightsView imageHighlights,
      @NonNull SourceViewBinding source) {
    this.rootView = rootView;
    this.fitnessSessionView = fitnessSessionView;
    this.fullHighlights = fullHighlights;
    this.image = image;
    this.imageCounter = imageCounter;
    this.imageHighlights = imageHighlights;
    this.source = source;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutCellBinding bind(@NonNull View view) {
    int id;
    // Lookups run in this order: fitness_session_view, fullHighlights, image, imageCounter,
    // imageHighlights, source. A break leaves id on the lookup that failed, so with imageCounter
    // absent the message names imageCounter even if later views are also missing.
    missingId: {
      id = R.id.fitness_session_view;
      FeedFitnessSessionView fitnessSessionView = view.findViewById(id);
      if (fitnessSessionView == null) {
        break missingId;
      }

      id = R.id.fullHighlights;
      FeedHighlightsView fullHighlights = view.findViewById(id);
      if (fullHighlights == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = view.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCounter;
      ImageView imageCounter = view.findViewById(id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.imageHighlights;
      FeedHighlightsView imageHighlights = view.findViewById(id);
      if (imageHighlights == null) {
        break missingId;
      }

      id = R.id.source;
      // Looked up as a plain View and handed to SourceViewBinding.bind, which resolves its own
      // children. The call comes only after the null check, so that bind never receives null.
      View source = view.findViewById(id);
      if (source == null) {
        break missingId;
      }
      SourceViewBinding binding_source = SourceViewBinding.bind(source);

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise; it runs only after every lookup has succeeded.
      return new WorkoutCellBinding((LinearLayout) view, fitnessSessionView, fullHighlights, image,
          imageCounter, imageHighlights, binding_source);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorkoutCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent. When
    // attachToParent is true, the root is added explicitly before binding.
    View root = inflater.inflate(R.layout.workout_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
