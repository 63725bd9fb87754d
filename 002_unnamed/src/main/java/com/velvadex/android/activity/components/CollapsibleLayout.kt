/*
 * Builds a vertical collapsible section: init inflates a toggle header as the first child, and the
 * single content child declared in XML becomes the second child, shown or hidden together with the
 * header's divider. The expanded state is stored per cacheKey in a SharedPreferences file that a
 * background task loads. When that load finishes, the stored value is applied only if setExpanded
 * has not already run. After the load, every setExpanded call writes the new state back.
 */
package com.velvadex.android.activity.components

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velvadex.android.R
import com.velvadex.android.ui.widget.ToggleButton
import unnamed.BaseWorkTask
import unnamed.Checks
import unnamed.DefaultDispatcherProvider
import unnamed.DispatcherProvider

class CollapsibleLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Set here rather than injected: the layout inflater only constructs the view, and init
    // already starts the preferences task with it.
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()

    private val divider: View

    private var contentView: View? = null

    /**
     * Current state; false until either the stored preference arrives or setExpanded is called.
     */
    private var expanded = false

    /**
     * Becomes true on the first setExpanded call, so a preference load that finishes after a click
     * or a caller-set state does not overwrite it.
     */
    private var overridden = false

    /**
     * Null until MyPrefsTask succeeds; until then setExpanded changes only the views and persists
     * nothing.
     */
    private var prefs: SharedPreferences? = null

    private val cacheKey: String

    private val defaultState: Boolean

    init {

        orientation = LinearLayout.VERTICAL

        val a = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleLayout, 0, 0)
        val headerId = a.getResourceId(R.styleable.CollapsibleLayout_headerTitle, 0)
        if (headerId == 0) {
            Checks.fail("headerTitle must be implemented")
        }

        cacheKey = a.getString(R.styleable.CollapsibleLayout_cacheKey).takeIf { it != null && it.isNotEmpty() }
                ?: run {
                    Checks.fail("cacheKey must be implemented")
                }

        // An absent stateDefault reads as 0, which makes defaultState true (expanded); any other
        // value, e.g. 1, makes the default collapsed.
        defaultState = a.getInt(R.styleable.CollapsibleLayout_stateDefault, 0) == 0

        a.recycle()

        // Started before the header exists; the loaded state is applied later in
        // MyPrefsTask.onSuccess, which also syncs the toggle's checked state.
        loadExpandedState()

        val textHeight = getDimen(R.dimen.textViewHeight)
        val headerTitle: String = getString(headerId)
        val header = LayoutInflater.from(context).inflate(R.layout.view_expanded_layout_header, null, false)
        // Added as child 0 here, so the XML content children come after it; onFinishInflate relies
        // on this.
        addView(header, LinearLayout.LayoutParams.MATCH_PARENT, textHeight)

        val toggle = header.findViewById<View>(R.id.expandedLayoutHeader) as ToggleButton
        toggle.text = headerTitle
        // The same title is used for every state, so the label does not change when the toggle is
        // checked.
        toggle.textOn = headerTitle
        toggle.textOff = headerTitle
        toggle.isChecked = expanded
        toggle.setOnClickListener(ExpandToggle())

        divider = header.findViewById(R.id.divider)

    }

    private fun getDimen(id: Int) = resources.getDimensionPixelSize(id)

    private fun getString(id: Int): String = resources.getString(id)

    private fun loadExpandedState() {
        MyPrefsTask().execute()
    }

    inner class MyPrefsTask : BaseWorkTask<Void?, SharedPreferences?>(dispatcherProvider) {
        override suspend fun doWork(input: Void?): SharedPreferences? {
            return context.getSharedPreferences("collapsibleLayoutPreferences", 0)
        }

        override fun onError(exception: Exception) {
            clear()
        }

        override fun onSuccess(output: SharedPreferences?) {
            prefs = output

            if (!overridden) {
                // With no stored entry defaultState is used; if the preferences are null the
                // current state is reapplied. This call also sets overridden.
                setExpanded(prefs?.getBoolean(cacheKey, defaultState) ?: expanded)
                (findViewById<View>(R.id.expandedLayoutHeader) as? ToggleButton)?.isChecked = expanded
            }
            clear()
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Child 0 is the header from init, so exactly one XML child gives a count of 2.
        if (childCount == 2) {
            contentView = getChildAt(1)
        } else {
            Checks.fail("there can only be one child in an CollapsibleLayout.  Wrap your content in a Layout")
        }
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        overridden = true

        if (expanded) {
            divider.visibility = View.VISIBLE
            contentView?.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
            contentView?.visibility = View.GONE
        }

        // Persists under cacheKey with apply, which writes asynchronously; skipped while prefs is
        // null.
        prefs?.edit()?.let {
            it.putBoolean(cacheKey, expanded)
            it.apply()
        }
    }

    inner class ExpandToggle : View.OnClickListener {
        override fun onClick(v: View) {
            setExpanded(!expanded)
        }
    }

}
