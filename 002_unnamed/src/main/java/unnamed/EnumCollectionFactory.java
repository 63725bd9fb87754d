/*
 * Creates empty enum collections from a reflected generic type. Kind 0 yields an EnumMap and any
 * other kind an EnumSet, each typed by the first type argument of the parameterized type. When the
 * type is not parameterized, or that argument is not a plain class, ConstructorErrors.fail is
 * called with the type and a message instead.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements CollectionFactory {
  public final byte collectionKind;
  public final Type collectionType;
  
  @SuppressWarnings("rawtypes")
  @Override
  public final Object create() {
    byte collectionKind = this.collectionKind;
    Type collectionType = this.collectionType;
    Object collection = null;
    switch (collectionKind) {
      case 0:
        if (collectionType instanceof ParameterizedType) {
          // For an EnumMap the key enum is argument 0, so EnumMap<Color, String> gives
          // Color.class.
          Type valueType0 = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
          if (valueType0 instanceof Class) {
            collection = new EnumMap((Class) valueType0);
          } else {
            ConstructorErrors.fail(collectionType, "Invalid EnumMap type: ");
          }
        } else {
          ConstructorErrors.fail(collectionType, "Invalid EnumMap type: ");
        }
        // collection is set only on the success path, so after a fail call it is still null if
        // fail returns.
        return collection;
      default:
        if (collectionType instanceof ParameterizedType) {
          Type valueType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
          if (valueType instanceof Class) {
            collection = EnumSet.noneOf((Class) valueType);
          } else {
            ConstructorErrors.fail(collectionType, "Invalid EnumSet type: ");
          }
        } else {
          ConstructorErrors.fail(collectionType, "Invalid EnumSet type: ");
        }
        return collection;
    }
  }
  
  public EnumCollectionFactory(Type collectionType, byte collectionKind) {
    this.collectionKind = collectionKind;
    this.collectionType = collectionType;
  }
}
