/*
 * Binds the fragment_create_training_plan layout, a LinearLayout root with one
 * TrainingPlanRecyclerView. inflate builds the tree and calls bind, which looks up that view by
 * id. bind returns a binding holding the view and the root, or reports the missing id by resource
 * name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanRecyclerView;

import unnamed.ViewBindingErrors;

public final class FragmentCreateTrainingPlanBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TrainingPlanRecyclerView trainingPlanRecyclerView;

  private FragmentCreateTrainingPlanBinding(LinearLayout rootView,
      TrainingPlanRecyclerView trainingPlanRecyclerView) {
    this.rootView = rootView;
    this.trainingPlanRecyclerView = trainingPlanRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateTrainingPlanBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.training_plan_recycler_view;
      // The search covers the root's descendants, not the root itself. A view with this id but of
      // another class makes the cast throw instead of taking the missing-view path.
      TrainingPlanRecyclerView trainingPlanRecyclerView = (TrainingPlanRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trainingPlanRecyclerView == null) {
        break missingId;
      }

      return new FragmentCreateTrainingPlanBinding((LinearLayout) rootView,
          trainingPlanRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentCreateTrainingPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The inflater never attaches the view; addView below does, which requires a non-null root.
    View view = inflater.inflate(R.layout.fragment_create_training_plan, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
