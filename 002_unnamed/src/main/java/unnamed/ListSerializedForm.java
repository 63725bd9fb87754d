/*
 * Serialized form that holds a list's elements; during deserialization, readResolve returns an
 * ImmutableList copy of them in its place.
 */
package unnamed;

import java.io.Serializable;

public final class ListSerializedForm implements Serializable {
  private static final long serialVersionUID = 0;

  public final Object[] elements;

  public ListSerializedForm(Object[] elements) {
    this.elements = elements;
  }

  public Object readResolve() {
    return ImmutableList.copyOf(elements);
  }
}
