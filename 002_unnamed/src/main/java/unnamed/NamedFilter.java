/*
 * Record filter that rejects every record; its string form is the name it was built with.
 */
package unnamed;

public final class NamedFilter implements RecordFilter {

  public final String name;

  public NamedFilter(String name) {
    this.name = name;
  }

  @Override
  public final boolean matches(NamedOptionItem record) {
    return false;
  }

  @Override
  public final String toString() {
    return name;
  }
}
