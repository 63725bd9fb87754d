package com.fennora.baselayer.component.tablayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * Tab layout view. Use this to set up tabs.
 */
class UATabLayout : TabLayout {
    /**
     * Generates the one- and two-argument constructors so the view can be built in code or
     * inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
