package com.fennora.baselayer.component.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The base layer's text button that is as wide as its word (the login screen's forgot-password
 * link, the workout details' learn-more link); screens set its text, visibility and click listener.
 */
class WrapWidthButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
