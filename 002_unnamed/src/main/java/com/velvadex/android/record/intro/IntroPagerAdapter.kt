/*
 * Supplies one ViewPager page per WhatsNewItem, inflating whats_new_item under a wrapped theme and
 * resolving the item's title, subtitle and header image as resources looked up by name. The
 * inflated root view is also the page key, so destroyItem removes it directly and isViewFromObject
 * compares by identity.
 */
package com.velvadex.android.record.intro

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewpager.widget.PagerAdapter
import com.velvadex.android.R
import com.velvadex.android.common.ImageCache
import com.velvadex.android.ui.widget.TextView

class IntroPagerAdapter(
    private val context: Context,
    private val imageCache: ImageCache,
    private val whatsNewItems: List<WhatsNewItem>
) : PagerAdapter() {
    private fun getDrawableResFromString(name: String): Int {
        return try {
            context.resources.getIdentifier(name, "drawable", context.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * A missing name gives id 0, getString(0) throws, and the catch leaves the text empty, so a
     * bad key shows a blank label instead of crashing.
     */
    private fun getStringFromName(name: String): String {
        var stringText = ""
        try {
            val stringID = context.resources.getIdentifier(name, "string", context.packageName)
            stringText = context.getString(stringID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringText
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        item: Any
    ) {
        // The cast assumes the layout root is a LinearLayout; any other root would throw
        // ClassCastException.
        container.removeView(item as LinearLayout)
    }

    override fun getCount(): Int {
        return whatsNewItems.size
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // Destructuring follows WhatsNewItem's declaration order, so reordering its first three
        // properties would swap title, description and image.
        val (titleRes, descriptionRes, headerImage) = whatsNewItems[position]
        val view = View.inflate(
            ContextThemeWrapper(context, R.style.Mmf),
            R.layout.whats_new_item,
            null
        )
        val imageView = view.findViewById<ImageView>(R.id.slider_image)
        imageCache.loadImage(
            imageView,
            getDrawableResFromString(headerImage)
        )
        (view.findViewById<View>(R.id.slider_title) as TextView).text =
            getStringFromName(titleRes)
        (view.findViewById<View>(R.id.slider_subTitle) as TextView).text =
            getStringFromName(descriptionRes)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(
        view: View,
        item: Any
    ): Boolean {
        return view === item
    }
}
