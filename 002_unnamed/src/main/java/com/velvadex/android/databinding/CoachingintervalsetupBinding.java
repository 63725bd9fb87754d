/*
 * Wraps the coachingintervalsetup layout, whose root is a ScrollView, and gives callers typed
 * references to its six required child views. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id in a fixed order, then either builds the
 * binding or throws an exception that names the first id it could not find. Every field is final
 * and set once, so the binding is a read-only handle over the tree it was bound to.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.ui.widget.TextView;

public final class CoachingintervalsetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingItem cooldown;

  @NonNull
  public final TextView header;

  @NonNull
  public final SettingItem highIntensity;

  @NonNull
  public final SettingItem lowIntensity;

  @NonNull
  public final SettingItem repetitions;

  @NonNull
  public final SettingItem warmup;

  private CoachingintervalsetupBinding(@NonNull ScrollView rootView, @NonNull SettingItem cooldown,
      @NonNull TextView header, @NonNull SettingItem highIntensity,
      @NonNull SettingItem lowIntensity, @NonNull SettingItem repetitions,
      @NonNull SettingItem warmup) {
    this.rootView = rootView;
    this.cooldown = cooldown;
    this.header = header;
    this.highIntensity = highIntensity;
    this.lowIntensity = lowIntensity;
    this.repetitions = repetitions;
    this.warmup = warmup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingintervalsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that inflate returns the layout's own root, not the
   * parent, while the parent still supplies layout params. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static CoachingintervalsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachingintervalsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in is cast to ScrollView, so it must be this layout's root.
   */
  @NonNull
  public static CoachingintervalsetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first absent child is reported. If both cooldown and warmup are missing, id still
    // holds R.id.cooldown when the block exits, so the message names cooldown alone.
    missingId: {
      id = R.id.cooldown;
      SettingItem cooldown = rootView.findViewById(id);
      if (cooldown == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highIntensity;
      SettingItem highIntensity = rootView.findViewById(id);
      if (highIntensity == null) {
        break missingId;
      }

      id = R.id.lowIntensity;
      SettingItem lowIntensity = rootView.findViewById(id);
      if (lowIntensity == null) {
        break missingId;
      }

      id = R.id.repetitions;
      SettingItem repetitions = rootView.findViewById(id);
      if (repetitions == null) {
        break missingId;
      }

      id = R.id.warmup;
      SettingItem warmup = rootView.findViewById(id);
      if (warmup == null) {
        break missingId;
      }

      return new CoachingintervalsetupBinding((ScrollView) rootView, cooldown, header,
          highIntensity, lowIntensity, repetitions, warmup);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
