/*
 * Precomputed tables that map enum ordinals to small case numbers for switch statements. One table
 * covers ErrorResponse.Kind (cases 1 to 5) and the other covers VerificationChannel (cases 1 and
 * 2).
 */
package unnamed;

public abstract class SwitchMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      // Each array is sized to its enum's value count, so any constant not assigned here keeps the
      // value 0.
      int[] errorKinds = new int[ErrorResponse.Kind.values().length];
      errorKinds[ErrorResponse.Kind.RETRYABLE.ordinal()] = 1;
      errorKinds[ErrorResponse.Kind.CONFLICT.ordinal()] = 2;
      errorKinds[ErrorResponse.Kind.INVALID.ordinal()] = 3;
      errorKinds[ErrorResponse.Kind.UNAUTHORIZED.ordinal()] = 4;
      errorKinds[ErrorResponse.Kind.MISSING.ordinal()] = 5;
      $EnumSwitchMapping$0 = errorKinds;
      int[] channels = new int[VerificationChannel.values().length];
      channels[VerificationChannel.SMS.ordinal()] = 1;
      channels[VerificationChannel.EMAIL.ordinal()] = 2;
      $EnumSwitchMapping$1 = channels;
   }
}
