/*
 * Declares an empty singleton with no members or state.
 */
package unnamed

object GymWorkoutsTabsStyles
