/*
 * FlagsBase subclass whose shared DEFAULT instance carries the flags value 3.
 */
package unnamed;

public final class ConstantSpec extends FlagsBase {
   public static final ConstantSpec DEFAULT = new ConstantSpec(3);

   public ConstantSpec(int flags) {
      super(flags);
   }
}
