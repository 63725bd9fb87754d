package com.velvadex.android.activity.components.SettingItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * A settings row holding its title and an on/off switch. The screen's listener hears both the switch changing
 * and taps on the row (which the screens answer with toggle()).
 */
public class SettingSwitchItem extends LinearLayout {

    public interface OnSettingsChangedListener extends CompoundButton.OnCheckedChangeListener, OnClickListener {
    }

    private final Switch settingSwitch;

    public SettingSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(SettingItem.titleView(context, attrs), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        settingSwitch = new Switch(context);
        addView(settingSwitch);
    }

    public boolean isChecked() {
        return settingSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        settingSwitch.setChecked(checked);
    }

    public void toggle() {
        settingSwitch.toggle();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        settingSwitch.setOnCheckedChangeListener(listener);
    }

    public void setOnSettingsChangedListener(OnSettingsChangedListener listener) {
        settingSwitch.setOnCheckedChangeListener(listener);
        setOnClickListener(listener);
    }
}
