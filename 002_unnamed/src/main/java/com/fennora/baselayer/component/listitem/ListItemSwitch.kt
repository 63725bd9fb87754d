/*
 * Settings row with a SwitchCompat whose initial state comes from the startState attribute, or
 * false when it is unset. setOnSettingsChangedListener wires one listener to both the switch's
 * checked changes and row clicks. A row click toggles an enabled switch, which then reports the
 * change, while a click on a row with a disabled switch goes to the listener's onClick.
 * setMvpStatus swaps the switch for mvpImageView and enables or disables the switch to match.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import unnamed.MvpStatus
import unnamed.SettingsChangedListener

class ListItemSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ListItem(context, attrs) {

    private val settingSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.settingSwitch)!!
    private val mvpImageView: ImageView = root.findViewById<ImageView>(R.id.mvpIconImageView)!!

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemSwitch)
        val startState = attributes.getBoolean(R.styleable.ListItemSwitch_startState, false)
        settingSwitch.isChecked = startState
        attributes.recycle()
    }

    private fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        settingSwitch.setOnCheckedChangeListener(listener)
    }

    fun isChecked(): Boolean {
        return settingSwitch.isChecked
    }

    fun toggle() {
        settingSwitch.toggle()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_setting_switch
    }

    fun setChecked(isChecked: Boolean) {
        settingSwitch.isChecked = isChecked
    }

    fun setMvpStatus(mvpStatus: MvpStatus) {
        when (mvpStatus) {
            MvpStatus.MVP,
            MvpStatus.MVP_AGNOSTIC -> {
                settingSwitch.visibility = View.VISIBLE
                mvpImageView.visibility = View.GONE
                // The enabled state matters here because onSwitchRowClick uses isEnabled to choose
                // between toggling the switch and forwarding the click.
                setSwitchEnabled(true)
            }
            MvpStatus.NON_MVP -> {
                settingSwitch.visibility = View.GONE
                mvpImageView.visibility = View.VISIBLE
                setSwitchEnabled(false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setOnSettingsChangedListener(listener: SettingsChangedListener?) {
        // The listener must also be a CompoundButton.OnCheckedChangeListener. Passing null removes
        // both the checked-change handler and the row click handler.
        setOnCheckedChangeListener(listener)
        if (listener != null) {
            setOnClickListener { view -> onSwitchRowClick(this, listener, view) }
        } else {
            setOnClickListener(null)
        }
    }

    fun setSwitchEnabled(enabled: Boolean) {
        settingSwitch.isEnabled = enabled
    }

    companion object {

        @JvmStatic
        fun onSwitchRowClick(lis: ListItemSwitch, listener: SettingsChangedListener, view: View?) {
            // Toggling an enabled switch fires the checked-change listener, so in that case the
            // listener learns of the change through that callback and not through onClick.
            if (lis.settingSwitch.isEnabled) {
                lis.settingSwitch.toggle()
            } else {
                listener.onClick(view)
            }
        }

    }
}
