/*
 * Pairs a string value with an id that may be null.
 */
package unnamed

data class Impression(val value: String, val id: String?)
