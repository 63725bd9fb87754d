/*
 * Binds the pendingworkouts screen layout, which is rooted in a RelativeLayout, to typed fields:
 * the workout list, an empty-state text, body and bottom containers, a save button, and a
 * save-progress layout with its bar and text. inflate inflates the layout without attaching it,
 * optionally adds the root to parent and then calls bind. bind looks up all eight ids in order and
 * reports the first missing one. The only state is the final fields set by the constructor.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class PendingworkoutsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView emptyView;

  /**
   * A RelativeLayout found by id among the root's descendants. The root, by contrast, is obtained
   * in bind by casting.
   */
  public final RelativeLayout lListAdapterActivityBody;

  public final FrameLayout lListAdapterActivityBottom;

  /**
   * The view with id lvList must be a RecyclerView, or the cast in bind throws ClassCastException.
   */
  public final RecyclerView lvList;

  public final Button saveWorkoutsButton;

  public final ProgressBar saveWorkoutsProgressBar;

  public final TextView saveWorkoutsProgressBarText;

  public final RelativeLayout saveWorkoutsProgressLayout;

  private PendingworkoutsBinding(RelativeLayout rootView, TextView emptyView,
      RelativeLayout lListAdapterActivityBody, FrameLayout lListAdapterActivityBottom,
      RecyclerView lvList, Button saveWorkoutsButton, ProgressBar saveWorkoutsProgressBar,
      TextView saveWorkoutsProgressBarText, RelativeLayout saveWorkoutsProgressLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lListAdapterActivityBody = lListAdapterActivityBody;
    this.lListAdapterActivityBottom = lListAdapterActivityBottom;
    this.lvList = lvList;
    this.saveWorkoutsButton = saveWorkoutsButton;
    this.saveWorkoutsProgressBar = saveWorkoutsProgressBar;
    this.saveWorkoutsProgressBarText = saveWorkoutsProgressBarText;
    this.saveWorkoutsProgressLayout = saveWorkoutsProgressLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The ids mix snake_case names such as empty_view and camelCase names such as
   * saveWorkoutsButton. Each one must match the layout exactly, and the root must be a
   * RelativeLayout for the final cast.
   */
  public static PendingworkoutsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lListAdapterActivityBody;
      RelativeLayout lListAdapterActivityBody = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lListAdapterActivityBody == null) {
        break missingId;
      }

      id = R.id.lListAdapterActivityBottom;
      FrameLayout lListAdapterActivityBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lListAdapterActivityBottom == null) {
        break missingId;
      }

      id = R.id.lvList;
      RecyclerView lvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.saveWorkoutsButton;
      Button saveWorkoutsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutsButton == null) {
        break missingId;
      }

      id = R.id.save_workouts_progress_bar;
      ProgressBar saveWorkoutsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutsProgressBar == null) {
        break missingId;
      }

      id = R.id.save_workouts_progress_bar_text;
      TextView saveWorkoutsProgressBarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutsProgressBarText == null) {
        break missingId;
      }

      id = R.id.save_workouts_progress_layout;
      RelativeLayout saveWorkoutsProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutsProgressLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new PendingworkoutsBinding((RelativeLayout) rootView, emptyView,
          lListAdapterActivityBody, lListAdapterActivityBottom, lvList, saveWorkoutsButton,
          saveWorkoutsProgressBar, saveWorkoutsProgressBarText, saveWorkoutsProgressLayout);
    }
    // For example, if only save_workouts_progress_bar_text is absent, six lookups succeed and the
    // seventh breaks out, so its full resource name goes into the message.
    // save_workouts_progress_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // If throwMissingView returns normally, the caller receives null.
    return null;
  }

  public static PendingworkoutsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated RelativeLayout rather than parent. A non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.pendingworkouts, parent, false);
    // When attachToParent is true, parent must be non-null. The root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A failed lookup therefore happens with the view already added to
    // parent.
    return bind(root);
  }
}
