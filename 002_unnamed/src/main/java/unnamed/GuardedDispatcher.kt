/*
 * Passes declined and granted scopes to the listener only while the holder's reference still
 * equals this dispatcher; a dispatcher that has been replaced stays silent.
 */
package unnamed

class GuardedDispatcher(val holder: AtomicHolder, val listener: Listener) {

    fun dispatchIfCurrent(declinedScopes: TextResult, grantedScopes: TextResult) {
        if (holder.reference.get() == this) {
            listener.onUpdate(declinedScopes, grantedScopes)
        }
    }
}
