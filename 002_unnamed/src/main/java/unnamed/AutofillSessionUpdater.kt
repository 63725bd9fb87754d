/*
 * Turns the difference between an old and a new view state into autofill notifications. For each
 * queued change in pendingChanges, applyChanges compares the text, toggle, date and importance
 * entries of oldViewGraphState with those of the new graph's state. When a value has appeared or
 * vanished it calls setNullState on the change's node, and when it has changed it reports the new
 * value to that node's AutofillManager under the new root id. createRootNode builds a node over
 * the held view graph with an empty state.
 */
package unnamed

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue

class AutofillSessionUpdater(
    val viewGraph: ViewGraph?,
    val clientFactory: ClientFactory,
    sessionHandle: SessionHandle?,
) {
    val sessionHandle: BaseSessionHandle? = sessionHandle

    /**
     * Holds the queued changes read by applyChanges; only the first size entries of content are
     * visited, and each is cast to PendingChange.
     */
    val pendingChanges = PendingChangeMap(2)

    fun createRootNode(): ViewNode {
        val rootState = ViewState()
        return ViewNode(clientFactory, false, viewGraph, rootState)
    }

    /**
     * Every queued change is checked against the same old and new states, so a single state
     * difference produces a notification for each queued node.
     */
    fun applyChanges(newViewGraph: ViewGraph, oldViewGraphState: ViewState?) {
        val changes = pendingChanges.content
        val changeCount = pendingChanges.size
        for (i in 0 until changeCount) {
            val change = changes[i] as PendingChange
            val node = change.node
            val autofillManager = node.autofillManager as AutofillManager
            val autofillId = change.autofillId
            val newState = newViewGraph.viewState
            val newRootId = newViewGraph.rootId

            val oldTextValue = oldViewGraphState?.getOrNull(FormKeys.textKey)?.value
            var newTextValue = newState?.getOrNull(FormKeys.textKey)?.value
            // Compares by reference, not by content. A text that appears calls setNullState with
            // true and one that vanishes calls it with false; a changed text is reported only in
            // ONE_LINE mode.
            if (oldTextValue !== newTextValue) {
                when {
                    oldTextValue == null -> node.setNullState(autofillId, newRootId, true)
                    newTextValue == null -> node.setNullState(autofillId, newRootId, false)
                    newState?.getOrNull(FormKeys.modeKey) == TextType.ONE_LINE -> {
                        // Long text is cut to 5000 chars, without splitting a surrogate pair.
                        if (newTextValue.length >= 5000) {
                            // Example: with 6000 chars and a surrogate pair at indexes 4999 and
                            // 5000, 4999 chars are kept so the pair stays whole; otherwise 5000
                            // are kept.
                            newTextValue = if (Character.isHighSurrogate(newTextValue[4999]) &&
                                Character.isLowSurrogate(newTextValue[5000])
                            ) {
                                trimToLength(4999, newTextValue)
                            } else {
                                trimToLength(5000, newTextValue)
                            }
                        }
                        autofillManager.notifyValueChanged(
                            autofillId,
                            newRootId,
                            AutofillValue.forText(newTextValue)
                        )
                    }
                }
            }

            val oldToggle = oldViewGraphState?.getOrNull(FormKeys.toggleKey)
            val newToggle = newState?.getOrNull(FormKeys.toggleKey)
            if (oldToggle != newToggle) {
                when {
                    oldToggle == null -> node.setNullState(autofillId, newRootId, true)
                    newToggle == null -> node.setNullState(autofillId, newRootId, false)
                    // Toggles are reported only in TWO_LINE mode; NONE maps to null and sends
                    // nothing, while YES and NO send true and false.
                    newState?.getOrNull(FormKeys.modeKey) == TextType.TWO_LINE -> {
                        val boolValue = when (newToggle) {
                            ToggleValue.NONE -> null
                            ToggleValue.YES -> true
                            ToggleValue.NO -> false
                        }
                        if (boolValue != null) {
                            autofillManager.notifyValueChanged(
                                autofillId,
                                newRootId,
                                AutofillValue.forToggle(boolValue)
                            )
                        }
                    }
                }
            }


            val oldDate = oldViewGraphState?.getOrNull(FormKeys.dateKey)
            val newDate = newState?.getOrNull(FormKeys.dateKey)
            // Unlike text and toggle, dates are reported in any mode, and the stored value is
            // passed on as it stands.
            if (oldDate != newDate) {
                when {
                    oldDate == null -> node.setNullState(autofillId, newRootId, true)
                    newDate == null -> node.setNullState(autofillId, newRootId, false)
                    else -> autofillManager.notifyValueChanged(
                        autofillId,
                        newRootId,
                        newDate.value
                    )
                }
            }

            // A state counts as important when its properties hold the key; a missing state counts
            // as not important.
            val oldImportant = oldViewGraphState != null &&
                oldViewGraphState.properties.contains(FormKeys.importantForAutofillKey)
            val newImportant = newState != null &&
                newState.properties.contains(FormKeys.importantForAutofillKey)
            // The listener hears only a flip: enable when the key was added and disable when it
            // was removed.
            if (oldImportant != newImportant) {
                val listener = change.importanceListener
                when (newImportant) {
                    true -> listener.enable(newRootId)
                    false -> listener.disable(newRootId)
                }
            }
        }
    }


}
