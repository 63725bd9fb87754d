/*
 * Binds a small layout whose LinearLayout root doubles as the container and which holds one Button
 * from the app's own widget package; bind finds that button by id and builds the binding, or
 * reports its id as missing.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;

import unnamed.ViewBindingErrors;

public final class GymWkosEntryPointLegacyOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entryPointLogLegacyContainer;

  @NonNull
  public final Button getStartedBtn;

  private GymWkosEntryPointLegacyOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entryPointLogLegacyContainer, @NonNull Button getStartedBtn) {
    this.rootView = rootView;
    this.entryPointLogLegacyContainer = entryPointLogLegacyContainer;
    this.getStartedBtn = getStartedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymWkosEntryPointLegacyOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Taken from the root by cast with no lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before the button is searched for.
      LinearLayout entryPointLogLegacyContainer = (LinearLayout) rootView;

      // This is the only lookup, so get_started_btn is the only id that can reach the error
      // message, and id is always assigned before the one break.
      id = R.id.get_started_btn;
      Button getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      return new GymWkosEntryPointLegacyOldBinding((LinearLayout) rootView, entryPointLogLegacyContainer, getStartedBtn);
    }
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
