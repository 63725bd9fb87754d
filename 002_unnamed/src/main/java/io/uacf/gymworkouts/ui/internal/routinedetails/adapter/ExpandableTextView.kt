/*
 * A text view that estimates how many lines its text needs and switches between its layout's line
 * limit (with an end ellipsis) and no limit. setChangeStateObservable binds it to an
 * ExpandControlInterface and subscribes to that controller's expanded state. It applies that state
 * at once. After that, every measure pass reports the current limit and the estimated line count
 * back to the controller.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.adapter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil
import unnamed.ExpandControlInterface

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expandControlInterface: ExpandControlInterface? = null

    /**
     * This is read once, after the superclass constructor has applied the XML attributes, so it
     * holds the layout's own maxLines. collapse restores this value.
     */
    private val maxLinesAttributeValue: Int = maxLines

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sep = System.getProperty("line.separator")
        var totalLinesNum = 0

        sep?.let {
            for (line in text.toString().split(it)) {
                // determine the number of lines required to show current line
                var linesNo = ceil(paint.measureText(line).toDouble() / measuredWidth).toInt()
                // An empty paragraph, such as a blank line, still takes up one line.
                if (linesNo == 0) linesNo = 1
                totalLinesNum += linesNo
            }
        }

        // The limit sent here is the current maxLines, so while the text is expanded it is
        // Integer.MAX_VALUE.
        expandControlInterface?.updateTextFit(maxLines, totalLinesNum)
    }

    fun collapse() {
        maxLines = maxLinesAttributeValue
        ellipsize = TextUtils.TruncateAt.END
    }

    internal fun setChangeStateObservable(expandControlInterface: ExpandControlInterface) {
        this.expandControlInterface = expandControlInterface
        expandControlInterface.setObserver {
            if (this.expandControlInterface?.isExpanded == true) {
                maxLines = Integer.MAX_VALUE
                ellipsize = null
            } else {
                collapse()
            }
        }
        if (expandControlInterface.isExpanded) {
            maxLines = Integer.MAX_VALUE
            ellipsize = null
        } else {
            collapse()
        }
        // When there is no text, report 0 lines against a limit of 0 so the controller treats it
        // as fitting straight away.
        if (text.isNullOrEmpty()) {
            expandControlInterface.updateTextFit(0, 0)
        }
    }
}
