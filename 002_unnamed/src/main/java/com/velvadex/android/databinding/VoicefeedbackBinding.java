/*
 * Binds a layout rooted in a RelativeLayout and keeps references to a bottom LinearLayout, a body
 * RelativeLayout and a ListView. inflate creates the tree and optionally attaches it, then passes
 * its root to bind. bind requires all three children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

public final class VoicefeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lVoiceFeedbackBottom;

  @NonNull
  public final RelativeLayout lvVoiceSettingsBody;

  /**
   * A platform ListView; the view at lvVoiceSettingsList must be a ListView or a subclass of it.
   */
  @NonNull
  public final ListView lvVoiceSettingsList;

  private VoicefeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lVoiceFeedbackBottom, @NonNull RelativeLayout lvVoiceSettingsBody,
      @NonNull ListView lvVoiceSettingsList) {
    this.rootView = rootView;
    this.lVoiceFeedbackBottom = lVoiceFeedbackBottom;
    this.lvVoiceSettingsBody = lvVoiceSettingsBody;
    this.lvVoiceSettingsList = lvVoiceSettingsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicefeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_* attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicefeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.voicefeedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicefeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order. If lVoiceFeedbackBottom is missing, the two list ids are never
      // searched and only it is reported.
      id = R.id.lVoiceFeedbackBottom;
      LinearLayout lVoiceFeedbackBottom = rootView.findViewById(id);
      if (lVoiceFeedbackBottom == null) {
        break missingId;
      }

      id = R.id.lvVoiceSettingsBody;
      RelativeLayout lvVoiceSettingsBody = rootView.findViewById(id);
      if (lvVoiceSettingsBody == null) {
        break missingId;
      }

      id = R.id.lvVoiceSettingsList;
      ListView lvVoiceSettingsList = rootView.findViewById(id);
      if (lvVoiceSettingsList == null) {
        break missingId;
      }

      // The cast accepts only a RelativeLayout as the root passed to bind.
      return new VoicefeedbackBinding((RelativeLayout) rootView, lVoiceFeedbackBottom,
          lvVoiceSettingsBody, lvVoiceSettingsList);
    }
    // id still holds the constant that failed, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
