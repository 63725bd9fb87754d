/*
 * Binds the collapsing header of the workout detail screen: a ConstraintLayout root with a
 * separator, cover photo, empty-state container, gradient overlay and photo count icon. bind
 * searches for the five children in that order. It either returns a binding holding them all with
 * the root, or builds an error message from the first absent id's resource name. Callers inflate
 * the layout themselves and pass its root to bind.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the WorkoutDetailCollapsingHeader layout.
 */
public final class WorkoutDetailCollapsingHeaderBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;
  
  /**
   * Typed as plain View, so any widget type carrying this id in the layout satisfies bind without
   * a cast failure.
   */
  public final View collapsingHeaderSeparatorDecoration;
  
  public final ImageView coverPhoto;
  
  /**
   * Only the container is bound; any views inside it are not fields of this binding.
   */
  public final FrameLayout emptyState;
  
  public final ImageView gradientOverlay;
  
  public final ImageView photoCountIcon;
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  private WorkoutDetailCollapsingHeaderBinding(ConstraintLayout rootView,
      View collapsingHeaderSeparatorDecoration, ImageView coverPhoto, FrameLayout emptyState,
      ImageView gradientOverlay, ImageView photoCountIcon) {
    this.rootView = rootView;
    this.collapsingHeaderSeparatorDecoration = collapsingHeaderSeparatorDecoration;
    this.coverPhoto = coverPhoto;
    this.emptyState = emptyState;
    this.gradientOverlay = gradientOverlay;
    this.photoCountIcon = photoCountIcon;
  }
  
  /**
   * Example: a layout with the separator and cover photo but no empty_state leaves id at
   * R.id.empty_state. The message then names empty_state, and gradient_overlay and
   * photo_count_icon are never searched.
   */
  public static WorkoutDetailCollapsingHeaderBinding bind(View rootView) {
    View collapsingHeaderSeparatorDecoration;
    ImageView coverPhoto;
    FrameLayout emptyState;
    ImageView gradientOverlay;
    ImageView photoCountIcon;
    int id;
    missingId: {
      id = R.id.collapsing_header_separator_decoration;
      collapsingHeaderSeparatorDecoration = ViewBindings.findChildViewById(rootView, id);
      if (collapsingHeaderSeparatorDecoration == null) { break missingId; }
      
      id = R.id.cover_photo;
      coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) { break missingId; }
      
      id = R.id.empty_state;
      emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) { break missingId; }
      
      id = R.id.gradient_overlay;
      gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) { break missingId; }
      
      id = R.id.photo_count_icon;
      photoCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoCountIcon == null) { break missingId; }
      
      // The root is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // type with a missing child is reported as the missing child.
      return new WorkoutDetailCollapsingHeaderBinding((ConstraintLayout) rootView,
          collapsingHeaderSeparatorDecoration, coverPhoto, emptyState, gradientOverlay,
          photoCountIcon);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
