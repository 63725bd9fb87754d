/*
 * Binds the form coaching settings screen: a toggle row wrapped in its own binding, a header text
 * and the frequency list. bind looks up all three with findViewById under the root and casts the
 * root last. inflate creates the layout detached and passes it to bind.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * View binding of fragment_form_coaching_settings: the included switch row, the frequency list's header and the list.
 */
public final class FragmentFormCoachingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordSettingListItemToggleBinding formCoachingToggle;

  @NonNull
  public final TextView formCoachingSettingHeaderText;

  @NonNull
  public final RecyclerView frequencyPickerList;

  private FragmentFormCoachingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecordSettingListItemToggleBinding formCoachingToggle,
      @NonNull TextView formCoachingSettingHeaderText, @NonNull RecyclerView frequencyPickerList) {
    this.rootView = rootView;
    this.formCoachingToggle = formCoachingToggle;
    this.formCoachingSettingHeaderText = formCoachingSettingHeaderText;
    this.frequencyPickerList = frequencyPickerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormCoachingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_form_coaching_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormCoachingSettingsBinding bind(@NonNull View rootView) {
    // The view found under form_coaching_toggle is handed to
    // RecordSettingListItemToggleBinding.bind, so the toggle row's own views are resolved by that
    // binding before the header and list are looked up.
    RecordSettingListItemToggleBinding formCoachingToggle =
        RecordSettingListItemToggleBinding.bind(rootView.findViewById(R.id.form_coaching_toggle));
    // These two lookups are not null-checked: findViewById returns null for an absent id, and the
    // field keeps that null while the binding is still built.
    TextView formCoachingSettingHeaderText = rootView.findViewById(R.id.form_coaching_setting_header_text);
    RecyclerView frequencyPickerList = rootView.findViewById(R.id.frequency_picker_list);
    return new FragmentFormCoachingSettingsBinding((LinearLayout) rootView, formCoachingToggle,
        formCoachingSettingHeaderText, frequencyPickerList);
  }
}
