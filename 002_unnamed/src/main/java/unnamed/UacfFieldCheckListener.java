/*
 * Checked-change listener that calls the owner's toggleField with its bound field on every change,
 * without using the new checked value.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import io.uacf.fitnesssession.sdk.model.activity.UacfField;

public final class UacfFieldCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final FieldEditor owner;

  public final UacfField field;

  public UacfFieldCheckListener(FieldEditor fragment, @NonNull UacfField field) {
    this.owner = fragment;
    this.field = field;
  }

  @Override
  public final void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
    int flags = FieldEditor.config.flags;
    owner.toggleField(field);
  }
}
