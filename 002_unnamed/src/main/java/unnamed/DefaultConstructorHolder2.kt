/*
 * Declares a class whose only constructor is private and takes no arguments.
 */
package unnamed

class DefaultConstructorHolder private constructor()
