/*
 * A selectable quick-reply option view that inflates its layout under a theme overlay and draws
 * itself from a QuickReplyOptionViewState. Callers pass render a transform of the current state,
 * and the view restyles only when the resulting scope differs from the previous one. Restyling
 * sets the background via applyColors, the text, a debounced click handler that reports the scope
 * through onOptionClicked, an accessibility label and a focus listener. The selected flag is saved
 * and restored as a string, and child views keep no state of their own.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcelable
import android.util.SparseArray
import android.util.StateSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.milenex.android2.R

class QuickReplyOptionView(context: Context) :
        FrameLayout(context), ViewRenderer {
    var state = QuickReplyOptionViewState()

    init {
        context.theme.apply {
            applyStyle(R.style.ThemeOverlay_ZendeskComponents_QuickReplyOption, false)
        }
        // Inflating here, after the overlay is applied, lets the layout resolve attributes from
        // the overlay; the field lookups below run only after this because Kotlin runs
        // initializers in declaration order.
        inflate(context, R.layout.zuia_view_quick_reply_option, this)
    }

    /**
     * If these lookups were moved above the first init block, findViewById would return null
     * before inflation and the non-null fields would fail.
     */
    val optionContainer: FrameLayout = findViewById(R.id.zuia_quick_reply_options_view_container)
    val optionText: TextView = findViewById(R.id.zuia_quick_reply_options_view)

    init {
        // The lambda returns the existing state, so the scope comparison in render finds no change
        // and nothing is styled until a caller supplies a state with a different scope.
        render { state }
    }

    /**
     * Applies the primary color to the stroke of the option. When the option is checked or pressed
     * it is filled with the primary color at a 0.3 alpha factor, otherwise with the secondary color.
     */
    fun applyColors(primaryColor: Int, secondaryColor: Int) {
        val stateList = StateListDrawable()
        val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.zuia_quick_reply_option_background)
                as GradientDrawable
        selectedDrawable.setColor(primaryColor.withAlpha(0.3f))
        selectedDrawable.setStroke(
                resources.getDimensionPixelSize(R.dimen.zuia_quick_reply_options_width),
                primaryColor
        )
        // A StateListDrawable uses the first entry whose states match, so the checked and pressed
        // entries must come before the wildcard.
        stateList.addState(
                intArrayOf(
                        android.R.attr.state_checked
                ),
                selectedDrawable
        )
        stateList.addState(
                intArrayOf(
                        android.R.attr.state_pressed
                ),
                selectedDrawable
        )
        val unselectedDrawable = ContextCompat.getDrawable(context, R.drawable.zuia_quick_reply_option_background)
                as GradientDrawable
        unselectedDrawable.setColor(secondaryColor)
        unselectedDrawable.setStroke(
                resources.getDimensionPixelSize(R.dimen.zuia_quick_reply_options_width),
                primaryColor
        )
        // The wildcard matches every state, so it has to be added last or it would hide the filled
        // entries.
        stateList.addState(
                StateSet.WILD_CARD,
                unselectedDrawable
        )

        // If this is a restored state option then disable the root container click listener and apply disabled background
        if (isSelected) {
            // A selected option keeps the filled background no matter what state it is in and
            // cannot be clicked again.
            optionContainer.isEnabled = false
            optionText.background = selectedDrawable
        } else {
            optionContainer.isEnabled = true
            optionText.background = stateList
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state is restored, so children do not read entries stored under
        // their ids.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is QuickReplyOptionSavedState) {
            super.onRestoreInstanceState(state.superState)
            // parseBoolean gives true only for the string "true", ignoring case, so a missing
            // value restores an unselected option.
            isSelected = java.lang.Boolean.parseBoolean(state.selectedText)
            // This call does not restyle on its own, because render compares only the scope, but
            // isSelected is already set for the next applyColors call.
            render { current ->
                current.copy(
                        selected = java.lang.Boolean.parseBoolean(state.selectedText)
                )
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val savedState = QuickReplyOptionSavedState(super.onSaveInstanceState())
        // The flag is stored as text, in the same form that onRestoreInstanceState parses back.
        savedState.selectedText = java.lang.Boolean.FALSE.toString()
        savedState.selectedText = isSelected.toString()
        return savedState
    }

    override fun render(newState: (current: QuickReplyOptionViewState) -> QuickReplyOptionViewState) {
        val previousState = state
        state = newState(state)
        // Changing only the selected or click fields leaves the colors, text and listeners as they
        // were.
        if (previousState.scope != state.scope) { // Avoid rendering if possible
            val schemedOption = state.scope
            val primary = schemedOption.primaryColor
            val secondary = schemedOption.secondaryColor
            applyColors(primary, secondary)
            val text = schemedOption.text

            optionText.text = text
            optionText.setTextColor(primary)

            // The container is disabled before the callback runs, so later taps are ignored even
            // after the debounce window has passed.
            val onClick = {
                optionContainer.isEnabled = false
                optionContainer.requestFocusFromTouch()
                state.onOptionClicked(state.scope)
            }
            optionContainer.setOnClickListener(DebounceClickListener(500L, onClick))
            // For example, the text "Yes" gives "Yes. " followed by the localized button label.
            optionContainer.contentDescription = "${optionText.text}. ${resources.getString(R.string.zuia_quick_reply_button_accessibility_label)}"
            optionContainer.onFocusChangeListener = QuickReplyOptionFocusListener(this, primary, secondary)
        }
    }
}
