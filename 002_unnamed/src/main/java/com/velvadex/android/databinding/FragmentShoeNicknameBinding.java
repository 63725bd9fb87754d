/*
 * Binds the shoe-nickname layout: a ConstraintLayout root with a Material TextInputLayout and
 * TextInputEditText, a FrameLayout loading view and an included toolbar. bind looks each one up by
 * id and wraps the toolbar in its own AtlasConnectedToolbarBinding. It builds this binding only if
 * all four are found; otherwise it reports the first missing id by resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit field is looked up before its layout, so if both are missing the error names
   * atlas_nickname_edit.
   */
  @NonNull
  public final TextInputEditText atlasNicknameEdit;

  @NonNull
  public final TextInputLayout atlasNicknameLayout;

  @NonNull
  public final FrameLayout atlasNicknameLoadingView;

  /**
   * A nested binding for the included toolbar, built by AtlasConnectedToolbarBinding.bind from the
   * toolbar's root view rather than by a cast.
   */
  @NonNull
  public final AtlasConnectedToolbarBinding atlasNicknameToolbar;

  private FragmentShoeNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText atlasNicknameEdit, @NonNull TextInputLayout atlasNicknameLayout,
      @NonNull FrameLayout atlasNicknameLoadingView,
      @NonNull AtlasConnectedToolbarBinding atlasNicknameToolbar) {
    this.rootView = rootView;
    this.atlasNicknameEdit = atlasNicknameEdit;
    this.atlasNicknameLayout = atlasNicknameLayout;
    this.atlasNicknameLoadingView = atlasNicknameLoadingView;
    this.atlasNicknameToolbar = atlasNicknameToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is what bind receives. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoe_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoeNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atlas_nickname_edit;
      TextInputEditText atlasNicknameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (atlasNicknameEdit == null) {
        break missingId;
      }

      id = R.id.atlas_nickname_layout;
      TextInputLayout atlasNicknameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasNicknameLayout == null) {
        break missingId;
      }

      id = R.id.atlas_nickname_loading_view;
      FrameLayout atlasNicknameLoadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasNicknameLoadingView == null) {
        break missingId;
      }

      id = R.id.atlas_nickname_toolbar;
      // Looked up as a plain View because the toolbar is an included layout whose inner views the
      // nested binding resolves; a missing toolbar root stops the lookups here like any other
      // view.
      View atlasNicknameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atlasNicknameToolbar == null) {
        break missingId;
      }
      AtlasConnectedToolbarBinding binding_atlasNicknameToolbar = AtlasConnectedToolbarBinding.bind(atlasNicknameToolbar);

      // The ConstraintLayout cast runs only after every lookup and the nested bind have succeeded.
      return new FragmentShoeNicknameBinding((ConstraintLayout) rootView, atlasNicknameEdit,
          atlasNicknameLayout, atlasNicknameLoadingView, binding_atlasNicknameToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
