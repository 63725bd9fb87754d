/*
 * Empty singleton with no members, visible only inside this module.
 */
package unnamed

internal object EmptyHolder5
