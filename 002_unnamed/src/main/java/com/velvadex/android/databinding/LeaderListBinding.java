/*
 * Binds the leader_list layout, a LinearLayout root whose only required child is a SlideOutToast
 * with id filterNote. inflate creates the layout and passes its root to bind. bind returns a
 * binding only if filterNote is found, and otherwise throws with that id's resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SlideOutToast;

public final class LeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideOutToast filterNote;

  private LeaderListBinding(@NonNull LinearLayout rootView, @NonNull SlideOutToast filterNote) {
    this.rootView = rootView;
    this.filterNote = filterNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.leader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterNote;
      // The view under filterNote must be a SlideOutToast or a subclass of it, otherwise this cast
      // throws ClassCastException.
      SlideOutToast filterNote = (SlideOutToast) rootView.findViewById(id);
      if (filterNote == null) {
        break missingId;
      }

      // With one lookup, id can only hold filterNote when the error path below runs.
      return new LeaderListBinding((LinearLayout) rootView, filterNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
