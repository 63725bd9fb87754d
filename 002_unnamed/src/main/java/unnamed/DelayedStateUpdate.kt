/*
 * After a fixed delay, applies newState to updater, then stores it in the primary or secondary
 * slot of setter.
 */
package unnamed

internal suspend fun delayedStateUpdate(
    updater: StateUpdater,
    newState: StateValue,
    setter: StateSetter,
    isPrimary: Boolean
) {
    delay(DELAY_MILLIS)
    updater.update(newState)
    if (isPrimary) {
        setter.primaryState = newState
    } else {
        setter.secondaryState = newState
    }
}
