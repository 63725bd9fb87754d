/*
 * Value event carrying a page index; two events are equal exactly when their indexes match, and
 * hashCode agrees with that.
 */
package unnamed;

public final class OnPageChanged implements PageEvent {
  public final int index;

  public OnPageChanged(int index) {
    this.index = index;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance returns true early; a null or non-OnPageChanged argument returns false.
    if (this != other) {
      if (!(other instanceof OnPageChanged)) {
        return false;
      } else {
        OnPageChanged that = (OnPageChanged)other;
        if (this.index != that.index) {
          return false;
        }
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.index);
  }

  @Override
  public String toString() {
    return "OnPageChanged(index=" + this.index + ")";
  }
}
