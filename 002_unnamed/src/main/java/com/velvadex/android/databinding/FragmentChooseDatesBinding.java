/*
 * Gives typed access to the two date labels and two number pickers of the fragment_choose_dates
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind. bind resolves the end
 * label, end picker, start label and start picker in that order, then either builds the binding or
 * reports the first ID it could not find.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.NumberPicker;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentChooseDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final NumberPicker endDatePicker;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final NumberPicker startDatePicker;

  private FragmentChooseDatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDateLabel, @NonNull NumberPicker endDatePicker,
      @NonNull TextView startDateLabel, @NonNull NumberPicker startDatePicker) {
    this.rootView = rootView;
    this.endDateLabel = endDateLabel;
    this.endDatePicker = endDatePicker;
    this.startDateLabel = startDateLabel;
    this.startDatePicker = startDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no container to derive the root's layout params from, and
   * nothing is attached. The root stays detached until it is added somewhere.
   */
  @NonNull
  public static FragmentChooseDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the attaching form of inflate returns the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_choose_dates, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDatesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.endDateLabel;
      // A null result means no view under the root has this ID, and the break skips the remaining
      // lookups.
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.endDatePicker;
      NumberPicker endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startDatePicker;
      NumberPicker startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so an absent ID is reported before a wrong root type
      // could surface as ClassCastException.
      return new FragmentChooseDatesBinding((LinearLayout) rootView, endDateLabel, endDatePicker,
          startDateLabel, startDatePicker);
    }
    // If both pickers are absent, the break happens with id equal to R.id.endDatePicker, because
    // it is checked before startDatePicker. Only that name appears in the message.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
