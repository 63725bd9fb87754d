/*
 * Routes a switch's checked-state change to one of two static handlers on
 * FormCoachingSettingsFragment, chosen by switchId: 0 goes to previewPromptListener and any other
 * id to settingSwitchListener. Each handler receives the fragment, the button and the new state,
 * so one listener class serves several switches.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsFragment;

public final class FormCoachingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte switchId;
    public final FormCoachingSettingsFragment fragment;

    public FormCoachingSwitchListener(FormCoachingSettingsFragment fragment, byte switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.switchId) {
            case 0:
                FormCoachingSettingsFragment.previewPromptListener(this.fragment, compoundButton, isChecked);
                return;
            default:
                FormCoachingSettingsFragment.settingSwitchListener(this.fragment, compoundButton, isChecked);
                return;
        }
    }
}
