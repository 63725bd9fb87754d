/*
 * Drives the soft keyboard for one View. Start, stop, show and hide requests are appended to
 * eventQueue and drained by a single CommandRunnable posted through a Choreographer-backed
 * FrameExecutor. updateState keeps textFieldValue current and pushes it into each live input
 * connection held by weak reference. It then tells InputMethodManager to update the selection,
 * update extracted text or restart input, depending on what changed. Layout data for
 * CursorUpdateController is filled by updateLayoutInfo and cleared by updateState, both under the
 * controller's lock.
 */
package unnamed

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

class TextInputSession(
    val view: View,
    host: InputHost
) : InputService {

    /**
     * Set true only by the four-argument startInput and false by stopInput; the zero-argument
     * startInput leaves it unchanged.
     */
    var isInputActive: Boolean = false

    /**
     * Last focused rectangle rounded to whole pixels; stopInput clears it.
     */
    var cursorRect: Rect? = null

    /**
     * Non-null while a flush task is posted; enqueueEvent posts a new one only when this is null,
     * and nothing in this class sets it back to null.
     */
    var flushTask: CommandRunnable? = null

    val inputMethodBridge = InputMethodBridge(view)

    /**
     * Choreographer.getInstance() throws on a thread without a Looper, so the session must be
     * constructed on a Looper thread.
     */
    val executor = FrameExecutor(1.toByte(), Choreographer.getInstance())

    var onEditCommand: Function1<*, *> = InputCallbacks.initialEditHandler
    var onImeAction: Function1<*, *> = InputCallbacks.initialActionHandler

    var textFieldValue: TextValue = TextValue("", TextSpan.ZERO, 4)
    var sessionRefs: InputOptions = InputOptions.DEFAULT
    /**
     * Weak references let collected input connections drop out; the loops skip entries whose get()
     * returns null.
     */
    val sessionRefsList = ArrayList<WeakReference<TrackedInputConnection>>()

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     */
    val inputMethodManager: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(13.toByte(), this))

    val inputConnectionHelper = CursorUpdateController(host, inputMethodBridge)

    /**
     * Queue of text input commands that are pending execution.
     */
    val eventQueue = ObjectVector(arrayOfNulls<InputCommand>(16))

    // Queues the command and posts a single flush task until that task has run.
    fun enqueueEvent(event: InputCommand) {
        // Example: showKeyboard then hideKeyboard before the task runs queues both commands but
        // posts only one task.
        eventQueue.add(event)
        if (flushTask == null) {
            val task = CommandRunnable(13.toByte(), this)
            executor.execute(task)
            flushTask = task
        }
    }

    override fun startInput() {
        enqueueEvent(InputCommand.StartInput)
    }

    override fun stopInput() {
        // Flag, handlers and rect are reset before StopInput is queued, so callbacks arriving
        // before the flush already reach the stopped handlers.
        isInputActive = false
        onEditCommand = InputCallbacks.stoppedEditHandler
        onImeAction = InputCallbacks.stoppedActionHandler
        cursorRect = null
        enqueueEvent(InputCommand.StopInput)
    }

    override fun updateState(oldValue: TextValue?, newValue: TextValue) {
        val selectionUnchanged = TextSpan.equalsPacked(textFieldValue.selection, newValue.selection)
        // True when selection or composition differs from the stored value; it is computed before
        // textFieldValue is overwritten.
        val needUpdateSelection = !(selectionUnchanged && textFieldValue.composition == newValue.composition)
        textFieldValue = newValue
        val size = sessionRefsList.size
        for (index in 0 until size) {
            sessionRefsList[index].get()?.value = newValue
        }
        val controller = inputConnectionHelper
        // Clears the layout data under the controller's lock until updateLayoutInfo supplies it
        // again.
        synchronized(controller.lock) {
            controller.state = null
            controller.editProcessor = null
            controller.layoutProvider = null
            controller.layoutCoordinates = TransformCallbacks.defaultTransform
            controller.innerBounds = null
            controller.outerBounds = null
        }
        // An unchanged value only reports a moved selection or composition, using -1 for both
        // composition ends when there is none; otherwise nothing more happens.
        if (oldValue == newValue) {
            if (needUpdateSelection) {
                val bridge = inputMethodBridge
                val selectionStart = TextSpan.startOf(newValue.selection)
                val selectionEnd = TextSpan.endOf(newValue.selection)
                val compositionStart = textFieldValue.composition?.let { TextSpan.startOf(it.packed) } ?: -1
                val compositionEnd = textFieldValue.composition?.let { TextSpan.endOf(it.packed) } ?: -1
                ((bridge.manager as Lazy<*>).value as InputMethodManager)
                    .updateSelection(bridge.view as View, selectionStart, selectionEnd, compositionStart, compositionEnd)
                return
            }
        } else {
            // Restart input if the text or composition range changed.
            if (oldValue != null && (oldValue.annotatedText.text != newValue.annotatedText.text ||
                    TextSpan.equalsPacked(oldValue.selection, newValue.selection) && oldValue.composition != newValue.composition)
            ) {
                // Example: text ab becoming abc restarts input, as does an equal selection with
                // the composition going from a range to null. A moved selection with a changed
                // composition falls through to the loop below, and a null oldValue never restarts.
                val bridge = inputMethodBridge
                ((bridge.manager as Lazy<*>).value as InputMethodManager).restartInput(bridge.view as View)
                return
            }
            val count = sessionRefsList.size
            for (index in 0 until count) {
                val session = sessionRefsList[index].get()
                if (session != null) {
                    val current = textFieldValue
                    val bridge = inputMethodBridge
                    // Inactive connections are skipped. Active ones receive the value, then
                    // extracted text only if they monitor it, then the selection and composition,
                    // with -1 for a missing composition.
                    if (session.isActive) {
                        session.value = current
                        if (session.extractedTextMonitor) {
                            val token = session.extractedTextToken
                            val text = ExtractedTextHelper.toExtractedText(current)
                            ((bridge.manager as Lazy<*>).value as InputMethodManager)
                                .updateExtractedText(bridge.view as View, token, text)
                        }
                        val compositionStart = current.composition?.let { TextSpan.startOf(it.packed) } ?: -1
                        val compositionEnd = current.composition?.let { TextSpan.endOf(it.packed) } ?: -1
                        val selectionStart = TextSpan.startOf(current.selection)
                        val selectionEnd = TextSpan.endOf(current.selection)
                        ((bridge.manager as Lazy<*>).value as InputMethodManager)
                            .updateSelection(bridge.view as View, selectionStart, selectionEnd, compositionStart, compositionEnd)
                    }
                }
            }
        }
    }

    override fun hideKeyboard() {
        enqueueEvent(InputCommand.HideKeyboard)
    }

    override fun notifyFocusedRect(rect: BoundsRect) {
        cursorRect = Rect(
            MathUtils.roundToInt(rect.left),
            MathUtils.roundToInt(rect.top),
            MathUtils.roundToInt(rect.right),
            MathUtils.roundToInt(rect.bottom)
        )
        // The view is asked to bring the rect on screen only while no input connection is tracked;
        // a copy is passed, so changes to it do not reach cursorRect.
        if (sessionRefsList.isEmpty()) {
            val focused = cursorRect
            if (focused != null) {
                view.requestRectangleOnScreen(Rect(focused))
            }
        }
    }

    override fun showKeyboard() {
        enqueueEvent(InputCommand.ShowKeyboard)
    }

    override fun startInput(
        value: TextValue,
        options: InputOptions,
        editCommand: EditCommandHandler,
        imeAction: ImeActionHandler
    ) {
        isInputActive = true
        textFieldValue = value
        sessionRefs = options
        onEditCommand = editCommand
        onImeAction = imeAction
        enqueueEvent(InputCommand.StartInput)
    }

    override fun updateLayoutInfo(
        state: TextValue,
        editProcessor: EditProcessor,
        layoutProvider: LayoutProvider,
        coordinates: CoordinatesSource,
        innerBounds: BoundsRect,
        outerBounds: BoundsRect?
    ) {
        val controller = inputConnectionHelper
        synchronized(controller.lock) {
            controller.state = state
            controller.editProcessor = editProcessor
            controller.layoutProvider = layoutProvider
            controller.layoutCoordinates = coordinates
            controller.innerBounds = innerBounds
            controller.outerBounds = outerBounds
            // Cursor anchor info is recomputed inside the lock only when the controller's
            // bounds-report or cursor-update flag is set.
            if (controller.needToReportBounds || controller.needToRequestCursorUpdates) {
                controller.updateCursorAnchorInfo()
            }
        }
    }
}
