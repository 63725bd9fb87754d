/*
 * Binds the card button layout, where a CardView root contains an add TextView. The root card is
 * exposed twice, through getRoot and as btnComplete. bind looks up only add_button, then builds
 * the binding with the card in both slots. The inflate overloads inflate the layout and delegate
 * to bind.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class LayoutCardButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addButton;

  /**
   * Same instance as the root, so changes made through btnComplete and through getRoot affect one
   * view.
   */
  @NonNull
  public final CardView btnComplete;

  private LayoutCardButtonBinding(@NonNull CardView rootView, @NonNull TextView addButton,
      @NonNull CardView btnComplete) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.btnComplete = btnComplete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_button is the only child looked up, so it is the only ID the error path can report.
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root card itself is the complete button.
      CardView btnComplete = (CardView) rootView;

      return new LayoutCardButtonBinding(btnComplete, addButton, btnComplete);
    }
    // If the root is not a CardView, the cast above throws ClassCastException before this point;
    // this line handles only the missing add_button.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
