/*
 * A request with a fixed message resource. Every instance equals every other, hashes from that
 * resource id and builds its string from it through LongHashBuilder.h.
 */
package unnamed;

import com.milenex.android2.R;

public final class ShowToastRes extends ConsentRequest {

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Equality depends only on type, which matches hashCode returning the same constant for every
    // instance.
    if (!(other instanceof ShowToastRes)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(R.string.country_region_updated);
  }

  @Override
  public final String toString() {
    return LongHashBuilder.h(R.string.country_region_updated, "ShowToastRes(messageResId=", ")");
  }
}
