/*
 * Inflates a two-line header layout into this ConstraintLayout and fills its title and subtitle
 * from the titleText and subtitleText XML attributes. Code can replace either line later, and a
 * line whose new text is null or empty is hidden.
 */
package com.fennora.baselayer.component.header

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class SectionHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var subtitle: TextView? = null
    private var header: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.section_header, this, true)
        subtitle = findViewById(R.id.sectionSubtitle)
        header = findViewById(R.id.sectionHeader)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SectionHeader)
        val headerRes = attributes.getResourceId(R.styleable.SectionHeader_titleText, 0)
        val subtitleRes = attributes.getResourceId(R.styleable.SectionHeader_subtitleText, 0)
        // A resource id of 0 is the default passed above and means the attribute was not set. Text
        // supplied from XML never changes a line's visibility.
        if (headerRes > 0) {
            header?.setText(headerRes)
        }
        if (subtitleRes > 0) {
            subtitle?.setText(subtitleRes)
        }
        attributes.recycle()
    }

    fun setHeader(text: String?) {
        // Visibility is set before the text, so passing null or "" both clears the line and
        // collapses it to GONE.
        header?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        header?.text = text
    }

    fun setSubtitle(text: String?) {
        subtitle?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitle?.text = text
    }

}
