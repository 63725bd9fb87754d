/*
 * ListItem variant whose layout adds an icon, set from the iconSrc attribute at inflation or later
 * through setIcon.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes

class ListItemIcon @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ListItem(context, attrs) {

    private val icon: ImageView = root.findViewById<ImageView>(R.id.icon)!!

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemIcon)
        val iconRes = attributes.getResourceId(R.styleable.ListItemIcon_iconSrc, 0)
        // A resource id of 0 means iconSrc was not set, and the icon is then left as the layout
        // defines it.
        if (iconRes > 0) {
            icon.setImageResource(iconRes)
        }
        attributes.recycle()
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_icon
    }

    fun setIcon(@DrawableRes iconSrc: Int) = icon.setImageResource(iconSrc)
}
