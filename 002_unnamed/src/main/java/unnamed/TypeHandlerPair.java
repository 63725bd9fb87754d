/*
 * Immutable pair linking a class to its handler; both fields are set once at construction.
 */
package unnamed;

public final class TypeHandlerPair {
   public final Class type;
   public final TypeHandler handler;

   public TypeHandlerPair(Class type, TypeHandler handler) {
      this.type = type;
      this.handler = handler;
   }
}
