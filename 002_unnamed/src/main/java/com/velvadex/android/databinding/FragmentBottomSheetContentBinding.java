/*
 * Binds the fragment_bottom_sheet_content layout: a Material button, an image, and title and
 * subtitle text under a ConstraintLayout root. inflate inflates the layout and passes the root to
 * bind. bind finds the four views in a fixed order and returns an instance only when all are
 * present. Otherwise it reports the first missing id's resource name through
 * ViewBindingErrors.throwMissingView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentBottomSheetContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is a MaterialButton from Material Components. The view at button_content must be that
   * class or a subclass of it for the cast in bind to succeed.
   */
  public final MaterialButton buttonContent;

  public final ImageView imageContent;

  /**
   * Like titleTextContent, this uses the app's TextView class rather than the platform one, and
   * bind's cast enforces that type.
   */
  public final TextView subtitleTextContent;

  public final TextView titleTextContent;

  private FragmentBottomSheetContentBinding(ConstraintLayout rootView,
      MaterialButton buttonContent, ImageView imageContent,
      TextView subtitleTextContent, TextView titleTextContent) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.imageContent = imageContent;
    this.subtitleTextContent = subtitleTextContent;
    this.titleTextContent = titleTextContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the root to parent happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetContentBinding bind(View rootView) {
    int id;
    // The order is button, image, subtitle, title. Because id is reassigned before each search, a
    // break leaves it pointing at the first view that was not found.
    missingId: {
      id = R.id.button_content;
      MaterialButton buttonContent = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.image_content;
      ImageView imageContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.subtitle_text_content;
      TextView subtitleTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextContent == null) {
        break missingId;
      }

      id = R.id.title_text_content;
      TextView titleTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is cast to ConstraintLayout
      // at this point.
      return new FragmentBottomSheetContentBinding((ConstraintLayout) rootView, buttonContent,
          imageContent, subtitleTextContent, titleTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
