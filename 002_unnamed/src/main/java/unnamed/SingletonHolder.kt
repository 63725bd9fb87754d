/*
 * Declares an object with a single shared instance and no members.
 */
package unnamed

internal object SingletonHolder
