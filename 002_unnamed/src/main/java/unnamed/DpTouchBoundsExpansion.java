/*
 * Holds no fields. Its equality, hash and text are built from the fixed values 10, 40, 10, 40 and
 * true, so every instance equals every other one and produces the same hash and string.
 */
package unnamed;

/**
 * Fixed touch bounds expansion: 10dp at start and end, 40dp at top and bottom, layout-direction aware.
 */

public final class DpTouchBoundsExpansion {

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DpTouchBoundsExpansion)) {
      return false;
    }
    // Each constant is compared with itself, so this condition is false on every call and any two
    // instances are equal.
    if (!Dp.floatsEqual(10.0f, 10.0f) || !Dp.floatsEqual(40.0f, 40.0f)
        || !Dp.floatsEqual(10.0f, 10.0f) || !Dp.floatsEqual(40.0f, 40.0f)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from Float.hashCode(10f) * 31 and folds in 40, 10 and 40 with multiplier 31. It then
    // adds the hash of true for the layout-direction flag.
    int combineHash = FragmentTransactions.combineHash(40.0f,
        FragmentTransactions.combineHash(10.0f, FragmentTransactions.combineHash(40.0f,
            Float.hashCode(10.0f) * 31, 31), 31), 31);
    return Boolean.hashCode(true) + combineHash;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("DpTouchBoundsExpansion(start=");
    stringBuilder.append(Dp.formatDp(10.0f));
    stringBuilder.append(", top=");
    stringBuilder.append(Dp.formatDp(40.0f));
    stringBuilder.append(", end=");
    stringBuilder.append(Dp.formatDp(10.0f));
    stringBuilder.append(", bottom=");
    stringBuilder.append(Dp.formatDp(40.0f));
    stringBuilder.append(", isLayoutDirectionAware=");
    stringBuilder.append(true);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
