/*
 * Value row built on ListItemValue that adds a resizable start image, an mvpImageView that swaps
 * places with the value text, and setters for the subtitle colour. The image size can come from
 * dimension resources, from dp, or from pixels, and every path goes through setIconSizeInPixels.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import unnamed.MvpStatus

class ListItemStartImage @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ListItemValue(context, attrs) {

    val startImage: ImageView = root.findViewById<ImageView>(R.id.start_image)!!
    val mvpImageView: ImageView = root.findViewById<ImageView>(R.id.mvpIconImageView)!!
    private val subtitle: TextView = root.findViewById<TextView>(R.id.subtitle)!!

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemStartImage)
        val imageRes = attributes.getResourceId(R.styleable.ListItemStartImage_startImageSrc, 0)
        if (imageRes > 0) {
            startImage.setImageResource(imageRes)
        }
        attributes.recycle()
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_start_image
    }

    /**
     * The float is truncated, not rounded, and width and height get the same value. Reassigning
     * layoutParams makes the view request a new layout.
     */
    private fun setIconSizeInPixels(sizeInPixels: Float) {
        val intSize = sizeInPixels.toInt()
        val layoutParams = startImage.layoutParams
        layoutParams.height = intSize
        layoutParams.width = intSize
        startImage.layoutParams = layoutParams
    }

    fun setIconSize(isSmall: Boolean) {
        val sizeInPixels = context.resources.getDimension(
                if (isSmall) R.dimen.start_image_icon_size_small
                else R.dimen.start_image_icon_size_large
        )
        setIconSizeInPixels(sizeInPixels)
    }

    fun setIconSizeInDp(sizeInDp: Int) {
        // For example, 24 dp on a screen with density 1.5 gives 36f pixels, and 25 dp gives 37.5f,
        // which is stored as 37.
        setIconSizeInPixels(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sizeInDp.toFloat(),
                resources.displayMetrics
        ))
    }

    fun setImage(@DrawableRes imageSrc: Int) = startImage.setImageResource(imageSrc)

    fun setMvpStatus(mvpStatus: MvpStatus) {
        // MVP and MVP_AGNOSTIC show the value text and hide mvpImageView, while NON_MVP does the
        // reverse. After either branch, exactly one of the two views is visible.
        when (mvpStatus) {
            MvpStatus.MVP, MvpStatus.MVP_AGNOSTIC -> {
                mvpImageView.visibility = View.GONE
                this.value.visibility = View.VISIBLE
            }
            MvpStatus.NON_MVP -> {
                mvpImageView.visibility = View.VISIBLE
                this.value.visibility = View.GONE
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setSubtitleTextColor(@ColorRes color: Int) {
        subtitle.setTextColor(context.resources.getColor(color, context.theme))
    }

    fun setSubtitleTextColorFromAttribute(@AttrRes colorAttrRes: Int) {
        val typedValue = TypedValue()
        // resolveRefs is true, so references are followed to their final value, and data is then
        // used as a colour int. The attribute must therefore resolve to a plain colour.
        context.theme.resolveAttribute(colorAttrRes, typedValue, true)
        subtitle.setTextColor(typedValue.data)
    }

}
