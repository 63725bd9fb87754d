/*
 * Packs several unrelated callbacks into one Function1 whose behaviour is picked by the kind byte
 * fixed at construction; each branch casts the three captured values and the invoke argument to
 * its own types. Kind 2 maps editor commands to caret moves, selection changes, listener calls and
 * an undo/redo history. Kind 3 fills a text context menu, kind 1 builds and reports a result, and
 * kind 0 restyles one span. Kinds 4 and 5 delegate to static helpers, and every other byte value
 * swaps the LiveData source feeding a mediator. Callers must pass values of exactly the cast
 * types, or invoke throws ClassCastException.
 */
package unnamed

import android.content.Context
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesDao_Impl
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.model.MessageLogEntry

/**
 * Function that runs one of several behaviours, chosen by [kind], on the captured
 * [target], [state] and [source] values.
 */
class CommandDispatcher(
    val target: Any?,
    val state: Any?,
    val source: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 2 so that invoke takes the editor command branch. The argument order differs
     * from the primary constructor: the flag holder goes to target, the command to state and the
     * callbacks to source.
     */
    constructor(state: EditCommand, source: EditorCallbacks, target: FlagHolder) : this(target, state, source, 2)

    /**
     * Most branches return Unit. Branch 0 returns the kept or replaced span, branches 4 and 5
     * return what their delegated calls return, and an unlisted editor command returns null after
     * the unreachable assertion.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Only the undo and redo commands, ordinals 46 and 47, fill this, and it is passed to
        // onTextChange only when non-null.
        var popped: TextResult? = null
        return when (kind.toInt()) {
            // Forwards the three captured values and the invoke argument, cast as the connection,
            // to a static statement executor and returns its result.
            5 -> TimeSeriesDao_Impl.executeStatement(
                target as String,
                state as QueryParameter,
                source as TimeSeriesDao_Impl,
                p1 as DatabaseConnection,
            )

            // Forwards to a static helper on the view holder, with the invoke argument cast as the
            // view state.
            4 -> TextMessageContainerAdapterDelegate.ViewHolder.e(
                target as TextMessageContainerAdapterDelegate.ViewHolder,
                state as MessageLogEntry.TextMessageContainer,
                source as Function1<Any?, Unit>,
                p1 as ViewState,
            )

            // Each entry below is added only when its condition holds, but its lambda and
            // callbacks are built in every case. The default group is added before the entries and
            // again after them.
            3 -> {
                val owner = target as Owner2
                val scope = state as CoroutineScope
                val context = source as Context
                val builder = p1 as ContextMenuBuilder
                val menu = builder.menu
                val group = MenuGroup.DEFAULT
                menu.add(group)
                // Cut needs a non-collapsed selection, an editable field and an existing layout
                // result. For example, selection 3..3 is collapsed, so no cut entry is added.
                val canCut = !TextRange.isCollapsed(owner.currentValue().selection) && owner.isEditable() && owner.layoutResult != null
                // The clipboard entries each get the owner-bound lambda with their own selector (1
                // for cut, 2 for copy, 3 for paste), wrapped together with the captured scope.
                val cutAction = McCoroutineLambda(owner, null, 1)
                val cutTask = DispatchTask(scope, cutAction, 14)
                val cutResources = context.resources
                val cutCallbacks = ListCallbacks(cutTask, null, 13)
                if (canCut) {
                    val key = RemoveConsentsScreen.CUT
                    menu.add(TextContextMenuItem(
                        type = key,
                        label = cutResources.getString(android.R.string.cut),
                        drawableRes = android.R.attr.actionModeCutDrawable,
                        callbacks = cutCallbacks
                    ))
                }
                // Copy leaves out the editable check, so a read-only field with a selection still
                // gets the entry.
                val canCopy = !TextRange.isCollapsed(owner.currentValue().selection) && owner.layoutResult != null
                val copyAction = McCoroutineLambda(owner, null, 2)
                val copyTask = DispatchTask(scope, copyAction, 14)
                val copyResources = context.resources
                val copyCallbacks = ListCallbacks(copyTask, null, 13)
                if (canCopy) {
                    val key = RemoveConsentsScreen.COPY
                    menu.add(TextContextMenuItem(
                        type = key,
                        label = copyResources.getString(android.R.string.copy),
                        drawableRes = android.R.attr.actionModeCopyDrawable,
                        callbacks = copyCallbacks
                    ))
                }
                // Paste needs no selection. It reads pasteAvailable and casts it to Boolean, which
                // throws if the value is null or of another type.
                val canPaste = (owner.isEditable() && owner.pasteAvailable.value as Boolean) && owner.layoutResult != null
                val pasteAction = McCoroutineLambda(owner, null, 3)
                val pasteTask = DispatchTask(scope, pasteAction, 14)
                val pasteResources = context.resources
                val pasteCallbacks = ListCallbacks(pasteTask, null, 13)
                if (canPaste) {
                    val key = RemoveConsentsScreen.PASTE
                    menu.add(TextContextMenuItem(
                        type = key,
                        label = pasteResources.getString(android.R.string.paste),
                        drawableRes = android.R.attr.actionModePasteDrawable,
                        callbacks = pasteCallbacks
                    ))
                }
                // Select-all is offered while the selection length differs from the text length.
                // With text of length 10, selection 0..10 has length 10, so the entry is hidden.
                val canSelectAll = TextRange.lengthOf(owner.currentValue().selection) != owner.currentValue().value.text.length
                // Select-all is the only entry that passes a second function to its callbacks.
                // Both functions are the same owner-bound function with selectors 0 and 1.
                val dt = ByteSwitchFunction(owner, 0)
                val action = ByteSwitchFunction(owner, 1)
                val selectAllResources = context.resources
                val selectAllCallbacks = ListCallbacks(action, dt, 13)
                if (canSelectAll) {
                    val key = RemoveConsentsScreen.SELECT_ALL
                    menu.add(TextContextMenuItem(
                        type = key,
                        label = selectAllResources.getString(android.R.string.selectAll),
                        drawableRes = android.R.attr.actionModeSelectAllDrawable,
                        callbacks = selectAllCallbacks
                    ))
                }
                // Autofill is the reverse of cut: it needs an editable field with a collapsed
                // caret. It has no icon, so drawableRes is 0.
                val canAutofill = (owner.isEditable()) && (TextRange.isCollapsed(owner.currentValue().selection))
                val autofillAction = ByteSwitchFunction(owner, 2)
                val autofillResources = context.resources
                val autofillCallbacks = ListCallbacks(autofillAction, null, 13)
                if (canAutofill) {
                    val key = RemoveConsentsScreen.AUTOFILL
                    menu.add(TextContextMenuItem(
                        type = key,
                        label = autofillResources.getString(android.R.string.autofill),
                        drawableRes = 0,
                        callbacks = autofillCallbacks
                    ))
                }
                menu.add(group)
                Unit
            }

            // The command is matched by its enum ordinal. Most moves first clear the composition
            // and change nothing when the text is empty. Every ordinal from 27 to 42 repeats an
            // earlier move and then calls refreshSelection.
            2 -> {
                val command = state as EditCommand
                val callbacks = source as EditorCallbacks
                val flagHolder = target as FlagHolder
                val editor = p1 as EditorState
                when (command.ordinal) {
                    // A collapsed caret moves one step. An existing selection collapses instead.
                    // In left-to-right text, selection 2..5 becomes caret 2. In right-to-left text
                    // it becomes caret 5.
                    0 -> {
                        // The composition is cleared even when the text is empty and no move
                        // follows.
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            if (TextRange.isCollapsed(editor.selection)) {
                                editor.moveLeft()
                            } else if (!editor.isRtl()) {
                                val start = TextRange.startOf(editor.selection)
                                editor.setSelection(start, start)
                            } else {
                                val end = TextRange.endOf(editor.selection)
                                editor.setSelection(end, end)
                            }
                        }
                        Unit
                    }

                    // Mirror of command 0. Selection 2..5 becomes caret 5 left-to-right and caret
                    // 2 right-to-left.
                    1 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            if (TextRange.isCollapsed(editor.selection)) {
                                editor.moveRight()
                            } else if (!editor.isRtl()) {
                                val end = TextRange.endOf(editor.selection)
                                editor.setSelection(end, end)
                            } else {
                                val start = TextRange.startOf(editor.selection)
                                editor.setSelection(start, start)
                            }
                        }
                        Unit
                    }

                    // Uses leftOffset in right-to-left text and rightOffset otherwise, and leaves
                    // the selection unchanged when that offset is null.
                    2 -> {
                        editor.composition.value = null
                        val text = editor.textValue.text
                        val currentText = editor.textValue.text
                        if (text.length > 0) {
                            if (editor.isRtl()) {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val leftOffset = editor.leftOffset()
                                    if (leftOffset != null) {
                                        editor.setSelection(leftOffset.toInt(), leftOffset.toInt())
                                    }
                                }
                            } else {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val rightOffset = editor.rightOffset()
                                    if (rightOffset != null) {
                                        editor.setSelection(rightOffset.toInt(), rightOffset.toInt())
                                    }
                                }
                            }
                        }
                        Unit
                    }

                    // Mirror of command 2: rightOffset in right-to-left text and leftOffset
                    // otherwise.
                    3 -> {
                        editor.composition.value = null
                        val text = editor.textValue.text
                        val currentText = editor.textValue.text
                        if (text.length > 0) {
                            if (editor.isRtl()) {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val rightOffset = editor.rightOffset()
                                    if (rightOffset != null) {
                                        editor.setSelection(rightOffset.toInt(), rightOffset.toInt())
                                    }
                                }
                            } else {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val leftOffset = editor.leftOffset()
                                    if (leftOffset != null) {
                                        editor.setSelection(leftOffset.toInt(), leftOffset.toInt())
                                    }
                                }
                            }
                        }
                        Unit
                    }

                    // Ordinals 4 to 7 call the editor helpers directly. They neither clear the
                    // composition nor check for empty text here.
                    4 -> {
                        editor.moveToLineStart()
                    }

                    5 -> {
                        editor.moveToLineEnd()
                    }

                    6 -> {
                        editor.moveWordLeft()
                    }

                    7 -> {
                        editor.moveWordRight()
                    }

                    // The word direction follows the text direction. Command 8 moves a word right
                    // in left-to-right text and left in right-to-left text, and command 9 does the
                    // reverse.
                    8 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            if (editor.isRtl()) {
                                editor.moveWordLeft()
                            } else {
                                editor.moveWordRight()
                            }
                        }
                        Unit
                    }

                    9 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            if (editor.isRtl()) {
                                editor.moveWordRight()
                            } else {
                                editor.moveWordLeft()
                            }
                        }
                        Unit
                    }

                    // Commands 10 and 11 take line steps of -1 and +1 through the layout holder.
                    // While the holder is null, nothing moves.
                    10 -> {
                        if (editor.textValue.text.length > 0) {
                            val holder = editor.layoutHolder
                            if (holder != null) {
                                val offset = editor.lineOffset(holder, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        Unit
                    }

                    11 -> {
                        if (editor.textValue.text.length > 0) {
                            val holder = editor.layoutHolder
                            if (holder != null) {
                                val offset = editor.lineOffset(holder, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        Unit
                    }

                    // Commands 15 and 16 place a caret at 0 or at the text length. For example,
                    // text of length 7 gets caret 7..7 from command 16.
                    15 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                        Unit
                    }

                    16 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            editor.setSelection(editor.textValue.text.length, editor.textValue.text.length)
                        }
                        Unit
                    }

                    // Commands 13 and 14 differ from 10 and 11 only in using layout and
                    // layoutOffset instead of the layout holder and lineOffset.
                    13 -> {
                        if (editor.textValue.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.layoutOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        Unit
                    }

                    14 -> {
                        if (editor.textValue.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.layoutOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        Unit
                    }

                    // Ordinals 12 and 48 are accepted and do nothing.
                    12 -> Unit
                    48 -> Unit
                    // Ordinals 17 to 19 act on the callbacks' listener instead of the editor.
                    17 -> {
                        callbacks.listener.setEnabled(false)
                    }

                    18 -> {
                        callbacks.listener.onCopy()
                    }

                    19 -> {
                        callbacks.listener.onPaste()
                    }

                    // Ordinals 20 to 25 become move commands 5 to 10 in order, for example 20→5
                    // and 25→10. Only a non-null result from applyMove is forwarded to onCommands.
                    20 -> {
                        var commands = editor.applyMove(MoveCommand(5))
                        if (commands != null) {
                            callbacks.onCommands(commands)
                        }
                        Unit
                    }

                    24 -> {
                        val commands = editor.applyMove(MoveCommand(9))
                        if (commands != null) {
                            callbacks.onCommands(commands)
                        }
                        Unit
                    }

                    25 -> {
                        val commands = editor.applyMove(MoveCommand(10))
                        if (commands != null) {
                            callbacks.onCommands(commands)
                        }
                        Unit
                    }

                    21 -> {
                        val commands = editor.applyMove(MoveCommand(6))
                        if (commands != null) {
                            callbacks.onCommands(commands)
                        }
                        Unit
                    }

                    22 -> {
                        val commands = editor.applyMove(MoveCommand(7))
                        if (commands != null) {
                            callbacks.onCommands(commands)
                        }
                        Unit
                    }

                    23 -> {
                        val commands = editor.applyMove(MoveCommand(8))
                        if (commands != null) {
                            callbacks.onCommands(commands)
                        }
                        Unit
                    }

                    // Ordinals 28 and 27 call moveRight and moveLeft with no collapse or
                    // empty-text check, then refresh the selection.
                    28 -> {
                        editor.moveRight()
                        editor.refreshSelection()
                    }

                    27 -> {
                        editor.moveLeft()
                        editor.refreshSelection()
                    }

                    // Ordinals 30 and 29 repeat commands 11 and 10, and 32 and 31 repeat 14 and
                    // 13. refreshSelection runs even when nothing moved because the holder or
                    // layout was null.
                    30 -> {
                        if (editor.textValue.text.length > 0) {
                            val holder = editor.layoutHolder
                            if (holder != null) {
                                val offset = editor.lineOffset(holder, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    29 -> {
                        if (editor.textValue.text.length > 0) {
                            val holder = editor.layoutHolder
                            if (holder != null) {
                                val offset = editor.lineOffset(holder, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    32 -> {
                        if (editor.textValue.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.layoutOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    31 -> {
                        if (editor.textValue.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.layoutOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    // Ordinals 33 and 34 repeat commands 15 and 16, followed by a refresh.
                    33 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    34 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            editor.setSelection(editor.textValue.text.length, editor.textValue.text.length)
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    39 -> {
                        editor.moveWordLeft()
                        editor.refreshSelection()
                    }

                    40 -> {
                        editor.moveWordRight()
                        editor.refreshSelection()
                    }

                    38 -> {
                        editor.moveToLineEnd()
                        editor.refreshSelection()
                    }

                    37 -> {
                        editor.moveToLineStart()
                        editor.refreshSelection()
                    }

                    // Ordinal 42 follows command 9 and ordinal 41 follows command 8, each followed
                    // by a refresh.
                    42 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            if (editor.isRtl()) {
                                editor.moveWordRight()
                            } else {
                                editor.moveWordLeft()
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    41 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            if (editor.isRtl()) {
                                editor.moveWordLeft()
                            } else {
                                editor.moveWordRight()
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    // Ordinal 35 follows command 3 and ordinal 36 follows command 2, each followed
                    // by a refresh.
                    35 -> {
                        editor.composition.value = null
                        val text = editor.textValue.text
                        val currentText = editor.textValue.text
                        if (text.length > 0) {
                            if (editor.isRtl()) {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val rightOffset = editor.rightOffset()
                                    if (rightOffset != null) {
                                        editor.setSelection(rightOffset.toInt(), rightOffset.toInt())
                                    }
                                }
                            } else {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val leftOffset = editor.leftOffset()
                                    if (leftOffset != null) {
                                        editor.setSelection(leftOffset.toInt(), leftOffset.toInt())
                                    }
                                }
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    36 -> {
                        editor.composition.value = null
                        val text = editor.textValue.text
                        val currentText = editor.textValue.text
                        if (text.length > 0) {
                            if (editor.isRtl()) {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val leftOffset = editor.leftOffset()
                                    if (leftOffset != null) {
                                        editor.setSelection(leftOffset.toInt(), leftOffset.toInt())
                                    }
                                }
                            } else {
                                editor.composition.value = null
                                if (currentText.length > 0) {
                                    val rightOffset = editor.rightOffset()
                                    if (rightOffset != null) {
                                        editor.setSelection(rightOffset.toInt(), rightOffset.toInt())
                                    }
                                }
                            }
                        }
                        editor.refreshSelection()
                        Unit
                    }

                    // Selects the whole text. For example, text of length 7 gets selection 0..7.
                    26 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            editor.setSelection(0, editor.textValue.text.length)
                        }
                        Unit
                    }

                    43 -> {
                        editor.composition.value = null
                        if (editor.textValue.text.length > 0) {
                            val selection = editor.selection
                            val start = TextRange.START
                            // Takes the low 32 bits of the packed selection as the caret. For
                            // example, packed value 0x0000000200000005 gives caret 5..5.
                            val offset = (selection and 0xffffffffL).toInt()
                            editor.setSelection(offset, offset)
                        }
                        Unit
                    }

                    // Ordinals 44 and 45 insert a newline or a tab as a single command only while
                    // the callbacks are not enabled. When enabled, 44 writes the line-map lookup
                    // at the callbacks' offset into the flag holder, and 45 sets the flag to
                    // false.
                    44 -> {
                        if (!callbacks.enabled) {
                            callbacks.onCommands(listOf(TextInsertCommand("\n", 1)))
                            Unit
                        } else {
                            flagHolder.flag = callbacks.textField.layoutState.layoutResult.lineMap.lineOf(callbacks.offset)
                        }
                    }

                    45 -> {
                        if (!callbacks.enabled) {
                            callbacks.onCommands(listOf(TextInsertCommand("\t", 1)))
                            Unit
                        } else {
                            flagHolder.flag = false
                        }
                    }

                    // The current cursor, text and selection are pushed first. If the head has a
                    // successor, the head node moves onto the tail list, its text length is
                    // subtracted from textLength, and the successor's value becomes the text
                    // reported to onTextChange. For example, head text of length 12 with
                    // textLength 30 leaves 18. With no successor, nothing moves and nothing is
                    // reported.
                    46 -> {
                        val history = callbacks.undo
                        history.push(TextResult.create(editor.cursor, editor.textValue, editor.selection, 4))
                        val head = history.head
                        if (head != null) {
                            val next = head.next
                            if (next != null) {
                                history.head = next
                                history.textLength -= (head.value as TextResult).value.text.length
                                val headValue = head.value as TextResult
                                val tail = history.tail
                                history.tail = UndoNode(tail, headValue)
                                popped = next.value as TextResult
                            }
                        }
                        if (popped != null) {
                            callbacks.onTextChange.invoke(popped)
                        }
                        Unit
                    }

                    // Reverses ordinal 46 without pushing the current state: the tail node moves
                    // back onto the head, its text length is added to textLength, and its value is
                    // reported. An empty tail list reports nothing.
                    47 -> {
                        val history = callbacks.undo
                        val tail = history.tail
                        if (tail != null) {
                            history.tail = tail.next
                            val value = tail.value as TextResult
                            val head = history.head
                            history.head = UndoNode(head, value)
                            val length = history.textLength
                            history.textLength = value.value.text.length + length
                            popped = tail.value as TextResult
                        }
                        if (popped != null) {
                            callbacks.onTextChange.invoke(popped)
                        }
                        Unit
                    }

                    else -> {
                        // Any ordinal not listed above fails the unreachable assertion. The return
                        // of null is reached only if that call returns.
                        Assertions2.throwUnreachable()
                        return null
                    }
                }
                Unit
            }

            // Builds a value from the list argument. It reports the value to the callback stored
            // in the holder, if there is one, with a null first argument, and only then passes it
            // to the captured function.
            1 -> {
                val builder = target as TextLayoutBuilder
                val function = state as Function1<TextResult, Unit>
                val holder = source as ProtoWrapper
                val list = p1 as List<*>
                val callback = holder.value as ResultCallback?
                val value = builder.build(list)
                if (callback != null) {
                    callback.onResult(null, value)
                }
                function.invoke(value)
                Unit
            }

            // Across successive calls, the flag carries whether the last span seen equalled the
            // target. A span is replaced only when the flag is set and the span is a TextStyle
            // span with the target's start and end. A null style gives the replacement a default
            // TextStyle.
            0 -> {
                val flagHolder = target as FlagHolder
                val targetSpan = state as AnnotatedSpan
                val style = source as TextStyle?
                val span = p1 as AnnotatedSpan
                val result = if (flagHolder.flag) {
                    if (span.item is TextStyle && span.start == targetSpan.start && span.end == targetSpan.end) {
                        AnnotatedSpan(
                            start = span.start,
                            end = span.end,
                            item = style ?: TextStyle(),
                        )
                    } else {
                        span
                    }
                } else {
                    span
                }
                // The flag is updated after the result is chosen, so it affects only the next
                // call.
                flagHolder.flag = targetSpan == span
                result
            }

            else -> {
                // The mapper turns the argument into a LiveData. When that differs by identity
                // from the source kept in the holder, the old source's observer is removed, the
                // holder is updated, and the new source is added. Returning the same instance
                // changes nothing.
                val mapper = target as DispatchLambda3
                val holder = state as ProtoWrapper
                val mediator = source as MediatorLiveData<Any?>
                val newSource = mapper.invoke(p1) as LiveData<Any?>?
                val oldSource = holder.value as LiveData<Any?>?
                if (oldSource !== newSource) {
                    if (oldSource != null) {
                        // The observer is removed from the mediator's map by its old source and
                        // then unregistered from its version source.
                        val observer = mediator.observers.remove(oldSource) as VersionChangeObserver?
                        if (observer != null) {
                            observer.versionSource.removeObserver(observer)
                        }
                    }
                    // The holder is updated before the new source is added, so it tracks the
                    // current source even when that source is null.
                    holder.value = newSource
                    if (newSource != null) {
                        val dispatcher = ChallengeDispatcher(mediator, 22)
                        mediator.addSource<Any?>(newSource, FunctionAdapter2(dispatcher, 1))
                    }
                    Unit
                } else {
                    Unit
                }
            }
        }
    }
}
