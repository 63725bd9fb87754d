/*
 * Declares an empty class with an empty companion object, holding no state or behavior.
 */
package unnamed

class UtilityHolder() {

  companion object
}
