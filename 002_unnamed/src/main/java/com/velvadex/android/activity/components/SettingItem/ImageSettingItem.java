package com.velvadex.android.activity.components.SettingItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A settings row with an icon after its value (the heart rate zones row shows a flame to users
 * without premium).
 */
public class ImageSettingItem extends SettingItem {

    private final ImageView settingIcon;

    public ImageSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingIcon = new ImageView(context);
        addView(settingIcon);
    }

    public void setSettingIcon(int drawableId) {
        settingIcon.setImageResource(drawableId);
    }
}
