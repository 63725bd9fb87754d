package com.velvadex.android.activity.components.SettingItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A titled block of settings rows, shown or hidden as one (the account settings). */
public class SettingsGroup extends LinearLayout {

    public SettingsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
