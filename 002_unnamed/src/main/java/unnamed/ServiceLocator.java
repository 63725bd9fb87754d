/*
 * Lookup contract keyed by Class that offers single, optional and bulk retrieval plus a presence
 * check; the optional lookup declares reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ServiceLocator {
   <T> T getService(Class<T> type);

   <T> boolean hasService(Class<T> type);

   <T> T getServiceOrNull(Class<T> type) throws IllegalAccessException, InstantiationException, InvocationTargetException;

   <T> List<T> getAllServices(Class<T> type);
}
