/*
 * Loading indicator view that inflates its layout into itself and styles two parts: the root,
 * whose background is the overlay, and the card holding the progress content. XML attributes set
 * the starting text and colours, and the public setters change them later. The description is
 * hidden whenever no text is set. Each colour setter takes either a colour resource or a theme
 * attribute resolved against the current theme.
 */
package com.fennora.baselayer.component.progressbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fennora.baselayer.R

class UaProgressBar : CoordinatorLayout {

    private val root: View
    private val descriptionTextView: TextView
    private val progressBarCardView: CardView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With attachToRoot true, inflate returns this layout itself, so root backgrounds cover
        // the whole component.
        root = LayoutInflater.from(context).inflate(R.layout.view_ua_progress_bar, this, true)
        // The !! makes construction throw if the layout lacks either id.
        descriptionTextView = root.findViewById<TextView>(R.id.progress_detail_text_view)!!
        progressBarCardView = root.findViewById<CardView>(R.id.progress_background_card)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.UaProgressBar)
        // getResourceId returns the default 0 for an unset attribute, which the checks below treat
        // as not configured.
        val loadingDescription = a.getResourceId(R.styleable.UaProgressBar_loadingDescriptionText, 0)
        val backgroundOverlayColor = a.getResourceId(R.styleable.UaProgressBar_loadingOverlayBackgroundColor, 0)
        val loadingCardBackgroundColor = a.getResourceId(R.styleable.UaProgressBar_loadingBackgroundColor, 0)

        if (loadingDescription != 0) {
            descriptionTextView.setText(loadingDescription)
        } else {
            // Without an XML description the text starts hidden; only setDescriptionText makes it
            // visible again.
            descriptionTextView.visibility = View.GONE
        }

        if (backgroundOverlayColor != 0) {
            root.setBackgroundColor(resources.getColor(backgroundOverlayColor, context.theme))
        }

        if (loadingCardBackgroundColor != 0) {
            progressBarCardView.setCardBackgroundColor(resources.getColor(loadingCardBackgroundColor, context.theme))
        }
        // Recycled only after all three reads, since the TypedArray must not be used afterwards.
        a.recycle()
    }

    private fun setColorAttributeOnView(@AttrRes color: Int, view: View) {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed, and the final data is applied as a
        // colour int.
        context.theme.resolveAttribute(color, typedValue, true)

        view.setBackgroundColor(typedValue.data)
    }

    fun setDescriptionText(description: String?) {
        if (description != null) {
            descriptionTextView.text = description
            descriptionTextView.visibility = View.VISIBLE
        } else {
            descriptionTextView.text = null
            descriptionTextView.visibility = View.GONE
        }
    }

    /**
     * Always passes a non-null string, so this overload always shows the text.
     */
    fun setDescriptionText(@StringRes descriptionResource: Int) {
        val descriptionText = context.getString(descriptionResource)
        setDescriptionText(descriptionText)
    }

    fun setBackgroundOverlayColor(@ColorRes color: Int) {
        root.setBackgroundColor(resources.getColor(color, context.theme))
    }

    fun setBackgroundOverlayColorAttribute(@AttrRes color: Int) {
        setColorAttributeOnView(color, root)
    }

    fun setLoadingCardBackgroundColor(@ColorRes color: Int) {
        progressBarCardView.setCardBackgroundColor(resources.getColor(color, context.theme))
    }

    /**
     * The resolved attribute is applied through the card-background path, like
     * setLoadingCardBackgroundColor.
     */
    fun setLoadingCardBackgroundColorAttribute(@AttrRes color: Int) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(color, typedValue, true)
        progressBarCardView.setCardBackgroundColor(typedValue.data)
    }
}
