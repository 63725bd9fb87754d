/*
 * Sorts lifecycle observer classes into kind 1 or kind 2 and caches the answer per class in
 * constructorCache. getObserverKind first looks for an adapter class derived from the class name,
 * then for annotated handler methods, then walks the observer superclass and interfaces. For kind
 * 2 it stores the adapter constructors in adapterCache, and invokeAdapterConstructor builds an
 * adapter from one of them around an observer instance.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleObserverRegistry {
    public static final HashMap constructorCache = new HashMap();
    public static final HashMap adapterCache = new HashMap();

    /**
     * Every reflective failure is rethrown as an unchecked RuntimeException, including an
     * exception thrown by the adapter constructor itself.
     */
    public static Object invokeAdapterConstructor(Constructor constructor, LifecycleObserver lifecycleObserver) {
        try {
            return constructor.newInstance(lifecycleObserver);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns 2 when adapter constructors for the class are stored in adapterCache, and 1
     * otherwise. It returns 0 only when an adapter class exists but has no constructor that takes
     * klass. That 0 is logged and not cached, so the next call repeats the lookup.
     */
    public static int getObserverKind(Class klass) {
        Integer cached = (Integer) constructorCache.get(klass);
        if (cached != null) {
            return cached;
        }
        String canonicalName = klass.getCanonicalName();
        // Classes without a canonical name, such as anonymous and local classes, skip every lookup
        // below and are cached as kind 1.
        int kind = 1;
        if (canonicalName != null) {
            boolean hasLifecycleMethods = false;
            List adapters = null;
            Constructor adapterConstructor;

            try {
                Package klassPackage = klass.getPackage();
                String name = klass.getCanonicalName();
                String fullPackage;
                if (klassPackage != null) {
                    fullPackage = klassPackage.getName();
                } else {
                    fullPackage = "";
                }

                // The package prefix and its dot are cut off first, so a.b.Outer.Inner becomes
                // Outer.Inner. A class in the default package keeps its full name.
                if (fullPackage.length() != 0) {
                    name = name.substring(fullPackage.length() + 1);
                }

                String adapterName = kotlin.text.c.p(name, ".", "_").concat("_LifecycleAdapter");
                // The adapter must be in the same package as klass and must declare a constructor
                // that takes klass. setAccessible allows a non-public constructor to be used.
                adapterConstructor = Class.forName(fullPackage.length() != 0 ? fullPackage + "." + adapterName : adapterName)
                        .getDeclaredConstructor(klass);
                if (!adapterConstructor.isAccessible()) {
                    adapterConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // A missing adapter class is not an error here. It leads to the reflection path
                // below.
                adapterConstructor = null;
            } catch (NoSuchMethodException e) {
                IntentLogger.logError(e);
                return 0;
            }

            if (adapterConstructor == null) {
                ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
                HashMap hasLifecycleMethodsCache = classInfoCache.hasLifecycleMethods;
                Boolean cachedHasLifecycleMethods = (Boolean) hasLifecycleMethodsCache.get(klass);
                if (cachedHasLifecycleMethods == null) {
                    Method[] declaredMethods;
                    try {
                        // If a method signature names a class that is absent at runtime,
                        // getDeclaredMethods fails with NoClassDefFoundError. That error is
                        // rethrown as IllegalArgumentException with guidance.
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    boolean found = false;
                    for (Method method : declaredMethods) {
                        // One annotated method is enough, and createInfo gets the whole method
                        // array. Only a negative result is written to hasLifecycleMethods in this
                        // method.
                        if (method.getAnnotation(LifecycleEventHandler.class) != null) {
                            classInfoCache.createInfo(klass, declaredMethods);
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        hasLifecycleMethods = true;
                    } else {
                        hasLifecycleMethodsCache.put(klass, Boolean.FALSE);
                    }
                } else {
                    hasLifecycleMethods = cachedHasLifecycleMethods;
                }

                // A class with annotated handlers stays at kind 1. Only a class without them is
                // checked for observer supertypes.
                if (!hasLifecycleMethods) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        // Any observer supertype that is not kind 2, including one that returned
                        // 0, makes this class kind 1 at once. So kind 2 needs every observer
                        // supertype to be backed by adapters.
                        if (getObserverKind(superclass) != 2) {
                            constructorCache.put(klass, 1);
                            return 1;
                        }

                        Object superAdapters = adapterCache.get(superclass);
                        // The superclass list is copied, so appending interface adapters leaves
                        // the superclass's cached list unchanged.
                        adapters = new ArrayList<>((Collection) superAdapters);
                    }

                    ArrayIterator interfaces = AwaitAllHelper.iterate(klass.getInterfaces());
                    while (interfaces.hasNext()) {
                        Class intrface = (Class) interfaces.next();
                        if (intrface != null && LifecycleObserver.class.isAssignableFrom(intrface)) {
                            if (getObserverKind(intrface) != 2) {
                                constructorCache.put(klass, 1);
                                return 1;
                            }

                            if (adapters == null) {
                                adapters = new ArrayList<>();
                            }

                            Object interfaceAdapters = adapterCache.get(intrface);
                            // Adapters are appended in superclass-then-interface order and
                            // duplicates are kept. For example, a superclass with one adapter plus
                            // an interface with one adapter gives a list of two.
                            adapters.addAll((Collection) interfaceAdapters);
                        }
                    }

                    // If the class has no observer superclass and no observer interface, adapters
                    // stays null and the class remains kind 1.
                    if (adapters != null) {
                        adapterCache.put(klass, adapters);
                        kind = 2;
                    }
                }
            } else {
                // A generated adapter alone is enough for kind 2, and the class's own supertypes
                // are not examined.
                adapterCache.put(klass, kotlin.collections.c.listOf(adapterConstructor));
                kind = 2;
            }
        }

        constructorCache.put(klass, kind);
        return kind;
    }
}
