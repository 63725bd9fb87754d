/*
 * A settings row showing the base title plus an optional second line of text, inflated from
 * item_setting. The second text view starts hidden and becomes visible once the settingText XML
 * attribute or either setter gives it text.
 */
package com.fennora.baselayer.component.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.fennora.baselayer.R

/**
 *
 * REQUIRED
 *   titleText -> the text for the title of the item - set in XML only
 *
 * OPTIONAL
 *   settingText -> optional text to display for this item
 */
open class SettingItem(context: Context, attrs: AttributeSet?) : BaseSettingItem(context, attrs) {
    private val setting: TextView

    /**
     * This must stay a getter with no backing field, because the base class init reads layoutId
     * before this class's fields are set, so a stored value would still be 0 there.
     */
    override val layoutId: Int
        get() = R.layout.item_setting

    val settingText: String?
        get() = setting.text.toString()

    init {
        this.setting = root.findViewById<TextView>(R.id.setting)!!

        setting.visibility = View.GONE

        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem)

        val settingText = a.getResourceId(R.styleable.SettingItem_settingText, 0)
        if (settingText > 0) {
            this.setting.setText(settingText)
            setting.visibility = View.VISIBLE
        }

        a.recycle()

    }

    fun setSettingText(resourceId: Int) {
        setting.setText(resourceId)
        setting.visibility = View.VISIBLE
    }

    fun setSettingText(text: String?) {
        setting.text = text
        setting.visibility = View.VISIBLE
    }
}
