package com.velvadex.android.activity.components.SettingItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;

/**
 * A row of a settings screen: its title (the layout's titleText) and the setting's current value (on/off, a count, a
 * delay), set by the screen; the screen handles taps on the row itself.
 */
public class SettingItem extends LinearLayout {

    private final TextView settingText;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(titleView(context, attrs), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        settingText = new TextView(context);
        addView(settingText);
    }

    /** The row's title, from the layout's titleText (as the baselayer's setting rows take it). */
    static TextView titleView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingItem);
        TextView title = new TextView(context);
        title.setText(a.getText(R.styleable.BaseSettingItem_titleText));
        a.recycle();
        return title;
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
}
