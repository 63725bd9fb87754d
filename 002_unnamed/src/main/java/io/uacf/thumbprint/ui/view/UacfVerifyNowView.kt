/*
 * Shows a horizontal warning banner with a description and a verify button, inflated from a
 * layout. Each constructor calls applyTypefaces, which sets orientation and background, inflates
 * the layout into this view, keeps references to the two children, and then applies fonts from the
 * default style provider. Callers hook up the button with setButtonOnClickListener.
 */
package io.uacf.thumbprint.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider
import io.uacf.thumbprint.ui.config.ui.UacfTextStyle
import androidx.core.content.ContextCompat
import io.uacf.thumbprint.ui.R

public class UacfVerifyNowView : LinearLayout {
    private var verifyNow: Button? = null
    private var descriptionText: TextView? = null

    constructor(context: Context) : super(context) {
        applyTypefaces(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyTypefaces(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyTypefaces(context)
    }

    fun applyTypefaces(context: Context) {
        orientation = HORIZONTAL
        background = ContextCompat.getDrawable(getContext(), R.drawable.warning_border)
        // Passing attachToRoot true adds the inflated children to this view and returns this view,
        // so the lookups below search the new children.
        val root: View = LayoutInflater.from(context).inflate(R.layout.verify_now_view, this, true)
        verifyNow = root.findViewById(R.id.verify_now_button)
        descriptionText = root.findViewById(R.id.description_text)
        val styleProvider = UacfStyleProvider.defaultStyleProvider
        val textStyle = styleProvider?.getTextStyle(UacfTextStyle.TextStyleKey.DETAIL_VERIFY_NOW)
        val typeface: Typeface? = textStyle?.font?.getTypeface(getContext())
        // Fonts are only set when the style provider, the text style and its font all resolve;
        // otherwise the layout's own typeface stays.
        if (typeface != null) {
           descriptionText?.typeface= typeface
        }
        val buttonTypeface: Typeface? = UacfStyleProvider.defaultStyleProvider?.getTextStyle(UacfTextStyle.TextStyleKey.BUTTON_VERIFY_NOW)?.font?.getTypeface(getContext())
        if (buttonTypeface != null) {
            verifyNow?.typeface=
                buttonTypeface!!
        }
    }

    public fun setButtonOnClickListener(onClickListener: View.OnClickListener) {
        verifyNow?.setOnClickListener(onClickListener)
    }
}
