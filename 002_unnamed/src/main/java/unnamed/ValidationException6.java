/*
 * ValidationException subtype that carries only a message and has a fixed serialVersionUID.
 */
package unnamed;

public final class ValidationException6 extends ValidationException {
   private static final long serialVersionUID = -1632418723876261839L;

   public ValidationException6(String message) {
      super(message);
   }
}
