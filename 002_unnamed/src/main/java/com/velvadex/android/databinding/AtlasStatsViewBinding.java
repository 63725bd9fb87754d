/*
 * Binds a small stat row whose LinearLayout root holds a label text view and a value text view.
 * AtlasLifetimeStatsCardViewBinding calls bind for four of its included layouts. Because the root
 * is cast rather than looked up, only statLabel and statValue can be reported missing.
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

public final class AtlasStatsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shoeStatsContainer;

  @NonNull
  public final TextView statLabel;

  @NonNull
  public final TextView statValue;

  private AtlasStatsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shoeStatsContainer, @NonNull TextView statLabel,
      @NonNull TextView statValue) {
    this.rootView = rootView;
    this.shoeStatsContainer = shoeStatsContainer;
    this.statLabel = statLabel;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasStatsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked. shoeStatsContainer and rootView end up as the same object.
      LinearLayout shoeStatsContainer = (LinearLayout) rootView;

      id = R.id.statLabel;
      TextView statLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel == null) {
        break missingId;
      }

      id = R.id.statValue;
      TextView statValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      return new AtlasStatsViewBinding((LinearLayout) rootView, shoeStatsContainer, statLabel,
          statValue);
    }
    // id names whichever of statLabel or statValue was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
