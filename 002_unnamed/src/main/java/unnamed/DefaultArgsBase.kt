/*
 * Declares DefaultArgsBase as an empty sealed class with no members.
 */
package unnamed

sealed class DefaultArgsBase
