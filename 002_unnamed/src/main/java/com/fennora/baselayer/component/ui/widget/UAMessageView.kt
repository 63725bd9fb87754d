package com.fennora.baselayer.component.ui.widget

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.fennora.baselayer.component.button.Button

class UAMessageView : LinearLayout {
    private var button: Button? = null
    private var mainText: TextView? = null
    private var infoText: TextView? = null
    constructor(context: Context) : super(context) {
        inflateViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        inflateViews(context)
    }

    fun setButtonAction(@StringRes textResId: Int, clickListener: OnClickListener?) {
        // A resource id of 0 hides the button; any other id shows it with that text and listener.
        when (textResId) {
            0 -> if (button != null) {
                button!!.visibility = GONE
            }
            else -> {
                button?.visibility = VISIBLE
                button?.setText(textResId)
                button?.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Set the text for the main large text of the empty view.
     *
     * @param mainTextRes Reference to the string for the large text
     * @param infoTextRes Reference to the string for the small info text
     */
    fun setMainAndInfoTextRes(@StringRes mainTextRes: Int, @StringRes infoTextRes: Int) {
        when (mainTextRes) {
            // 0 clears the text, since 0 is never a valid string resource.
            0 -> mainText?.text = ""
            else -> mainText?.setText(mainTextRes)
        }
        when (infoTextRes) {
            0 -> if (infoText != null) {
                infoText!!.text = ""
            }
            else -> infoText?.setText(infoTextRes)
        }
    }

    /**
     * Set the text for the main large text of the empty view.
     *
     * @param mainText Reference to the string for the large text
     * @param infoText Reference to the string for the small info text
     */
    fun setMainAndInfoText(mainText: String?, infoText: String?) {
        // Null clears the text, as TextView treats null like an empty string.
        this.mainText?.text = mainText
        this.infoText?.text = infoText
    }

    fun inflateViews(context: Context) {
        val li: LayoutInflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view, so the lookups below search its children.
        li.inflate(R.layout.baselayer_empty_view, this, true)
        // The views are nullable; every setter checks for null, so a layout without one of these
        // ids leaves that part unset.
        button = findViewById(R.id.button) as Button?
        mainText = findViewById(R.id.title) as TextView?
        infoText = findViewById(R.id.subtitle) as TextView?
    }
}
