/*
 * Binds a stat row whose root LinearLayout is also its container: bind casts the root, looks up
 * the label and value TextViews by id among its children, and builds the binding from them, or
 * reports the first missing view by its resource name instead.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Binding for the large label and value stat row (total steps) nested inside the lifetime stats
 * card, in the form of AtlasStatsViewBinding.
 */
public final class AtlasLargeStatsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shoeLargeStatsContainer;

  @NonNull
  public final TextView largeStatLabel;

  @NonNull
  public final TextView largeStatValue;

  private AtlasLargeStatsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shoeLargeStatsContainer, @NonNull TextView largeStatLabel,
      @NonNull TextView largeStatValue) {
    this.rootView = rootView;
    this.shoeLargeStatsContainer = shoeLargeStatsContainer;
    this.largeStatLabel = largeStatLabel;
    this.largeStatValue = largeStatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasLargeStatsViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The root is the container itself, so it is cast rather than found; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout shoeLargeStatsContainer = (LinearLayout) rootView;

      id = R.id.largeStatLabel;
      TextView largeStatLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (largeStatLabel == null) {
        break missingId;
      }

      id = R.id.largeStatValue;
      TextView largeStatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (largeStatValue == null) {
        break missingId;
      }

      return new AtlasLargeStatsViewBinding((LinearLayout) rootView, shoeLargeStatsContainer, largeStatLabel,
          largeStatValue);
    }
    // Reached only through a break, when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
