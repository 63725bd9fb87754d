/*
 * Binds the workout detail empty-photo layout: bind finds an AppCompatImageView icon and the app's
 * own TextView label under a ConstraintLayout root. It returns them with the root, or builds an
 * error message from the first id it cannot find.
 */
package com.velvadex.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the WorkoutDetailEmptyPhoto layout.
 */
public final class WorkoutDetailEmptyPhotoBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;
  
  public final AppCompatImageView icon;
  
  public final TextView label;
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  private WorkoutDetailEmptyPhotoBinding(ConstraintLayout rootView, AppCompatImageView icon,
      TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }
  
  /**
   * The ids are the generic R.id.icon and R.id.label. findChildViewById searches only beneath this
   * root, so views with the same ids elsewhere in the screen do not interfere. The icon is checked
   * first.
   */
  public static WorkoutDetailEmptyPhotoBinding bind(View rootView) {
    AppCompatImageView icon;
    TextView label;
    int id;
    missingId: {
      id = R.id.icon;
      icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) { break missingId; }
      
      id = R.id.label;
      label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) { break missingId; }
      
      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after both
      // lookups succeed.
      return new WorkoutDetailEmptyPhotoBinding((ConstraintLayout) rootView, icon, label);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
