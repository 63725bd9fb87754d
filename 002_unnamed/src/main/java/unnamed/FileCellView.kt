/*
 * Shows a clickable file row with a name, a size and a tinted icon. Callers pass render a function
 * from the current ViewHolderContext to the next one, and widgets refresh only when overlayStyle
 * changes.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.milenex.android2.R

internal class FileCellView(context: Context) : RelativeLayout(context, null, 0, 0), ViewRenderer {
    private var state = ViewHolderContext({})

    private val iconView: ImageView
    private val nameView: TextView
    private val sizeView: TextView

    init {
        // Passing false as force keeps any theme attributes that are already set instead of
        // overwriting them.
        context.theme.applyStyle(R.style.ThemeOverlay_ZendeskComponents_TextCellStyle, false)
        // Inflating into this must come before the findViewById calls below, which look up the
        // inflated children.
        View.inflate(context, R.layout.zuia_view_file_cell, this)

        val fileCellParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams = fileCellParams

        val padding = context.resources.getDimensionPixelSize(R.dimen.zuia_horizontal_message_padding)
        val tPadding = context.resources.getDimensionPixelSize(R.dimen.zuia_vertical_message_padding)
        setPaddingRelative(padding, tPadding, padding, tPadding)

        isClickable = true
        isFocusable = true

        iconView = findViewById(R.id.zuia_file_icon)
        nameView = findViewById(R.id.zuia_file_name)
        sizeView = findViewById(R.id.zuia_file_size)

        // This identity render returns the same state, so the overlayStyle check is false and no
        // widget is filled until a later render changes it.
        render { it }
    }

    override fun render(render: (ViewHolderContext) -> ViewHolderContext) {
        val previous = state
        val next = render(previous)
        state = next

        if (previous.overlayStyle != state.overlayStyle) {
            nameView.text = state.overlayStyle.hourText
            // The Long literal makes the product a Long, so a sourceType of 3 becomes 3000000
            // bytes before formatting.
            val sizeString = Formatter.formatFileSize(context, state.overlayStyle.sourceType * 1000000L)
            sizeView.text = sizeString

            // When no resource is given, the previous background stays and is still tinted on the
            // next line.
            state.overlayStyle.reactionGroupRes?.let { setBackgroundResource(it.toInt()) }
            background?.setTint(state.overlayStyle.cameraX)

            sizeView.setTextColor(state.overlayStyle.selectionOverlayText)
            nameView.setTextColor(state.overlayStyle.selectionOverlayText)

            iconView.setColorFilter(state.overlayStyle.overlayColor, PorterDuff.Mode.SRC_IN)

            // The lambda reads state when it is clicked, so it calls the latest onCellClicked even
            // if later renders skip this block.
            setOnClickListener(DebouncedClickListener(500L) {
                state.onCellClicked()
            })
        }
    }
}
