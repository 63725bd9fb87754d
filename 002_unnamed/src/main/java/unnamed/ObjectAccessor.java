package unnamed;

/** Reads and writes a value on an object. */
public interface ObjectAccessor {

    /** Gets the value from the given object. */
    Object get( final Object tag );

    /** Sets the value on the given object. */
    void set( final Object tag, final Object value );
}
