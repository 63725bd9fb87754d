/*
 * Wraps the inflated live-tracking list layout and gives callers direct references to its seven
 * required children. Two of those children are included layouts, so they are held as nested
 * bindings. Callers either pass an existing root to bind, or call inflate, which inflates the
 * layout, optionally attaches it and then delegates to bind. bind looks up each id in a fixed
 * order and stops at the first child that is absent, reporting that id's resource name through
 * ViewBindingErrors.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.EmptyView;

import unnamed.ViewBindingErrors;

public final class FragmentLiveTrackingListBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its FrameLayout type, which bind obtains by casting the view it
   * was given.
   */
  private final FrameLayout rootView;

  public final EmptyView liveTrackingEmptyView;

  public final View liveTrackingOverlay;

  public final ProgressBar liveTrackingProgressBar;

  public final RecyclerView liveTrackingRecycler;

  public final SwipeRefreshLayout liveTrackingRefreshLayout;

  /**
   * Not a view but the nested binding for the included empty-state layout, built from the child
   * found under live_tracking_updated_empty_view.
   */
  public final LiveTrackingEmptyStateUpdatedBinding liveTrackingUpdatedEmptyView;

  public final FragmentContextualUpsellButtonBinding liveTrackingUpsellButton;

  private FragmentLiveTrackingListBinding(FrameLayout rootView, EmptyView liveTrackingEmptyView,
      View liveTrackingOverlay, ProgressBar liveTrackingProgressBar,
      RecyclerView liveTrackingRecycler, SwipeRefreshLayout liveTrackingRefreshLayout,
      LiveTrackingEmptyStateUpdatedBinding liveTrackingUpdatedEmptyView,
      FragmentContextualUpsellButtonBinding liveTrackingUpsellButton) {
    this.rootView = rootView;
    this.liveTrackingEmptyView = liveTrackingEmptyView;
    this.liveTrackingOverlay = liveTrackingOverlay;
    this.liveTrackingProgressBar = liveTrackingProgressBar;
    this.liveTrackingRecycler = liveTrackingRecycler;
    this.liveTrackingRefreshLayout = liveTrackingRefreshLayout;
    this.liveTrackingUpdatedEmptyView = liveTrackingUpdatedEmptyView;
    this.liveTrackingUpsellButton = liveTrackingUpsellButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout, since every lookup searches beneath it. A child of
   * the wrong class fails its cast with ClassCastException rather than reaching the missing-view
   * report.
   */
  public static FragmentLiveTrackingListBinding bind(View rootView) {
    // The id of the first missing view is kept for the failure message.
    int id;
    missingId: {
      id = R.id.live_tracking_empty_view;
      EmptyView liveTrackingEmptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingEmptyView == null) {
        break missingId;
      }

      id = R.id.live_tracking_overlay;
      View liveTrackingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingOverlay == null) {
        break missingId;
      }

      id = R.id.live_tracking_progress_bar;
      ProgressBar liveTrackingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingProgressBar == null) {
        break missingId;
      }

      id = R.id.live_tracking_recycler;
      RecyclerView liveTrackingRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingRecycler == null) {
        break missingId;
      }

      id = R.id.live_tracking_refresh_layout;
      SwipeRefreshLayout liveTrackingRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingRefreshLayout == null) {
        break missingId;
      }

      id = R.id.live_tracking_updated_empty_view;
      View liveTrackingUpdatedEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingUpdatedEmptyView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so a fault inside the included
      // layout surfaces before the upsell button is even looked up.
      LiveTrackingEmptyStateUpdatedBinding binding_liveTrackingUpdatedEmptyView = LiveTrackingEmptyStateUpdatedBinding.bind(liveTrackingUpdatedEmptyView);

      id = R.id.live_tracking_upsell_button;
      View liveTrackingUpsellButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingUpsellButton == null) {
        break missingId;
      }
      FragmentContextualUpsellButtonBinding binding_liveTrackingUpsellButton = FragmentContextualUpsellButtonBinding.bind(liveTrackingUpsellButton);

      // Reached only when every lookup succeeded. The root itself is cast here, so a root that is
      // not a FrameLayout fails only after all children were found.
      return new FragmentLiveTrackingListBinding((FrameLayout) rootView, liveTrackingEmptyView,
          liveTrackingOverlay, liveTrackingProgressBar, liveTrackingRecycler,
          liveTrackingRefreshLayout, binding_liveTrackingUpdatedEmptyView,
          binding_liveTrackingUpsellButton);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns normally, in which case the caller receives null
    // instead of a binding.
    return null;
  }

  public static FragmentLiveTrackingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, which
    // bind needs, while a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_tracking_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
