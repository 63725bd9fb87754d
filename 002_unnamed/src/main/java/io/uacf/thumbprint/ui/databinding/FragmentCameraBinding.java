/*
 * Binds the camera fragment layout: a LinearLayout root holding the camera preview, a tap-to-focus
 * overlay, a capture animation frame, and the close, flash, flip, gallery and take-picture
 * controls. inflate builds the tree and hands its root to bind. bind looks up all eight children
 * by id in a fixed order and constructs the binding only if each one is found. The first missing
 * child ends the lookups; its id is converted to a resource name and passed to the missing-view
 * error helper.
 */
package io.uacf.thumbprint.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.camera.CameraView;
import io.uacf.camera.TapToFocusView;
import io.uacf.thumbprint.ui.R;

import unnamed.ViewBindingErrors;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout captureAnimationView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final Button takePictureButton;

  @NonNull
  public final TapToFocusView tapToFocusView;

  private FragmentCameraBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull FrameLayout captureAnimationView, @NonNull ImageButton closeButton,
      @NonNull ImageButton flashButton, @NonNull ImageView flipButton,
      @NonNull ImageView galleryButton, @NonNull Button takePictureButton,
      @NonNull TapToFocusView tapToFocusView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.captureAnimationView = captureAnimationView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.flipButton = flipButton;
    this.galleryButton = galleryButton;
    this.takePictureButton = takePictureButton;
    this.tapToFocusView = tapToFocusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent only for layout params. The root is added below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the ids below, and each failure jumps out with id still naming
    // the view just tried. For example, if flip_button is missing, camera_view through
    // flash_button have already been found, gallery_button and the later views are never searched
    // for, and the error names flip_button.
    missingId: {
      id = R.id.camera_view;
      // findChildViewById returns the found view as the declared type, so a view with this id but
      // another class throws ClassCastException here rather than being reported as missing.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture_animation_view;
      FrameLayout captureAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (captureAnimationView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flip_button;
      ImageView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.take_picture_button;
      Button takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.tap_to_focus_view;
      TapToFocusView tapToFocusView = ViewBindings.findChildViewById(rootView, id);
      if (tapToFocusView == null) {
        break missingId;
      }

      // The root itself is cast without a check, so it must be a LinearLayout.
      return new FragmentCameraBinding((LinearLayout) rootView, cameraView, captureAnimationView,
          closeButton, flashButton, flipButton, galleryButton, takePictureButton, tapToFocusView);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
