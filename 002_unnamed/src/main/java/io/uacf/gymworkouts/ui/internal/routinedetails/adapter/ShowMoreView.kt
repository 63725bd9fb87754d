/*
 * A clickable "show more / show less" row that owns the expanded state for a linked text view. A
 * click flips the state, swaps the label and icon, then calls the observer and then the external
 * listener. Calls to setVisibility only record whether the row is wanted. The row actually appears
 * only while it is wanted and the text does not fit. Both inputs schedule that check with post, so
 * it runs after the current layout work.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.uacf.gymworkouts.ui.R
import unnamed.ExpandControlInterface

class ShowMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE) : LinearLayout(context, attrs, defStyleAttr, defStyleAttr), ExpandControlInterface {

    private var observer: ((Boolean) -> Unit)? = null
    private var onClickedListener: ((Boolean) -> Unit)? = null

    override var isExpanded: Boolean = false
        private set

    internal var showMoreText: String = context.getString(R.string.show_more)
    internal var showLessText: String = context.getString(R.string.show_less)
    internal var showMoreIconId = R.drawable.ic_expand_more_black_24dp
    internal var showLessIconId = R.drawable.ic_expand_less_black_24dp

    /**
     * This starts as true, so the row stays hidden until a fit report says the text overflows.
     */
    private var isTextFitView = true

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val container: View = inflate(context, R.layout.show_more_button, this)

    /**
     * The !! throws during construction if show_more_button lacks either id.
     */
    private val showMoreTextView: TextView = container.findViewById<TextView>(R.id.showMoreTextView)!!
    private val showMoreImageView: ImageView = container.findViewById<ImageView>(R.id.showMoreImageView)!!

    init {
        container.setOnClickListener {
            toggleExpanded()
        }
    }

    // Shown only while requested visible and the text does not fit
    private fun applyVisibility() {
        super.setVisibility(if (isVisible && !isTextFitView) View.VISIBLE else View.GONE)
    }

    /**
     * Every assignment reapplies visibility on a later message, not immediately.
     */
    private var isVisible = false
        set(value) {
            field = value
            post { applyVisibility() }
        }

    override fun setObserver(observer: (Boolean) -> Unit) {
        this.observer = observer
    }

    fun toggleExpanded() {
        setExpanded(!isExpanded)
        // The observer, normally the linked text view, is told before the outside listener.
        observer?.invoke(isExpanded)
        onClickedListener?.invoke(isExpanded)
    }

    override fun updateTextFit(maxLines: Int, lineCount: Int) {
        // While the text is expanded, the row always counts as not fitting, so the collapse
        // control stays reachable. When collapsed with maxLines 3, a line count of 3 fits, but 5
        // does not.
        isTextFitView = isExpanded.not() && lineCount <= maxLines
        post { applyVisibility() }
    }

    /**
     * This sets the state and visuals without notifying the observer or the listener, for example
     * to restore an initial state.
     */
    internal fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        if (isExpanded) {
            showMoreTextView.text = showLessText
            showMoreImageView.setImageResource(showLessIconId)
        } else {
            showMoreTextView.text = showMoreText
            showMoreImageView.setImageResource(showMoreIconId)
        }
    }

    internal fun setListener(clickListener: (Boolean) -> Unit) {
        this.onClickedListener = clickListener
    }

    /**
     * This only records the request. Real visibility is applied through super.setVisibility in
     * applyVisibility.
     */
    override fun setVisibility(visibility: Int) {
        isVisible = visibility == View.VISIBLE
    }
}
