/*
 * Binds the splits_graph_header_dist layout: a LinearLayout root holding an arrow image, a
 * SplitsGraphNumberChart, a divider and a title text view. The inflate overloads create the view
 * and pass it to bind. bind looks up each child by id and builds the binding only if all four are
 * present. Otherwise it throws, naming the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.graphs.splits.SplitsGraphNumberChart;
import com.velvadex.android.ui.widget.TextView;

public final class SplitsGraphHeaderDistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splitsGraphHeaderArrowRight;

  @NonNull
  public final SplitsGraphNumberChart splitsGraphHeaderDist;

  @NonNull
  public final View splitsGraphHeaderDivider;

  @NonNull
  public final TextView titleHeaderDist;

  /**
   * Private; reached only from bind after all four lookups returned non-null views.
   */
  private SplitsGraphHeaderDistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView splitsGraphHeaderArrowRight,
      @NonNull SplitsGraphNumberChart splitsGraphHeaderDist, @NonNull View splitsGraphHeaderDivider,
      @NonNull TextView titleHeaderDist) {
    this.rootView = rootView;
    this.splitsGraphHeaderArrowRight = splitsGraphHeaderArrowRight;
    this.splitsGraphHeaderDist = splitsGraphHeaderDist;
    this.splitsGraphHeaderDivider = splitsGraphHeaderDivider;
    this.titleHeaderDist = titleHeaderDist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitsGraphHeaderDistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitsGraphHeaderDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked to, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.splits_graph_header_dist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitsGraphHeaderDistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.splits_graph_header_arrow_right;
      ImageView splitsGraphHeaderArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (splitsGraphHeaderArrowRight == null) {
        break missingId;
      }

      id = R.id.splits_graph_header_dist;
      // The assignment throws ClassCastException if the view with this id is of another class.
      SplitsGraphNumberChart splitsGraphHeaderDist = ViewBindings.findChildViewById(rootView, id);
      if (splitsGraphHeaderDist == null) {
        break missingId;
      }

      id = R.id.splits_graph_header_divider;
      // Typed as a plain View, so any view class with this id is accepted.
      View splitsGraphHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitsGraphHeaderDivider == null) {
        break missingId;
      }

      id = R.id.title_header_dist;
      TextView titleHeaderDist = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderDist == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new SplitsGraphHeaderDistBinding((LinearLayout) rootView, splitsGraphHeaderArrowRight,
          splitsGraphHeaderDist, splitsGraphHeaderDivider, titleHeaderDist);
    }
    // id holds the id of the lookup that failed. For example, if the divider is absent, the
    // message ends with the resource name of splits_graph_header_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
