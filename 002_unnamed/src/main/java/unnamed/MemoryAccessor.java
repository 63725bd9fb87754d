/*
 * Defines a base for reading and writing primitive values at raw offsets through a sun.misc.Unsafe
 * instance. Subclasses supply the typed get and put operations and isSupported. isAvailable uses
 * reflection to probe that Unsafe for the offset and array-layout methods and for the int, long
 * and object accessors. The variant byte only chooses which logger records a failed probe, because
 * both branches check the same nine methods.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    /**
     * Selects the failure logger in isAvailable: 0 uses UnsafeFailureLogger, and any other value
     * uses ReflectionLogger2.
     */
    public final byte variant;
    /**
     * May be null, in which case isAvailable returns false without probing or logging.
     */
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe, byte variant) {
        this.variant = variant;
        this.unsafe = unsafe;
    }

    public abstract boolean isSupported();

    public abstract byte getByte(Object obj, long offset);

    public abstract double getDouble(Object obj, long offset);

    public abstract float getFloat(Object obj, long offset);

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putDouble(EditorOwner editorOwner, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract void putFloat(EditorOwner editorOwner, long offset, float value);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putBoolean(EditorOwner editorOwner, long offset, boolean value);

    // 检查unsafe对应的方法是否存在
    public boolean isAvailable() {
        // Primitive Class objects are needed so getMethod matches signatures such as
        // putLong(Object, long, long).
        Class<Integer> intType = int.class;
        Class<Long> longType = long.class;
        Unsafe unsafe = this.unsafe;
        switch (this.variant) {
            case 0:
                if (unsafe != null) {
                    // getMethod throws NoSuchMethodException at the first absent method. The catch
                    // takes any Throwable, logs it and falls through to false, so an Unsafe
                    // missing even one method counts as unavailable.
                    try {
                        Class<?> cls = unsafe.getClass();
                        cls.getMethod("objectFieldOffset", Field.class);
                        cls.getMethod("arrayBaseOffset", Class.class);
                        cls.getMethod("arrayIndexScale", Class.class);
                        cls.getMethod("getInt", Object.class, longType);
                        cls.getMethod("putInt", Object.class, longType, intType);
                        cls.getMethod("getLong", Object.class, longType);
                        cls.getMethod("putLong", Object.class, longType, longType);
                        cls.getMethod("getObject", Object.class, longType);
                        cls.getMethod("putObject", Object.class, longType, Object.class);
                        // Reached only when all nine lookups succeed.
                        return true;
                    } catch (Throwable th) {
                        UnsafeFailureLogger.logFailure(th);
                    }
                }
                return false;
            // Same probe as case 0; only the logger differs.
            default:
                if (unsafe != null) {
                    try {
                        Class<?> cls = unsafe.getClass();
                        cls.getMethod("objectFieldOffset", Field.class);
                        cls.getMethod("arrayBaseOffset", Class.class);
                        cls.getMethod("arrayIndexScale", Class.class);
                        cls.getMethod("getInt", Object.class, longType);
                        cls.getMethod("putInt", Object.class, longType, intType);
                        cls.getMethod("getLong", Object.class, longType);
                        cls.getMethod("putLong", Object.class, longType, longType);
                        cls.getMethod("getObject", Object.class, longType);
                        cls.getMethod("putObject", Object.class, longType, Object.class);
                        return true;
                    } catch (Throwable th) {
                        ReflectionLogger2.logFailure(th);
                    }
                }
                return false;
        }
    }
}
