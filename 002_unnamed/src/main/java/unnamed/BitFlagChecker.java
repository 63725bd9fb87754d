/*
 * Reports whether at least one of the given bit indexes is set in the wrapped flag set; with no
 * indexes it returns false.
 */
package unnamed;

public final class BitFlagChecker {
  public final FlagSet bits;

  public BitFlagChecker(FlagSet bits) {
    this.bits = bits;
  }

  public final boolean anyFlagSet(int... flags) {
    for (final int flag : flags) {
      if (bits.flags.get(flag)) {
        return true;
      }
    }
    return false;
  }
}
