package unnamed

import dev.drewhamilton.poko.Poko

/**
 * Value source that ignores the evaluation context and returns the observable state's current
 * value.
 */
@Poko class DynamicValueHolder<out T>(val state: ObservableState<T>) : ValueSource<T> {
    override fun resolve(context: EvaluationContext): T? = state.value
}
