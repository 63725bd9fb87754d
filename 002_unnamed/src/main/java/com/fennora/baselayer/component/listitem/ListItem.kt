/*
 * Base text row that adds a subtitle, and an optional second subtitle, to the layout named by
 * getLayoutId. Subclasses override getLayoutId with their own layouts and look up further views in
 * root. The subtitle starts hidden and appears only once text arrives from the subtitleText
 * attribute or from a setter.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import unnamed.BaseListItem

open class ListItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : BaseListItem(context, attrs) {

    private val subtitle: TextView = root.findViewById<TextView>(R.id.subtitle)!!
    /**
     * Nullable because a layout may not contain subtitle_two. Every use goes through ?., so a
     * missing view is skipped, and in that case getSecondSubtitleText returns the string "null".
     */
    private val secondSubtitle: TextView? = root.findViewById<TextView>(R.id.subtitle_two)
    init {
        subtitle.visibility = View.GONE

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItem)
        val subtitleRes = attributes.getResourceId(R.styleable.ListItem_subtitleText, 0)
        if (subtitleRes > 0) {
            subtitle.setText(subtitleRes)
            subtitle.visibility = View.VISIBLE
        }
        attributes.recycle()
    }

    override fun getLayoutId(): Int {
        return R.layout.baselayer_list_item
    }

    fun getSecondSubtitleText(): String = secondSubtitle?.text.toString()

    fun getSubtitleText(): String = subtitle.text.toString()

    fun setSecondSubtitleText(text: String?) {
        secondSubtitle?.text = text
        secondSubtitle?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitleColor(@ColorInt color: Int) = subtitle.setTextColor(color)

    fun setSubtitleText(text: String?) {
        subtitle.text = text
        subtitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Unlike the String overload, this always shows the subtitle, because a resource id offers
     * nothing to check for emptiness.
     */
    fun setSubtitleText(@StringRes text: Int) {
        subtitle.setText(text)
        subtitle.visibility = View.VISIBLE
    }
}
