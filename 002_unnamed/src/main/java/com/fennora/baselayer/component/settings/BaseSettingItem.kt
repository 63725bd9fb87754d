package com.fennora.baselayer.component.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennora.baselayer.R

/**
 * Base building block for all settings items.  The default constructor for the BaseSettingsItem creates a top-level view that
 * can hold intermediate sub views, and displays a title.
 *
 * titleText is REQUIRED in XML or the class cannot be instantiated
 */
abstract class BaseSettingItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    protected val title: TextView
    protected var root: View

    protected abstract val layoutId: Int

    val titleText: String?
        get() = title.text.toString()

    init {
        orientation = LinearLayout.VERTICAL
        // Runs during the base constructor, before subclass initializers, so layoutId must be a
        // getter returning a constant rather than a backing field set by the subclass.
        root = inflate(context, layoutId, null)
        addView(root)

        // The inflated layout must contain a TextView with id title, or this assignment fails at
        // construction.
        title = root.findViewById<TextView>(R.id.title)!!
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingItem)

        val titleId = a.getResourceId(R.styleable.BaseSettingItem_titleText, 0)
        val titleColor = a.getResourceId(R.styleable.BaseSettingItem_settingTitleColor, 0)

        // A zero resource id means titleText was absent from XML, so construction stops here.
        if (titleId == 0) {
            throw IllegalArgumentException("titleText must be implemented")
        }

        title.setText(titleId)

        // Zero means no color attribute was given, leaving the layout's own title color in place.
        if (titleColor != 0) {
            title.setTextColor(ContextCompat.getColor(context, titleColor))
        }
        a.recycle()

    }

    fun setTitleText(resid: Int) {
        title.setText(resid)
    }

    fun setTitleText(text: String?) {
        title.text = text
    }

    fun setTitleTextColor(resourceId: Int) {
        title.setTextColor(ContextCompat.getColor(context, resourceId))
    }
}
