/*
 * A settings row with a SwitchCompat toggle inflated from item_setting_switch. Callers read or
 * change its state through isChecked, toggle and setChecked, and listen for changes through the
 * listener setters.
 */
package com.fennora.baselayer.component.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fennora.baselayer.R

/**
 * REQUIRED
 *   titleText -> the text for the title of the item - set in XML only
 *
 * OPTIONAL
 *   startState -> start boolean value of the toggle
 */
class SettingItemSwitch(context: Context, attrs: AttributeSet?) : BaseSettingItem(context, attrs) {

    private val settingSwitch: SwitchCompat

    override val layoutId: Int
        get() = R.layout.item_setting_switch

    val isChecked: Boolean
        get() = settingSwitch.isChecked

    init {
        this.settingSwitch = root.findViewById<SwitchCompat>(R.id.settingSwitch)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemSwitch)

        // This defaults to true, so a switch with no startState attribute starts on.
        val startState = a.getBoolean(R.styleable.SettingItemSwitch_startState, true)
        this.settingSwitch.isChecked = startState
        a.recycle()

    }

    fun toggle() {
        settingSwitch.toggle()
    }

    fun setChecked(checked: Boolean) {
        settingSwitch.isChecked = checked
    }

    fun setOnCheckedChangeListener(l: CompoundButton.OnCheckedChangeListener?) {
        settingSwitch.setOnCheckedChangeListener(l)
    }

    /**
     * One listener gets both taps on the row and changes of the switch. A tap on the row does not
     * toggle the switch by itself.
     */
    fun setOnSettingsChangedListener(l: OnSettingsChangedListener?) {
        setOnClickListener(l)
        setOnCheckedChangeListener(l)
    }

    /**
     * Only the switch is enabled or disabled. The row keeps its own enabled state because the
     * LinearLayout version is not called.
     */
    override fun setEnabled(isChecked: Boolean) {
        settingSwitch.isEnabled = isChecked
    }

    interface OnSettingsChangedListener : CompoundButton.OnCheckedChangeListener, View.OnClickListener
}
