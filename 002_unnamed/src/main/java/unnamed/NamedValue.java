/*
 * Immutable pairing of a name string with its Content value.
 */
package unnamed;

public final class NamedValue {
   public final String name;
   public final Content content;

   public NamedValue(String name, Content content) {
      this.name = name;
      this.content = content;
   }
}
