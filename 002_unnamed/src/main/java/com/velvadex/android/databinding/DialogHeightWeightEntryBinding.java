/*
 * Binds the height and weight entry dialog by looking up each child once, in the constructor, with
 * findViewById on the LinearLayout root. inflate hands the new root to bind, which only casts it
 * and constructs, so every lookup happens at construction.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.velvadex.android.R;

/**
 * View binding of dialog_height_weight_entry: its root (parentLayout), the height and weight fields and the buttons.
 */
public final class DialogHeightWeightEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final SingleLineInputField heightInputFieldMeters;

  @NonNull
  public final SingleLineInputField heightInputFieldFeet;

  @NonNull
  public final SingleLineInputField heightInputFieldInches;

  @NonNull
  public final SingleLineInputField weightInputField;

  @NonNull
  public final Button heightWeightDialogSubmitButton;

  @NonNull
  public final Button heightWeightDialogCloseButton;

  /**
   * No lookup is checked: findViewById returns null for an id absent from the subtree, and that
   * field then holds null while the binding is still built.
   */
  private DialogHeightWeightEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.parentLayout = rootView;
    this.heightInputFieldMeters = rootView.findViewById(R.id.height_input_field_meters);
    this.heightInputFieldFeet = rootView.findViewById(R.id.height_input_field_feet);
    this.heightInputFieldInches = rootView.findViewById(R.id.height_input_field_inches);
    this.weightInputField = rootView.findViewById(R.id.weight_input_field);
    this.heightWeightDialogSubmitButton = rootView.findViewById(R.id.heightWeightDialogSubmitButton);
    this.heightWeightDialogCloseButton = rootView.findViewById(R.id.heightWeightDialogCloseButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightWeightEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_height_weight_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightWeightEntryBinding bind(@NonNull View rootView) {
    // A root of another class throws ClassCastException; a null root passes the cast and fails
    // with NullPointerException at the first findViewById in the constructor.
    return new DialogHeightWeightEntryBinding((LinearLayout) rootView);
  }
}
