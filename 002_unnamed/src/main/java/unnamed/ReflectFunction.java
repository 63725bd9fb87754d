/*
 * Describes a reflected callable that can be invoked positionally or with a map of arguments, and
 * exposes its name, parameters, return and type parameters, visibility and modifier flags.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface ReflectFunction extends AnnotatedMember {
   Object call(Object... args);

   Object callBy(Map arguments) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, ReflectionCallException;

   String getName();

   List getParameters();

   ReflectType getReturnType();

   List getTypeParameters();

   ReflectVisibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}
