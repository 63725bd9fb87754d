/*
 * Binds the fragment_training_plan_list layout, a RelativeLayout root holding a ProgressBar, a
 * button and a RecyclerView. inflate creates the tree with attachToRoot false, optionally adds it
 * to a parent, then calls bind. bind looks up the three children in order and returns a binding
 * holding final references to them. If any child is absent, it throws an exception naming the
 * first missing id instead.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.velvadex.android.ui.widget.Button;

public final class FragmentTrainingPlanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tpGetListButton;

  /**
   * The list view itself; its adapter and layout manager are not set here and must be supplied by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView trainingPlanList;

  private FragmentTrainingPlanListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button tpGetListButton,
      @NonNull RecyclerView trainingPlanList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tpGetListButton = tpGetListButton;
    this.trainingPlanList = trainingPlanList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentTrainingPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.velvadex.android.R.layout.fragment_training_plan_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a typed local, so a view with a matching id but a different
   * class throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentTrainingPlanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.tpGetListButton;
      Button tpGetListButton = rootView.findViewById(id);
      if (tpGetListButton == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.training_plan_list;
      RecyclerView trainingPlanList = rootView.findViewById(id);
      if (trainingPlanList == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. The root is cast to RelativeLayout,
      // so binding a view of another class fails here.
      return new FragmentTrainingPlanListBinding((RelativeLayout) rootView, progressBar,
          tpGetListButton, trainingPlanList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
