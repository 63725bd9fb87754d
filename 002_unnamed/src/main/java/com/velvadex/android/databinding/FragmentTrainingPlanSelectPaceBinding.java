/*
 * Binds the select-pace layout, whose root is a ScrollView, to eight typed view fields. inflate
 * builds the view hierarchy and hands its root to bind, and bind can also be called directly on a
 * view inflated elsewhere. bind fetches each child by id in a fixed order. It either returns a
 * binding that holds all eight views or throws an exception naming the first one that is absent,
 * so a caller never receives a partly filled instance.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

public final class FragmentTrainingPlanSelectPaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView estimatePace;

  @NonNull
  public final LinearLayout estimatePaceContainer;

  @NonNull
  public final TextView estimatePaceDetailsText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView trainingPlanSelectPaceDetail;

  @NonNull
  public final TextView trainingPlanSelectPaceHeader;

  private FragmentTrainingPlanSelectPaceBinding(@NonNull ScrollView rootView,
      @NonNull TextView estimatePace, @NonNull LinearLayout estimatePaceContainer,
      @NonNull TextView estimatePaceDetailsText, @NonNull Button nextButton,
      @NonNull RecyclerView recyclerView, @NonNull View topDivider,
      @NonNull TextView trainingPlanSelectPaceDetail,
      @NonNull TextView trainingPlanSelectPaceHeader) {
    this.rootView = rootView;
    this.estimatePace = estimatePace;
    this.estimatePaceContainer = estimatePaceContainer;
    this.estimatePaceDetailsText = estimatePaceDetailsText;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.trainingPlanSelectPaceDetail = trainingPlanSelectPaceDetail;
    this.trainingPlanSelectPaceHeader = trainingPlanSelectPaceHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanSelectPaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that add the root to a container themselves, or use it as a
    // fragment's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanSelectPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below, so bind always gets the
    // ScrollView root itself.
    View root = inflater.inflate(R.layout.fragment_training_plan_select_pace, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanSelectPaceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // A missing view breaks out of this block with id still set to that view's id, which skips the
    // return and falls through to the exception below.
    missingId: {
      id = R.id.estimate_pace;
      TextView estimatePace = ViewBindings.findChildViewById(rootView, id);
      if (estimatePace == null) {
        break missingId;
      }

      id = R.id.estimate_pace_container;
      LinearLayout estimatePaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatePaceContainer == null) {
        break missingId;
      }

      id = R.id.estimate_pace_details_text;
      TextView estimatePaceDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (estimatePaceDetailsText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.training_plan_select_pace_detail;
      TextView trainingPlanSelectPaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (trainingPlanSelectPaceDetail == null) {
        break missingId;
      }

      id = R.id.training_plan_select_pace_header;
      TextView trainingPlanSelectPaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (trainingPlanSelectPaceHeader == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast fails if the layout root is not a
      // ScrollView.
      return new FragmentTrainingPlanSelectPaceBinding((ScrollView) rootView, estimatePace,
          estimatePaceContainer, estimatePaceDetailsText, nextButton, recyclerView, topDivider,
          trainingPlanSelectPaceDetail, trainingPlanSelectPaceHeader);
    }
    // Converts the id to its resource name so the NullPointerException message identifies the view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
