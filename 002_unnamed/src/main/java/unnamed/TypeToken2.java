/*
 * A value key for a reflective Type. The constructor rejects null, canonicalizes the type through
 * DiffCalculator, derives its raw class and computes the hash once. Equality compares canonical
 * types with DiffCalculator.equalsType.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken2 {
  public final int hash;
  public final Type type;
  public final Class rawType;

  public TypeToken2(final Type type) {
    this.type = DiffCalculator.canonicalize(Objects.requireNonNull(type));
    this.rawType = DiffCalculator.getRawType(this.type);
    // The hash comes from the canonical type, so hashCode does no work per call.
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(final Object other) {
    return other instanceof TypeToken2 && DiffCalculator.equalsType(this.type, ((TypeToken2) other).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return DiffCalculator.typeToString(type);
  }
}
