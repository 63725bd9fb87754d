package unnamed

/**
 * Callable action that, when invoked, sets the target view's enabled flag to the stored value.
 */
internal class SetEnabledAction(val target: ToggleableView, val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        target.setEnabled(this.enabled)
    }
}
