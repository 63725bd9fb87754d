package unnamed;

import java.util.Objects;

/**
 * A simplistic resolver.  Always resolves to a single object.
 */
public final class ConstantResolver extends ResolvableBase {

  private Object obj;
  
  public ConstantResolver(Object obj) {
    this.obj = obj;
  }
  
  @Override
  public Object resolve(ServiceLocator dic) {
    // dic must be non-null even though it plays no part in the result.
    Objects.requireNonNull(dic);
    return obj;
  }

}
