/*
 * Declares a singleton object with no members, whose only behavior is the default identity
 * equality.
 */
package unnamed

object SingletonMarker
