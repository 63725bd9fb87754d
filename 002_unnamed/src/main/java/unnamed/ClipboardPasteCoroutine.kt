/*
 * Two suspending entry points share one TextFieldManager: one hands the current selection to the
 * text action handler, the other pastes clipboard text into the field. Clipboard text becomes
 * styled text by reading annotation spans whose values are base64-encoded parcels, which are
 * decoded tag by tag into a span style spec. The paste builds the new value from the text before
 * the selection, then the clip, then the text after it. It puts a collapsed cursor after the clip,
 * reports the value through onValueChange, hides the handles and asks the input session for focus.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

class ClipboardPasteCoroutine internal constructor(
    private val state: TextFieldManager,
) {
    /**
     * Waits on the manager, then passes the selected text and its range to the text action
     * handler on the handler's own context. Empty text or a collapsed range is ignored.
     */
    suspend fun handleSelectedText(@Suppress("UNUSED_PARAMETER") position: PointerPosition) {
        // The selection and handler are read only after this suspension returns, so they reflect
        // the manager's state at that point.
        state.awaitSelection()
        val (selectedText, range) = state.selectedTextWithRange() ?: return
        val handler = state.textActionHandler ?: return
        // The range is kept in its packed form because both the collapsed check and the request
        // take that single value.
        val packedRange = range.packedValue
        if (selectedText.isEmpty() || SelectionRange.isCollapsed(packedRange)) return
        val request = TextActionRequest(packedRange, null, handler, selectedText)
        // The request runs inside a task on the handler's dispatch context, not the caller's.
        CoroutineHelpers.runWithContext(SuspendTask(handler, request, null, 12), handler.dispatchContext)
    }

    /**
     * Asynchronously fetch content from the clipboard and insert it at the cursor position.
     */
    suspend fun pasteFromClipboard() {
        // If the clipboard, its content or the first item's text is missing, the paste ends
        // silently; items after the first are never read.
        val clipboardSource = state.clipboard ?: return
        val clipContent = clipboardSource.getClipContent() ?: return
        val pasteData = clipContent.clipData.getItemAt(0)?.text?.toStyledText() ?: return

        // For a field that is not editable, the clipboard has already been read but nothing
        // changes.
        if (state.isEditable()) {
            val currentValue = state.currentValue()

            // The pasted text goes between the text before and after the selection.
            val beforeSelection =
                Validators.textBeforeSelection(currentValue, currentValue.styledText.text.length)
            val textWithClipBefore = AnnotatedStringBuilder(beforeSelection).run {
                append(pasteData)
                toAnnotatedString()
            }

            val afterSelection =
                Validators.textAfterSelection(currentValue, currentValue.styledText.text.length)
            val finalText = AnnotatedStringBuilder(textWithClipBefore).run {
                append(afterSelection)
                toAnnotatedString()
            }
            // The cursor lands at the selection start plus the clip length; for example, a
            // selection starting at 2 with a 3-character clip gives 5.
            val newCursorPos = SelectionRange.startOf(currentValue.selection) + pasteData.text.length
            // Start and end are equal, so nothing stays selected after the paste.
            val finalSelection = IconResolver.rangeOf(newCursorPos, newCursorPos)
            state.onValueChange.invoke(TextFieldManager.createValue(finalText, finalSelection))

            state.updateHandleMode(HandleMode.None)

            state.inputSession.focusRequested = true
        }
    }
}

/**
 * Converts clipboard text; span styles stored as base64 parcels in
 * "androidx.compose.text.SpanStyle" annotations are restored.
 */
private fun CharSequence.toStyledText(): StyledText {
    // A plain CharSequence carries no spans, so it becomes unstyled text with no ranges.
    if (this !is Spanned) return StyledText(toString())
    // The code fetches every Annotation over the whole text but keeps only those with the
    // SpanStyle key, each with its own start and end.
    val annotations = getSpans(0, length, Annotation::class.java)
    val spanRanges = ArrayList<StyledRange>()
    for (annotation in annotations) {
        if (annotation.key == "androidx.compose.text.SpanStyle") {
            val start = getSpanStart(annotation)
            val end = getSpanEnd(annotation)
            spanRanges.add(StyledRange(start, end, decodeSpanStyle(annotation.value)))
        }
    }
    // paragraphRanges is always empty here, so ranges ends up null when no style annotation was
    // found and is the span list otherwise.
    val paragraphRanges = emptyList<StyledRange>()
    val ranges: List<StyledRange>? = when {
        spanRanges.isEmpty() && paragraphRanges.isEmpty() -> null
        paragraphRanges.isEmpty() -> spanRanges
        spanRanges.isEmpty() -> paragraphRanges
        else -> ArrayList<StyledRange>(spanRanges.size + paragraphRanges.size).apply {
            addAll(spanRanges)
            addAll(paragraphRanges)
        }
    }
    return StyledText(ranges, toString())
}

/** Reads tagged style fields until the data runs out or a field is truncated. */
private fun decodeSpanStyle(value: String): SpanStyleSpec {
    val decoder = ParcelDecoder()
    // Flag 0 is Base64.DEFAULT.
    val bytes = Base64.decode(value, 0)
    val parcel = Parcel.obtain()
    decoder.parcel = parcel
    parcel.unmarshall(bytes, 0, bytes.size)
    // unmarshall leaves the read position at the end of the data, so it is rewound before the tags
    // are read.
    parcel.setDataPosition(0)

    // Any field absent from the data keeps these unset defaults or null.
    var color = ColorDefaults.UNSET
    var fontSize = TextUnitDefaults.UNSET
    // background starts from the unset color, and letterSpacing starts from the unset text unit.
    var background = color
    var letterSpacing = fontSize
    var fontWeight: FontWeightValue? = null
    var fontStyle: FontStyleValue? = null
    var fontSynthesis: FontSynthesisValue? = null
    var fontFeatureSettings: String? = null
    var baselineShift: BaselineShiftValue? = null
    var textTransform: TextTransformSpec? = null
    var decoration: TextLineDecoration? = null
    var shadow: ShadowSpec? = null

    // Each field is a one-byte tag followed by its payload, and the loop runs only while more than
    // one byte remains. A case whose payload is short breaks out of the whole loop. An unknown tag
    // consumes only its tag byte.
    while (parcel.dataAvail() > 1) {
        when (parcel.readByte().toInt()) {
            1 -> if (parcel.dataAvail() >= 8) {
                color = decoder.decodeColor()
            } else break
            2 -> if (parcel.dataAvail() >= 5) {
                fontSize = decoder.decodeTextUnit()
            } else break
            3 -> if (parcel.dataAvail() >= 4) {
                fontWeight = FontWeightValue(parcel.readInt())
            } else break
            4 -> if (parcel.dataAvail() >= 1) {
                // Any byte other than 1 maps to 0.
                fontStyle = FontStyleValue(if (parcel.readByte().toInt() == 1) 1 else 0)
            } else break
            5 -> if (parcel.dataAvail() >= 1) {
                // Byte 1 maps to 65535, 3 to 2 and 2 to 1; any other byte maps to 0.
                val synthesis = when (parcel.readByte().toInt()) {
                    1 -> 65535
                    3 -> 2
                    2 -> 1
                    else -> 0
                }
                fontSynthesis = FontSynthesisValue(synthesis)
            } else break
            6 -> {
                // Unlike the other tags, tag 6 has no length check before reading.
                fontFeatureSettings = parcel.readString()
            }
            7 -> if (parcel.dataAvail() >= 5) {
                letterSpacing = decoder.decodeTextUnit()
            } else break
            8 -> if (parcel.dataAvail() >= 4) {
                baselineShift = BaselineShiftValue(parcel.readFloat())
            } else break
            9 -> if (parcel.dataAvail() >= 8) {
                textTransform = TextTransformSpec(parcel.readFloat(), parcel.readFloat())
            } else break
            10 -> if (parcel.dataAvail() >= 8) {
                background = decoder.decodeColor()
            } else break
            11 -> {
                if (parcel.dataAvail() < 4) break
                // Bit 1 sets underline and bit 2 sets line-through. With flags 3, both are set and
                // their masks are OR-ed into one decoration.
                val flags = parcel.readInt()
                val hasLineThrough = (flags and 2) != 0
                val hasUnderline = (flags and 1) != 0
                val lineThrough = TextLineDecoration.LINE_THROUGH
                val underline = TextLineDecoration.UNDERLINE
                decoration = if (hasLineThrough && hasUnderline) {
                    TextLineDecoration(
                        listOf(lineThrough, underline).fold(0) { mask, item -> item.mask or mask }
                    )
                } else if (hasLineThrough) {
                    lineThrough
                } else if (hasUnderline) {
                    underline
                } else {
                    TextLineDecoration.NONE
                }
            }
            // Twenty bytes covers an 8-byte color plus three 4-byte floats: 8 + 4 + 4 + 4.
            12 -> if (parcel.dataAvail() >= 20) {
                val shadowColor = decoder.decodeColor()
                val offsetX = parcel.readFloat()
                val offsetY = parcel.readFloat()
                // Both offset floats packed into one long, x in the high half.
                val packedOffset = (offsetX.toRawBits().toLong() shl 32) or
                        (offsetY.toRawBits().toLong() and 0xffffffffL)
                // The third float after the color is passed as the shadow's last argument.
                shadow = ShadowSpec(shadowColor, packedOffset, parcel.readFloat())
            } else break
        }
    }

    // The parcel goes back to the pool only after every field has been read from it.
    parcel.recycle()

    return SpanStyleSpec(
        color,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        null,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textTransform,
        null,
        background,
        decoration,
        shadow,
    )
}
