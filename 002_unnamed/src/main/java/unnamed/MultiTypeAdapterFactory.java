/*
 * Type adapter factory whose kind byte picks the one family of types it serves. Kind 0 serves
 * arrays; 1, 2 and 3 serve java.util.Date, java.sql.Date and Time; 4 serves Timestamp; any other
 * kind serves enums. create() returns null whenever the requested type is outside that family.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public final class MultiTypeAdapterFactory implements JsonTypeAdapterFactory {
    public final byte kind;

    public MultiTypeAdapterFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final JsonTypeAdapter create(NetworkMonitor registry, TypeToken2 typeToken) {
        byte kind = this.kind;
        JsonTypeAdapter adapter = null;
        switch (kind) {
            case 0:
                Type type = typeToken.type;
                boolean isGenericArray = type instanceof GenericArrayType;
                // Covers both generic arrays such as List<String>[] and plain array classes such
                // as String[].
                if (isGenericArray || type instanceof Class && ((Class) type).isArray()) {
                    Type genericComponentType;
                    if (isGenericArray) {
                        genericComponentType = ((GenericArrayType) type).getGenericComponentType();
                    } else {
                        genericComponentType = ((Class) type).getComponentType();
                    }
                    // For String[] the component is String, and its adapter comes from the
                    // registry; the raw component class is passed as well for building the array.
                    JsonTypeAdapter componentAdapter = registry.getAdapter(new TypeToken2(genericComponentType));
                    adapter = new ArrayTypeAdapter(registry, componentAdapter, DiffCalculator.getRawType(genericComponentType));
                }
                return adapter;
            case 1:
                // An exact raw-type comparison, so subclasses of Date do not match this kind.
                return typeToken.rawType == Date.class ? new DateTypeAdapter((byte) 2) : adapter;
            case 2:
                return typeToken.rawType == java.sql.Date.class ? new DateTypeAdapter((byte) 0) : adapter;
            case 3:
                return typeToken.rawType == Time.class ? new DateTypeAdapter((byte) 1) : adapter;
            case 4:
                // Timestamp reuses whatever adapter the registry returns for java.util.Date,
                // wrapped by AtomicTypeAdapter.
                if (typeToken.rawType == Timestamp.class) {
                    JsonTypeAdapter dateAdapter = registry.getAdapter(new TypeToken2(Date.class));
                    adapter = new AtomicTypeAdapter(dateAdapter, (byte) 0);
                }
                return adapter;
            default:
                Class<Enum> enumClass = Enum.class;
                Class rawType = typeToken.rawType;
                // Enum.class itself is excluded, so only concrete enum types get an adapter.
                if (enumClass.isAssignableFrom(rawType) && rawType != Enum.class) {
                    // enum constants with bodies are subclasses; use the declaring enum type
                    Class enumType;
                    // For example, a constant with a body has a class like Color$1, for which
                    // isEnum() is false and whose superclass is Color.
                    if (!rawType.isEnum()) {
                        enumType = rawType.getSuperclass();
                    } else {
                        enumType = rawType;
                    }
                    adapter = new EnumTypeAdapter(enumType);
                }
                return adapter;
        }
    }
}
