/*
 * Pushes each requested entry onto the shared state in list order. On a pop, it pops the entry and
 * then completes the pending entries that follow it.
 */
package unnamed

@Navigator.Name("dialog")
public class DialogNavigator() : ConnectionController() {
    override fun createDestination(): NavDestination = DialogDestination(this)

    override fun navigate(
        entries: List<ConnectionId>,
        navOptions: NavOptions?,
    ) {
        entries.forEach {
            state.push(it)
        }
    }

    override fun popBackStack(
        entry: ConnectionId,
        saveState: Boolean,
    ) {
        state.pop(entry, saveState)
        // entries after the popped one are marked complete
        val index = state.pendingEntries.flow.value.indexOf(entry)
        state.pendingEntries.flow.value.forEachIndexed { i, pending ->
            if (i > index) {
                state.complete(pending)
            }
        }
    }
}
