package unnamed;

import java.lang.reflect.Type;

/**
 * Converts a JSON element into an object of the requested type.
 */
public interface ValueDeserializer {

  /**
   * @param json the element being deserialized
   * @param typeOfValue the type to deserialize to
   * @param context context for deserialization
   * @return the deserialized object
   */
  public Object deserialize(JsonElement json, Type typeOfValue, DeserializationContext context);
}
