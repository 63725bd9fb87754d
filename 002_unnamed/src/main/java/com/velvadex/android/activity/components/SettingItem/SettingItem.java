package com.velvadex.android.activity.components.SettingItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a settings screen that shows the setting's current value (on/off, a count, a delay),
 * set by the screen; the screen handles taps on the row itself.
 */
public class SettingItem extends LinearLayout {

    private final TextView settingText;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingText = new TextView(context);
        addView(settingText);
    }

    public void setSettingText(int textId) {
        settingText.setText(textId);
    }

    public void setSettingText(String text) {
        settingText.setText(text);
    }

    public TextView getSetting() {
        return settingText;
    }

    private TextView titleView;

    /** Sets the row's title, shown before its value. */
    public void setTitleText(int textId) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            addView(titleView, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        titleView.setText(textId);
    }
}
