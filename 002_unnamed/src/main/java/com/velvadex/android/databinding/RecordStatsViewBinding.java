/*
 * Binds a single stat cell, a label and a value held in a LinearLayout root. bind finds the two
 * TextViews below the root and builds the binding once both are present. An absent id goes to the
 * shared error path and is reported by resource name.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class RecordStatsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statCell;

  @NonNull
  public final TextView statLabel;

  @NonNull
  public final TextView statValue;

  private RecordStatsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statCell,
      @NonNull TextView statLabel, @NonNull TextView statValue) {
    this.rootView = rootView;
    this.statCell = statCell;
    this.statLabel = statLabel;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordStatsViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the cell is taken directly from
      // rootView by a cast instead of an id lookup. That also means a root of another class throws
      // ClassCastException here, before any id check.
      LinearLayout statCell = (LinearLayout) rootView;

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

      // statCell and the root argument are the same object, so getRoot and statCell refer to one
      // view.
      return new RecordStatsViewBinding((LinearLayout) rootView, statCell, statLabel, statValue);
    }
    // Reports the first absent id by resource name. Returning null is reached only if throwMissingView does
    // not throw.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
