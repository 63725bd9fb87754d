/*
 * One collector class serves many flow operators: emit switches on caseIndex and reads its inputs
 * from the three untyped fields, so each construction site must pair an index with fields of
 * matching types or the casts throw ClassCastException. Several cases keep state across emissions
 * in Ref holders shared with the creating code, such as a running accumulator, the current job or
 * a flag.
 */
package unnamed

import com.pelritor.activityfeed.domain.usecase.GetActivityFeedUseCase
import com.pelritor.activityfeed.domain.usecase.LoadFeedTabIfNeededUseCase
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several collecting sites; [caseIndex] selects the behaviour and
 * [first], [second] and [third] hold the values captured for that case.
 */
class MultiCaseFlowCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Byte
) : FlowCollector<Any?> {

    /**
     * Index 10 matches no branch, so every value goes to the else branch with the context, efc.b's
     * result and a ShareUriHandler wrapping downstream.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(context, efc.b(context), ShareUriHandler(5, null, downstream), 10)

    override suspend fun emit(value: Any?) {
        when (caseIndex.toInt()) {

            6 -> {
                val downstream = first as FlowCollector<Any?>
                val database = second as rca
                val block = third as ze2
                val result = mv2.O(database, true, false, block)
                downstream.emit(result)
            }

            // The value is a list index; an out-of-range index gives null and nothing happens. For
            // example, index 2 on a two-item list is ignored, and index 1 fires the callback only
            // if that item is not already selected.
            9 -> {
                val index = (value as Number).toInt()
                val item = (first as List<String>).getOrNull(index)
                if (item != null && item != (second as RoutesListState).selectedItem) {
                    (third as Function1<String, Unit>).invoke(item)
                }
            }

            // Running fold: each value is combined with the previous result and the new result is
            // emitted. If the accumulator starts at m55.m and the function adds, values 1, 2, 3
            // emit 1, 3, 6.
            2 -> {
                val accumulator = first as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // While the accumulator still holds m55.m, the value is stored as it is.
                accumulator.element = if (current !== m55.m) {
                    (second as suspend (Any?, Any?) -> Any?).invoke(current, value)
                } else {
                    value
                }
                val downstream = third as FlowCollector<Any?>
                downstream.emit(accumulator.element)
            }

            // Unlike case 2, there is no sentinel check, so the operation runs on the very first
            // value too.
            3 -> {
                val accumulator = first as Ref.ObjectRef<Any?>
                val operation = second as ReduceOperation
                val current = accumulator.element
                accumulator.element = operation.invoke(current, value)
                val downstream = third as FlowCollector<Any?>
                downstream.emit(accumulator.element)
            }

            // The previous job is cancelled and awaited before the next launch, so at most one
            // action runs at a time and a new value replaces unfinished work. UNDISPATCHED runs
            // the action in the caller until it first suspends.
            0 -> {
                val jobRef = first as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    previous.cancel(co())
                    previous.join()
                }
                val scope = second as CoroutineScope
                val action = third as suspend (Any?) -> Unit
                jobRef.element =
                    scope.launch(start = CoroutineStart.UNDISPATCHED) { action(value) }
            }

            // When inactive, the result is false without calling the stored function. When active,
            // the stored function decides from the controller's current value and the target
            // state.
            1 -> {
                val isActive = value as Boolean
                val animator = second as ScrollAnimator<Any, *>
                (first as qk9<Boolean>).value =
                    if (isActive) {
                        (third as g58<Function2<Any?, Any?, Boolean>>).value
                            .invoke(
                                animator.controller.currentValue(),
                                animator.targetState.value
                            )
                    } else {
                        false
                    }
            }

            // Drop-while: values are skipped while the predicate holds, and once one fails the
            // flag stays set and the predicate is no longer called. For x < 3 and values 1, 2, 3,
            // 1, the emitted values are 3, 1.
            4 -> {
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                if (!predicate.invoke(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }

            5 -> {
                val counter = first as Ref.IntRef
                // The counter is incremented before the comparison, so a counter starting at 0
                // already reaches 1 on the first value.
                val consumed = ++counter.element
                val downstream = second as FlowCollector<Any?>
                if (consumed >= 1) {
                    mvc.N(downstream, value, third)
                } else {
                    downstream.emit(value)
                }
            }

            7 -> loadFeedTabIfNeeded(value as Unit)

            // A back event counts only when the list holds more than one entry; with zero or one
            // entry it is ignored.
            8 -> {
                val backEvent = value as BackEvent2
                if ((first as g58<List<*>>).value.size > 1) {
                    (second as g58<Boolean>).value = true
                    (third as DragState).update(backEvent.payload)
                }
            }

            else -> l55.L((first as CoroutineContext), value, second, third as ShareUriHandler)
        }
    }

    /**
     * The pending flag is passed as the force argument and cleared only after invoke returns, so
     * only the first load after it is set is forced, and the flag stays set if invoke throws.
     */
    suspend fun loadFeedTabIfNeeded(unit: Unit) {
        val refreshPending = third as Ref.BooleanRef
        val loadFeedTab: LoadFeedTabIfNeededUseCase = (first as GetActivityFeedUseCase).loadFeedTabIfNeededUseCase
        val tab = second as FeedTab
        val force = refreshPending.element
        loadFeedTab.invoke(tab, force)
        refreshPending.element = false
    }
}
